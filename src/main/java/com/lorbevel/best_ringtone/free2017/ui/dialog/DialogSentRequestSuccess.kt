/*
 * Tells the user a request was sent, choosing the wording from the isGetEmail argument, and offers
 * yes, no and close buttons in a bottom sheet. Yes calls onConfirm and no calls onDecline on the
 * NotifyPermissionDialogListener set through setListener. A cancel by back press or outside tap
 * calls onDismiss. isClickConfirm records that a button closed the dialog, so onCancel does not
 * report that dismissal a second time.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogSentRequestSuccessBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import listener.NotifyPermissionDialogListener

@AndroidEntryPoint
class DialogSentRequestSuccess :
    Hilt_DialogSentRequestSuccess<DialogSentRequestSuccessBinding>() {
    /**
     * Read once from the arguments, and false when they lack the key.
     */
    private val isGetEmail by lazy { arguments?.getBoolean(ARG_IS_GET_EMAIL_KEY) ?: false }
    private var listener: NotifyPermissionDialogListener? = null
    /**
     * Every button sets this before dismissing, which keeps onCancel from calling onDismiss
     * afterwards.
     */
    private var isClickConfirm = false

    override fun getLayoutRes(): Int = R.layout.dialog_sent_request_success

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogContext = context ?: requireContext()
        val dialog = Dialog(dialogContext)
        val rootView = LinearLayout(dialogContext)
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        dialog.setContentView(rootView)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.BottomDialogStyleAnim
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    /**
     * DialogFragment calls this for back presses and outside taps, not for
     * dismissAllowingStateLoss. The flag guards the listener call as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isClickConfirm) {
            listener?.onDismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setListener(listener: NotifyPermissionDialogListener) {
        this.listener = listener
    }

    /**
     * Sets the text first, then wires the buttons; each button path sets isOK and isClickConfirm
     * before any callback or dismissal.
     */
    override fun setup() {
        setupView()
        binding.btnYes.setSafeClickListener {
            isOK = true
            isClickConfirm = true
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onDecline()
            dismissAllowingStateLoss()
        }
        // Close tells the listener nothing: no method is called, and the flag keeps onCancel
        // silent too.
        binding.btnClose.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            dismissAllowingStateLoss()
        }

    }

    private fun setupView() {
        // true selects the email-specific description; false selects the general one.
        binding.tvDes.text = if (isGetEmail) getString(R.string.des_sent_email_request_success) else getString(
            R.string.des_sent_request_success)

    }

    companion object {
        const val TAG = "DialogSentRequestSuccess"
        const val ARG_IS_GET_EMAIL_KEY:String="arg_is_get_email_key"
        @JvmStatic
        fun newInstance(isGetEmail : Boolean): DialogSentRequestSuccess {
            return create(isGetEmail)
        }

        private fun create(isGetEmail : Boolean): DialogSentRequestSuccess {
            val fragment = DialogSentRequestSuccess()
            // The email flag is the only argument.
            fragment.arguments = bundleOf(ARG_IS_GET_EMAIL_KEY to isGetEmail)
            return fragment
        }
    }
}

/*
 * Shows a bottom-anchored confirm dialog about notification permission and reports the user's
 * choice to a NotifyPermissionDialogListener. The owner builds it with newInstance, optionally
 * passing a string resource for the question, then calls setListener before showing it. Yes calls
 * onConfirm, No calls onDeny, and the close button dismisses with no callback. A cancel by back
 * press or outside tap calls onCancel. isClickConfirm is shared between the button handlers and
 * onCancel, so a button choice is never also reported as a cancel.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmNotifyPermissionBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import listener.NotifyPermissionDialogListener

@AndroidEntryPoint(BaseDialog::class)
class DialogConfirmNotifyPermission : Hilt_DialogConfirmNotifyPermission<DialogConfirmNotifyPermissionBinding>() {
    /**
     * Every button sets this before dismissing, and onCancel checks it, so only a cancel that no
     * button caused reaches the listener.
     */
    private var isClickConfirm = false
    /**
     * Held only in a plain field, so it is not restored if the dialog is recreated; the owner must
     * set it again.
     */
    private var listener: NotifyPermissionDialogListener? = null

    override fun getLayoutRes() = R.layout.dialog_confirm_notify_permission

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isClickConfirm) {
            listener?.onCancel()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        // The window is transparent, pinned to the bottom, full width and as tall as its content.
        // Touching outside cancels the dialog, which leads to onCancel.
        return Dialog(context).apply {
            setContentView(LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                attributes.windowAnimations = R.style.ScaleEntryAnim
            }
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared before the view goes away, so no later click or cancel calls back into an owner
        // that may already be gone.
        listener = null
        super.onDestroyView()
    }

    fun setListener(listener: NotifyPermissionDialogListener) {
        this.listener = listener
    }

    private fun setupView() {
        // A request's screen gives its own words; without them the layout's alarm question stays.
        requireArguments().getInt(KEY_QUESTION).takeIf { it != 0 }?.let { binding.tvQuestion.setText(it) }
    }

    override fun setup() {
        setupView()
        binding.btnYes.setSafeClickListener {
            // isOK is the base dialog's result flag; only Yes sets it to true.
            isOK = true
            isClickConfirm = true
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onDeny()
            dismissAllowingStateLoss()
        }

        binding.btnClose.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            // Close marks the dialog as answered but tells the listener nothing.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val KEY_QUESTION = "question"

        @JvmStatic
        fun newInstance(@StringRes question: Int = 0) = DialogConfirmNotifyPermission().apply {
            arguments = bundleOf(KEY_QUESTION to question)
        }

        const val TAG = "DialogConfirmNotifyPermission"
    }
}

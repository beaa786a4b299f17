/*
 * Asks the user to confirm or decline through a bottom dialog and reports the answer to a
 * ConfirmListener. btnYes calls onConfirm and btnNo calls onCancel. A back press or outside tap
 * also calls onCancel when no button was pressed. The dialog uses the
 * dialog_watch_ads_request_ring layout and extends BaseDialog directly with no injected fields.
 * Callers create it, call setListener and then show it; the listener is dropped when the view is
 * destroyed.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogWatchAdsRequestRingBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import listener.ConfirmListener

class DialogConfirmApplyNormalAlarm : BaseDialog<DialogWatchAdsRequestRingBinding>() {
    private var listener: ConfirmListener? = null
    /**
     * This is true once a button has reported, and it keeps onCancel from calling the listener
     * again.
     */
    private var isClickConfirm = false

    companion object {
        private val TAG: String = DialogConfirmApplyNormalAlarm::class.java.simpleName

        fun create(): DialogConfirmApplyNormalAlarm {
            return DialogConfirmApplyNormalAlarm().apply {
                // The arguments bundle is empty, so the dialog carries no parameters.
                arguments = Bundle().apply {}
            }
        }

        @JvmStatic
        fun newInstance(): DialogConfirmApplyNormalAlarm {
            return create()
        }
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setup() {
        // The flag is set before notifying so that the dismiss and any cancel cannot report a
        // second answer. dismissAllowingStateLoss avoids an exception after state has been saved.
        binding.btnYes.setSafeClickListener {
            isOK = true
            isClickConfirm = true
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onCancel()
            dismissAllowingStateLoss()
        }

    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_watch_ads_request_ring
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws IllegalStateException when the fragment is detached, so the dialog
        // can only be built while it is attached.
        val dialog = Dialog(context ?: requireContext())
        val root =  LinearLayout(context ?: requireContext())
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(root)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.windowAnimations = R.style.DialogAnimation
        }
        // An outside tap counts as a cancel and is handled by onCancel below.
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel with no prior button press is reported as onCancel, so the listener always
        // hears an answer for that path.
        if (!isClickConfirm) {
            listener?.onCancel()
        }
    }

}

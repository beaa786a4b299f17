/*
 * Asks the user to confirm a reset to default settings, using BaseDialogConfirm for the layout,
 * message and binding. setup hides both title and description pairs, relabels the buttons, and
 * reports Yes as onConfirm and No as onDismiss to a ResetDefaultListener. A back press or outside
 * cancel also reports onDismiss, but only when no button was pressed first, so each path reports
 * once.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialogConfirm
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import listener.ResetDefaultListener

class ConfirmResetDefaultDialog :
    BaseDialogConfirm() {

    private var listener: ResetDefaultListener? = null
    /**
     * Set by either button, so onCancel can tell a plain cancel from a dismissal that follows a
     * button press.
     */
    private var isClickConfirm = false

    override fun getFirstMessageId(): Int {
        return R.string.setting_reset_default_des
    }

    fun setListener(listener: ResetDefaultListener?) {
        this.listener = listener
    }

    override fun setup() {
        super.setup()
        // All four title and description views are hidden; what stays visible comes from the base
        // class and getFirstMessageId.
        binding.title2.visibility = View.GONE
        binding.description2.visibility = View.GONE
        binding.title1.visibility = View.GONE
        binding.description1.visibility = View.GONE
        setTextBtnYes(R.string.common_confirm)
        setTextBtnNo(R.string.common_cancel)
        binding.btnYes.setSafeClickListener {
            // isOK belongs to the base class and records which button closed the dialog.
            isOK = true
            isClickConfirm = true
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onDismiss()
            dismissAllowingStateLoss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isClickConfirm)
            listener?.onDismiss()
    }

    override fun onDestroyView() {
        // Cleared so that no callback reaches the caller after the view is destroyed.
        listener = null
        super.onDestroyView()
    }


    companion object {
        @JvmStatic
        fun newInstance(): ConfirmResetDefaultDialog {
            return ConfirmResetDefaultDialog()
        }

        const val TAG = "ConfirmResetDefaultDialog"
    }
}

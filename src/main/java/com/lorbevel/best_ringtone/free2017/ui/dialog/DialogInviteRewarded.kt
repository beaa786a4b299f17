/*
 * Shows a yes/no prompt as a dialog sheet at the bottom of the screen and reports the answer to a
 * ConfirmListener supplied through setListener. Each button sets isClickConfirm, calls onConfirm
 * or onCancel on the listener, and then dismisses the dialog. If the user cancels with the back
 * key or by touching outside, onCancel is reported only when no button was pressed first, so each
 * choice reaches the listener once. The listener reference is dropped in onDestroyView.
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
import androidx.core.os.bundleOf
import listener.ConfirmListener
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteRewardedBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener

class DialogInviteRewarded : BaseDialog<DialogInviteRewardedBinding>() {

    companion object {
        const val TAG = "DialogInviteRewarded"

        @JvmStatic
        fun newInstance(): DialogInviteRewarded {
            return create()
        }

        fun create(): DialogInviteRewarded {
            return DialogInviteRewarded().apply {
                arguments = bundleOf()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_invite_rewarded

    /**
     * This stays null if setListener is never called, and then every callback is skipped by the
     * safe calls. It is cleared again in onDestroyView.
     */
    private var listener: ConfirmListener? = null
    private var isClickConfirm = false

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel events come from the back key or from the outside touch enabled in
        // onCreateDialog. The flag stops a second report after a button has already answered.
        if (!isClickConfirm) {
            listener?.onCancel()
        }
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    /**
     * Builds a bare Dialog whose window is transparent, pinned to the bottom of the screen, full
     * width and as tall as its content. The inflated layout draws the visible sheet, and the
     * window slides in with the shared animation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        val dialog = Dialog(context)
        val contentView = LinearLayout(context)
        contentView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(contentView)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            attributes.windowAnimations = R.style.DialogAnimationSlideUpDown
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun setup() {
        binding.btnYes.setSafeClickListener {
            // isOK belongs to BaseDialog; setting it to true here marks a confirmed answer, while
            // the No button sets it to false.
            isOK = true
            isClickConfirm = true
            listener?.onConfirm()
            // dismissAllowingStateLoss keeps the click from throwing when the host's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The listener is cleared before the view is torn down, so the dialog keeps no reference
        // to its caller afterwards.
        listener = null
        super.onDestroyView()
    }
}

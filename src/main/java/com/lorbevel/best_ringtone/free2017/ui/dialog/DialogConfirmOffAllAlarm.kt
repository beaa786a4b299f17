/*
 * Shows a bottom-anchored yes/no dialog that asks the user to confirm turning off all alarms, and
 * reports the answer to a ConfirmListener. The owner creates it with newInstance, which carries no
 * arguments, and sets the listener before showing it. Yes calls onConfirm. Both No and a cancel by
 * back press or outside tap call onCancel, and isClickConfirm keeps a No tap from being reported a
 * second time as a cancel.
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
import androidx.core.os.bundleOf
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmOffAllAlarmBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import listener.ConfirmListener

class DialogConfirmOffAllAlarm : BaseDialog<DialogConfirmOffAllAlarmBinding>() {
    /**
     * Set before each button dismisses the dialog, so onCancel does not report the answer a second
     * time.
     */
    private var isClickConfirm = false
    private var listener: ConfirmListener? = null

    override fun getLayoutRes() = R.layout.dialog_confirm_off_all_alarm

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isClickConfirm) {
            listener?.onCancel()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        // Same window setup as the other confirm dialogs: a transparent background, anchored to
        // the bottom, full width, as tall as its content, and an outside tap cancels.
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
        // Dropped together with the view; a recreated dialog has no listener until setListener is
        // called again.
        listener = null
        super.onDestroyView()
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun setup() {

        binding.btnYes.setSafeClickListener {
            isOK = true
            isClickConfirm = true
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            // No and a plain cancel both arrive at the same callback, so the listener cannot tell
            // them apart.
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() = DialogConfirmOffAllAlarm().apply {
            arguments = bundleOf()
        }

        const val TAG = "DialogConfirmOffAllAlarm"
    }
}

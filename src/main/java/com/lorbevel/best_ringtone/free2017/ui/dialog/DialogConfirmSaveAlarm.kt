/*
 * Shows a bottom-sliding confirmation whose message is the set_as_alarm string formatted with a
 * selected count, and reports the answer to a ConfirmListener. newInstance stores the count in the
 * arguments, and setup fills the message and wires the Yes and No buttons. Each button sets isOK,
 * marks that a button answered, notifies the listener and dismisses. A cancel reports onCancel
 * only when no button answered. The listener is released when the view is destroyed, so
 * setListener has to be called while the dialog is showing for any answer to be delivered.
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
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmSaveAlarmBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatCount
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import listener.ConfirmListener

class DialogConfirmSaveAlarm : BaseDialog<DialogConfirmSaveAlarmBinding>() {
    /**
     * Set by either button; onCancel checks it so a cancel arriving after a button press does not
     * notify the listener a second time.
     */
    private var isClickConfirm = false
    private var listener: ConfirmListener? = null


     fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun getLayoutRes(): Int = R.layout.dialog_confirm_save_alarm

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context ?: requireContext()
        val dialog = Dialog(ctx).apply {
            val root = LinearLayout(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            setContentView(root)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
        }
        // Outside taps cancel the dialog, which routes through onCancel below.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isClickConfirm) {
            listener?.onCancel()
        }
    }

    override fun onDestroyView() {
        // Cleared here so callbacks after the view is gone reach nothing and the dialog stops
        // holding the listener.
        listener = null
        super.onDestroyView()
    }

    override fun setup() {
        // Missing arguments count as 0.
        val selectedCount = arguments?.getInt(KEY_COUNT) ?: 0

        binding.firstMessage.text = (getString(R.string.set_as_alarm)).formatCount(selectedCount)

        binding.btnYes.setSafeClickListener {
            isOK = true
            isClickConfirm = true
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }

        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            // No reports through onCancel, the same callback a cancel by outside tap gives, so the
            // listener cannot tell the two apart.
            listener?.onCancel()
            dismissAllowingStateLoss()
        }

    }

    companion object {

        private const val KEY_COUNT = "key_selected_count"
        @JvmStatic
        fun newInstance(selectedCount: Int): DialogConfirmSaveAlarm {
            return DialogConfirmSaveAlarm().apply {
                arguments = bundleOf(KEY_COUNT to selectedCount)
            }
        }

        const val TAG = "DialogConfirmSaveAlarm"
    }

}

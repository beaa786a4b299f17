/*
 * Shows a Yes/No dialog fragment that stores the answer in isOK and reports it when the fragment
 * is destroyed. On destroy it also records the time in the companion's lastTimeShowDialog and
 * posts a DialogState on the default EventBus. Callers can check isDelayElapsed before showing
 * another one. The timestamp lives in a companion var, so it is shared across all instances and
 * starts again at 0 in each new process.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteRequestRingBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import events.DialogState
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import org.greenrobot.eventbus.EventBus

class DialogInviteRequestRingtone : BaseDialog<DialogInviteRequestRingBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.dialog_invite_request_ring
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val frameLayout = LinearLayout(requireActivity())
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        frameLayout.layoutParams = params
        val dialog = Dialog(frameLayout.context)
        dialog.setContentView(frameLayout)
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // An outside tap dismisses the dialog without running either button handler, so isOK is
        // not set here.
        dialog.setCanceledOnTouchOutside(true)
        // Applies the DialogAnimation style to the window's enter and exit transitions.
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    companion object {
        /**
         * 90000 ms is 90 seconds.
         */
        const val DELAY_SHOW_DIALOG = 90000L
        /**
         * A value of 0 means no instance has been destroyed yet in this process.
         */
        private var lastTimeShowDialog: Long = 0
        private val TAG = DialogInviteRequestRingtone::class.java.simpleName

        @JvmStatic
        fun newInstance(): DialogInviteRequestRingtone {
            return createInstance()
        }

        fun createInstance(): DialogInviteRequestRingtone {
            val dialogInviteRequestRingtone = DialogInviteRequestRingtone()
            val bundle = Bundle()
            dialogInviteRequestRingtone.arguments = bundle
            return dialogInviteRequestRingtone
        }

        /**
         * The check is strictly greater than, so with a last time of 1,000,000 it returns false at
         * 1,090,000 and true from 1,090,001 onward.
         */
        fun isDelayElapsed(): Boolean {
            if (getLastTimeShowDialog() == 0L) return true
            return System.currentTimeMillis() - getLastTimeShowDialog() > DELAY_SHOW_DIALOG
        }

        fun getLastTimeShowDialog(): Long {
            return lastTimeShowDialog
        }

        fun getTag(): String {
            return TAG
        }

    }

    override fun setup() {
        binding.btnYes.setSafeClickListener {
            // Each button sets isOK before dismissing, so onDestroy posts the choice that was just
            // made.
            isOK = true
            dismiss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            dismiss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The time is stamped on destroy rather than on show, so the 90-second delay counts from
        // when the dialog goes away.
        lastTimeShowDialog = System.currentTimeMillis()
        // Report the user's choice for this dialog code
        EventBus.getDefault().post(DialogState(104845, isOK, false))
    }
}

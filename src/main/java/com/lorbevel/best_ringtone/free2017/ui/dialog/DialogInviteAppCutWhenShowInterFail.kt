/*
 * Shows the same layout as the confirm dialog in a full-width, transparent-background window and
 * reports the choice through EventBus. The buttons set a yes or no flag, log an analytics event
 * tagged "interfail" and dismiss. onDestroy posts an InviteResultEvent with code 1011 and that
 * flag.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import analytics.Analytics
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteCutWhenShowInterFailBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import event.InviteResultEvent
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import org.greenrobot.eventbus.EventBus

class DialogInviteAppCutWhenShowInterFail : BaseDialog<DialogInviteCutWhenShowInterFailBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = DialogInviteAppCutWhenShowInterFail()
    }

    override fun getLayoutRes(): Int = R.layout.dialog_invite_cut_when_show_inter_fail

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val metrics = resources.displayMetrics

        val layout = LinearLayout(requireActivity())
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(layout.context)
        dialog.setContentView(layout)

        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Touching outside dismisses without either click handler running, so isOK is left
        // unchanged.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted after every destroy, whichever way the dialog closed.
        EventBus.getDefault().post(InviteResultEvent(1011, isOK()))
    }

    override fun setup() {
        binding.btnYes.setSafeClickListener {
            isOK = true
            // Analytics.instance must already be set, because the !! throws on null before dismiss
            // is reached.
            Analytics.instance!!.logEvent("install", "interfail")
            dismiss()
        }

        binding.imgClose.setSafeClickListener {
            isOK = false
            Analytics.instance!!.logEvent("skip", "interfail")
            dismiss()
        }
    }
}

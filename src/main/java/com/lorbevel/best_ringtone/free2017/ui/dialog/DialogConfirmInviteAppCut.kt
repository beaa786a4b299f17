/*
 * Shows an install prompt in a full-width dialog with a transparent window and reports the choice
 * through EventBus. Each button in setup records a yes or no flag, logs an analytics event tagged
 * "afterdown" and dismisses. onDestroy then posts an InviteResultEvent with code 1011 and that
 * flag, so listeners learn the outcome only once the dialog is torn down.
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

class DialogConfirmInviteAppCut : BaseDialog<DialogInviteCutWhenShowInterFailBinding>() {

    companion object {
        private val TAG: String = DialogConfirmInviteAppCut::class.java.simpleName

        @JvmStatic
        fun newInstance(): DialogConfirmInviteAppCut {
            val dialog = DialogConfirmInviteAppCut()
            // An empty Bundle is attached as arguments; nothing is stored in it.
            dialog.arguments = Bundle()
            return dialog
        }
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

        // The window background is made transparent so only the layout draws itself. Its width is
        // the screen width in pixels from displayMetrics.
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including dismissal by an outside touch. In that case no
        // button set the flag, so the event carries whatever isOK already held.
        EventBus.getDefault().post(InviteResultEvent(1011, isOK()))
    }

    override fun setup() {
        // The yes-button text is replaced with the install string. The interfail dialog shares
        // this layout but keeps the layout's own text.
        binding.btnYes.setText(R.string.install)
        binding.btnYes.setSafeClickListener {
            isOK = true
            Analytics.instance!!.logEvent("install", "afterdown")
            dismiss()
        }

        binding.imgClose.setSafeClickListener {
            isOK = false
            Analytics.instance!!.logEvent("skip", "afterdown")
            dismiss()
        }
    }
}

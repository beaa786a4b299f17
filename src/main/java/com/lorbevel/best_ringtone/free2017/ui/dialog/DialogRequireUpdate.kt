/*
 * An update prompt that is either mandatory or optional, depending on the "RequireUpdate"
 * argument. In mandatory mode, false is passed to onTouchOutside and the No button is hidden. In
 * that mode, Yes posts a DialogState event carrying dialogId and keeps the dialog open. In
 * optional mode, Yes sets isOK and dismisses.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.os.Bundle
import android.view.View
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialogConfirm
import events.DialogState
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import org.greenrobot.eventbus.EventBus
import util.AppSettings

class DialogRequireUpdate : BaseDialogConfirm() {
    override fun setup() {
        super.setup()

        requireUpdate = requireArguments().getBoolean("RequireUpdate")
        onTouchOutside(!requireUpdate)

        val strInfo: String = if (requireUpdate) {
            getString(R.string.require_info)
        } else {
            // The optional-mode message is formatted with the app name inserted.
            getString(R.string.ring_used_last, getString(R.string.app_name))
        }

        binding.txtFirstMessage.text = AppSettings.formatText(strInfo)
        if (requireUpdate) {
            binding.btnNo.visibility = View.GONE
        }

        setTextBtnYes(R.string.update_button)
        setTextBtnNo(R.string.cancel)
        binding.btnYes.setSafeClickListener {
            this.isOK = true
            if (!requireUpdate) {
                dismiss()
            } else {
                // stays open and reports the result instead
                EventBus.getDefault().post(DialogState(dialogId(), isOK, false))
            }
        }
    }

    companion object {

        private val TAG = DialogRequireUpdate::class.java.simpleName

        /**
         * Because this lives in the companion, one value is shared by all instances. Each setup
         * call overwrites it from that instance's arguments.
         */
        private var requireUpdate = false

        @JvmStatic
        fun newInstance(required: Boolean, packageName: String): DialogRequireUpdate {
            val dialog = DialogRequireUpdate()
            val arg = Bundle()
            arg.putBoolean("RequireUpdate", required)
            arg.putString("RequirePackage", packageName)
            dialog.arguments = arg
            return dialog
        }

    }

    fun dialogId(): Int {
        // Evaluates to 1007. This is the id attached to the DialogState event.
        return 107 + 900
    }

}

/*
 * Builds a bottom dialog with two actions, each of which closes it afterwards. One action opens
 * the system Wi-Fi settings, and the other runs a callback supplied by the caller. Touching
 * outside does not dismiss it and the back key is ignored, so for the user the buttons are the way
 * to close it. create stores the callback and isOpenHome on a new instance before it is shown.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogCheckInternetBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog

class DialogCheckNetwork : BaseDialog<DialogCheckInternetBinding>() {
    /**
     * btnGotoDownload invokes this before dismissing. When it is null, that button only closes the
     * dialog.
     */
    var callback: (() -> Unit)? = null
    var isOpenHome: Boolean = false

    companion object {
        const val TAG = "DialogCheckNetwork"

        fun create(isOpenHome: Boolean, callback: (() -> Unit)?): DialogCheckNetwork {
            val dialog = DialogCheckNetwork()
            dialog.callback = callback
            dialog.isOpenHome = isOpenHome
            return dialog
        }
    }

    override fun getLayoutRes() = R.layout.dialog_check_internet

    override fun onBackKey() {
        // Back key is ignored while this dialog is shown
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        val root = LinearLayout(requireActivity())
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setContentView(root)
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.windowAnimations = R.style.DialogAnimation
        }
        // Unlike the other dialogs, an outside tap does not cancel this one. Together with the
        // empty onBackKey, this leaves the two buttons to close it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun setup() {
        super.setup()
        setupView()
    }

    private fun openWifiSettings() {
        // If no activity handles the settings intent, startActivity throws
        // ActivityNotFoundException. The exception is printed, and the button still dismisses the
        // dialog.
        try {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Both handlers run their action first and dismiss second, so the settings screen or callback
     * starts while the dialog is still attached.
     */
    private fun setupView() {
        with(binding) {
            btnYes.setOnClickListener {
                openWifiSettings()
                dismiss()
            }
            btnGotoDownload.setOnClickListener {
                callback?.invoke()
                dismiss()
            }
        }
    }
}

/*
 * A notification-permission prompt that reports the user's choice through two optional callbacks.
 * onCreateDialog builds a full-screen window with a transparent background. setup then shows one
 * of two layouts, depending on a config flag, and wires its buttons. Every allow or skip button
 * increments a stored counter, dismisses the dialog and then invokes its callback. newInstance
 * keeps the callbacks as plain fields rather than in the arguments bundle.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogRequireNotificationBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import preferences.PreferenceHolder
import util.AppSettings
import util.ButtonStyler

class DialogRequireNotification : BaseDialog<DialogRequireNotificationBinding>() {

    /**
     * Invoked after dismiss when either layout's allow button is tapped. When null, the tap only
     * closes the dialog.
     */
    var onConfirm: (() -> Unit)? = null

    /**
     * Invoked after dismiss from either skip button and from btnNo.
     */
    var onDeny: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = LinearLayout(requireActivity())
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(rootView.context)
        dialog.setContentView(rootView)
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }

        // Taps outside the window do not cancel it, so the buttons are the intended way out.
        dialog.setCanceledOnTouchOutside(false)

        dialog.window!!.attributes.windowAnimations = R.style.AppTheme

        return dialog
    }


    override fun setup() {

        // The flag decides which layout is visible. The other one is set to GONE, so its buttons
        // cannot be reached.
        if (AppSettings.getConfig().abUiNotify13) {

            binding.layoutNotifyAb.visibility = View.VISIBLE
            binding.layoutNotify.visibility = View.GONE

            ButtonStyler.applyStyle(binding.btnAllowPermissionV2)

            binding.btnSkipV2.setSafeClickListener {
                // The order is count, then dismiss, then callback, so the callback runs once the
                // dialog is already closing.
                updateCountShowPreview()
                dismiss()
                onDeny?.invoke()
            }

            binding.btnAllowPermissionV2.setSafeClickListener {
                updateCountShowPreview()
                dismiss()
                onConfirm?.invoke()
            }

        } else {

            binding.layoutNotifyAb.visibility = View.GONE
            binding.layoutNotify.visibility = View.VISIBLE

            ButtonStyler.applyStyle(binding.btnAllowPermission)

            binding.btnSkip.setSafeClickListener {
                updateCountShowPreview()
                dismiss()
                onDeny?.invoke()
            }

            binding.btnAllowPermission.setSafeClickListener {
                updateCountShowPreview()
                dismiss()
                onConfirm?.invoke()
            }

        }

        // btnNo is wired in both cases and denies without touching the counter.
        binding.btnNo.setSafeClickListener {
            dismiss()
            onDeny?.invoke()
        }

    }

    /**
     * Reads count_Pre_Permission with a default of 0 and writes it back plus one, so the first
     * call stores 1.
     */
    private fun updateCountShowPreview() {
        val countOldPermission = PreferenceHolder.getInstance().getInt("count_Pre_Permission", 0)
        PreferenceHolder.getInstance().putInt("count_Pre_Permission", countOldPermission + 1)
    }

    companion object {

        const val TAG = "DialogRequireNotification"

        @JvmStatic
        fun newInstance(onConfirm: (() -> Unit)?, onDeny: (() -> Unit)?): DialogRequireNotification {

            val dialog = DialogRequireNotification()
            dialog.onConfirm = onConfirm
            dialog.onDeny = onDeny

            return dialog

        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_require_notification
    }

}

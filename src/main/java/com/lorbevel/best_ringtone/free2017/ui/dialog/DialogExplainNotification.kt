/*
 * Shows a bottom-anchored dialog explaining the notification permission and passes the user's
 * answer to a ConfirmListener set through setListener. setup records in RingtonePreferences that
 * the dialog was shown. It then wires btnAllowPermission to onConfirm and btnSKip to onDecline,
 * and each button dismisses with dismissAllowingStateLoss. Outside taps do not close the dialog,
 * so on a touch screen the answer comes from the two buttons.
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
import com.lorbevel.best_ringtone.free2017.databinding.DialogExplainNotificationBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listener.ConfirmListener
import app.prefs.RingtonePreferences

@AndroidEntryPoint
class DialogExplainNotification : Hilt_DialogExplainNotification<DialogExplainNotificationBinding>() {

    @Inject
    lateinit var preferencesNew: RingtonePreferences

    companion object {
        const val TAG = "DialogExplainNotification"


        @JvmStatic
        fun newInstance(): DialogExplainNotification {
            // No arguments Bundle is attached here.
            return DialogExplainNotification()
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_explain_notification

    /**
     * Stays null until setListener is called; while null, both buttons only dismiss.
     */
    private var listener: ConfirmListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws if context is null, so a detached fragment fails here at once.
        val context = context ?: requireContext()
        val dialog = Dialog(context).apply {
            setContentView(LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            })

            // A transparent background, bottom gravity, full width and wrapped height place the
            // content as a panel along the bottom edge.
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                attributes.windowAnimations = R.style.DialogBottomToTopAnimation
            }

            // Disabling outside-touch dismissal keeps stray taps from closing the dialog without
            // an answer.
            setCanceledOnTouchOutside(false)
        }

        return dialog
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun setup() {
        // The flag is written when setup runs, before any button is pressed, so it is stored even
        // if the user never answers.
        preferencesNew.didShowDialogExplainNotify = true
        binding.btnAllowPermission.setSafeClickListener {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.btnSKip.setSafeClickListener {
            listener?.onDecline()
            dismissAllowingStateLoss()
        }
    }

}

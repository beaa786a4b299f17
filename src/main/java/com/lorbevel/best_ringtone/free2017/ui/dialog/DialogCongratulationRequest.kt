/*
 * Shows a one-button dialog fragment in one of two modes, chosen by a boolean read from its
 * arguments: a limit notice that shows the message passed in, or a congratulation whose text
 * depends on the current day of the week. The companion factory writes the boolean and the message
 * into the arguments Bundle, and setup reads them back, so instances should come from that
 * factory. Tapping Accept dismisses the dialog and then runs onDismissCallback.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogLimitedPlayBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import java.time.DayOfWeek
import java.time.LocalDateTime

class DialogCongratulationRequest : BaseDialog<DialogLimitedPlayBinding>() {

    /**
     * Set by the caller before showing; it runs after dismiss when Accept is tapped, and a null
     * value means nothing extra happens.
     */
    var onDismissCallback: (() -> Unit)? = null
    var isLimit = false
    override fun getLayoutRes(): Int {
        return R.layout.dialog_limited_play
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val frameLayout = RelativeLayout(activity)
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The window is 90% of the screen width, so a 1080 px wide screen gives 972 px, and the
        // height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(frameLayout)
        if (dialog.window != null) {
            // A ColorDrawable of 0 is fully transparent, so the window draws no background of its
            // own.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Only Accept closes the dialog by touch, because outside taps do not cancel it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun setup() {
        // An absent key defaults to false, which selects the congratulation branch.
        isLimit = requireArguments().getBoolean(KEY_TYPE_DIALOG, false)
        if (isLimit) {
            // Bundle.getString falls back to the limit_play_message resource only when the key is
            // missing or holds null, so a message written by the factory is always shown as given.
            binding.txtFirstMessage.text =
                requireArguments().getString(KEY_MESSAGE, getString(R.string.limit_play_message))
            binding.ivHeader.setImageResource(R.drawable.bg_dialog_limit)
        } else {
            binding.txtFirstMessage.text = getMessageCongratulation()
            binding.ivHeader.setImageResource(R.drawable.ic_heart_header)
        }

        binding.btnAccept.setSafeClickListener {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing.
            dismiss()
            onDismissCallback?.invoke()
        }
    }

    override fun onBackKey() {
    }

    /**
     * Picks one of three strings by the day of the week in the device's default time zone, so a
     * Friday yields congratulation_request_56; the when covers every DayOfWeek value, so it needs
     * no else branch.
     */
    private fun getMessageCongratulation(): String {
        return when (LocalDateTime.now().dayOfWeek) {
            DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY -> {
                getString(R.string.congratulation_request_234)
            }

            DayOfWeek.THURSDAY, DayOfWeek.FRIDAY -> {
                getString(R.string.congratulation_request_56)
            }

            DayOfWeek.SATURDAY, DayOfWeek.SUNDAY -> {
                getString(R.string.congratulation_request_7)
            }
        }
    }

    companion object {
        private const val KEY_TYPE_DIALOG = "TypeDialog"
        private const val KEY_MESSAGE = "Message"

        @JvmStatic
        fun newInstance(typeDialog: Boolean, message: String): DialogCongratulationRequest {
            return createWithMessage(typeDialog, message)
        }

        fun createWithMessage(
            isLimit: Boolean,
            message: String
        ): DialogCongratulationRequest {
            val dialogCongratulationRequest = DialogCongratulationRequest()
            val bundle = Bundle()
            bundle.putBoolean(KEY_TYPE_DIALOG, isLimit)
            bundle.putString(KEY_MESSAGE, message)
            dialogCongratulationRequest.arguments = bundle
            return dialogCongratulationRequest
        }
    }
}

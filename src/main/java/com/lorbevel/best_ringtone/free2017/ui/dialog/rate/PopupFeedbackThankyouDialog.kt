/*
 * Shows a thank-you dialog anchored to the bottom of the screen, with a single send button that
 * calls the inherited onClickButtonYes. Touching outside does not close it. onDestroy always posts
 * a RateDialogState with id 6 and isOk to the default EventBus, whatever closed the dialog.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogFeedbackThankyouBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import org.greenrobot.eventbus.EventBus
import events.RateDialogState

class PopupFeedbackThankyouDialog : BaseDialogInviteRateApp<DialogFeedbackThankyouBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): PopupFeedbackThankyouDialog {
            return PopupFeedbackThankyouDialog()

        }
    }


    override fun getLayoutRes(): Int {
        return R.layout.dialog_feedback_thankyou
    }

    override fun dialogRateId(): Int {
        // Id 6 marks this dialog in the posted RateDialogState.
        return 6
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The root view asks for full height, but setLayout below still wraps the window's height
        // to its content.
        val view = LinearLayout(requireActivity()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val dialog = Dialog(view.context)
        dialog.setContentView(view)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.attributes.windowAnimations = R.style.SlideOnlyUpDownDialogAnimation
        }
        // Touches outside the dialog are ignored, so it cannot be closed by tapping away from it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy with no check of how the dialog was closed.
        EventBus.getDefault().post(
            RateDialogState(dialogRateId(), isOk, null, null)

        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        setup()
    }

    private fun setup() {
        binding.btnSend.setSafeClickListener(onSafeClick = { onClickButtonYes() })
    }
}

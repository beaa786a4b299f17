/*
 * Builds a prompt anchored to the bottom of the screen with a slide animation, asking the user to
 * rate the app on the store. Its rate and close buttons go to the base class's yes and no
 * handlers. On destruction it posts a RateDialogState on the default EventBus with id 3 and a null
 * caption and star, since this dialog collects no rating.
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
import androidx.fragment.app.FragmentTransaction
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteRateStoreBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import events.RateDialogState
import org.greenrobot.eventbus.EventBus

class RateAppOnStoreDialog : BaseDialogInviteRateApp<DialogInviteRateStoreBinding>() {

    companion object {
        private val TAG = RateAppOnStoreDialog::class.java.simpleName
        @JvmStatic
        fun newInstance(): RateAppOnStoreDialog = create()
        fun create() = RateAppOnStoreDialog().apply {
            arguments = Bundle()
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_invite_rate_store

    override fun dialogRateId(): Int = 3

    /**
     * The window is built by hand: an empty full-size LinearLayout is the content, the background
     * is transparent so only the layout's own shapes show, and the window is full width with
     * wrapped height, pinned to the bottom, using the slide animation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = LinearLayout(requireActivity())
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(container.context)
        dialog.setContentView(container)
        val window = dialog.window
        // A dialog's window can be null; in that case the styling is skipped and the dialog keeps
        // its default window settings.
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val windowAttribute = window.attributes
            windowAttribute.windowAnimations = R.style.SlideDialogAnimation
        }
        // Touches outside the dialog do not cancel it, but back-press cancellation is left
        // unchanged.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(RateDialogState(dialogRateId(), isOk, null, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        setup()
    }

    /**
     * The caller's tag is ignored and the dialog always registers under TAG.
     */
    override fun show(transaction: FragmentTransaction, tag: String?) =
        super.show(transaction, TAG)

    /**
     * Only the two buttons are wired here, since this dialog has no rating input to set up.
     */
    fun setup() {
        binding.btnRate.setSafeClickListener {
            onClickButtonYes()
        }
        binding.btnCloseRate.setSafeClickListener {
            onClickButtonNo()
        }
    }
}

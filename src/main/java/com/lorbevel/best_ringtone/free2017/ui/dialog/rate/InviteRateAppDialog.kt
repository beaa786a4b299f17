/*
 * Shows an invitation to rate the app as a full-width dialog anchored to the bottom of the screen
 * and animated with a slide style, with like, dislike and "not now" controls. onCreateDialog only
 * sets up the window, and onViewCreated binds the layout and calls setup to wire the buttons. When
 * the fragment is destroyed it posts a RateDialogState with id 1 and the inherited isOk value to
 * the default EventBus. It skips that event if the dialog was cancelled or "not now" was pressed.
 * The companion flag isShowing is shared by every instance: onResume sets it and onDestroy clears
 * it.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentTransaction
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteRateAppBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import org.greenrobot.eventbus.EventBus
import events.RateDialogState

class InviteRateAppDialog : BaseDialogInviteRateApp<DialogInviteRateAppBinding>() {

    companion object {
        private val TAG: String = InviteRateAppDialog::class.java.simpleName
        /**
         * Set in onResume and cleared in onDestroy, so it stays true only while an instance has
         * resumed and not yet been destroyed.
         */
        private var isShowing = false

        @JvmStatic
        fun newInstance(): InviteRateAppDialog {
            val fragment = InviteRateAppDialog()
            fragment.arguments = Bundle()
            return fragment
        }

    }

    override fun onBackKey() {

    }


    override fun getLayoutRes(): Int {
        return R.layout.dialog_invite_rate_app
    }

    override fun dialogRateId(): Int {
        // This id goes into the RateDialogState posted from onDestroy, so listeners can tell this
        // dialog's result apart from the others.
        return 1
    }

    /**
     * Becomes true when the user declines by cancelling or by pressing "not now". onDestroy then
     * posts no event.
     */
    private var clickNotNow = false

    /**
     * A cancel, such as a touch outside the dialog (allowed by setCanceledOnTouchOutside(true)
     * below), counts as declining.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clickNotNow = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context = requireActivity() ?: requireContext()
        // The empty LinearLayout only gives the framework Dialog a content view. This method
        // controls the window settings that follow.
        val view = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val dialog = Dialog(context)
        dialog.setContentView(view)
        val window = dialog.window
        if (window != null) {
            // The transparent background lets the layout's own shape show. Bottom gravity, full
            // width and wrapped height make the dialog sit along the bottom edge.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.attributes.windowAnimations = R.style.SlideOnlyUpDownDialogAnimation
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        isShowing = false
        // The event carries id 1 and isOk, with both other fields left null.
        if (!clickNotNow) {
            EventBus.getDefault().post(
                RateDialogState(dialogRateId(), isOk, null, null)

            )
        }
    }

    override fun onResume() {
        super.onResume()
        isShowing = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        setup()
    }


    fun setup() {
        // The bolded text is passed as the format argument of the message resource.
        val inviteMsg = resources.getString(
            R.string.invite_rate_msg_front,
            "<b>" + resources.getString(R.string.txt_dialog_invite_rate_app) + "</b>"
        )
        // In HTML a raw newline is only whitespace, so each one becomes <br/> to keep the line
        // breaks; for example "A\nB" becomes "A<br/>B".
        val msg = inviteMsg.replace("\n", "<br/>")
        binding.txtInviteMsg.text =
            Html.fromHtml(
                msg,
                Html.FROM_HTML_MODE_COMPACT
            )
        // The like label and the like button both call onClickButtonYes. The dislike label calls
        // onClickButtonNo.
        binding.txtLike.setSafeClickListener(onSafeClick = { onClickButtonYes() })
        binding.txtDislike.setSafeClickListener(onSafeClick = { onClickButtonNo() })

        binding.btnLike.setSafeClickListener(onSafeClick = { onClickButtonYes() })
        // The dislike button only dismisses, without calling onClickButtonNo. clickNotNow stays
        // false, so onDestroy still posts the state.
        binding.btnDislike.setSafeClickListener(onSafeClick = { closeDialog() })
        // The flag is set before dismiss, so it is already true when onDestroy runs.
        binding.btnNotNow.setSafeClickListener(onSafeClick = {
            clickNotNow = true
            dismiss()
        })

    }

    private fun closeDialog() {
        dismiss()
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // The caller's tag is ignored, and the class's simple name is always used instead.
        return super.show(transaction, TAG)
    }
}

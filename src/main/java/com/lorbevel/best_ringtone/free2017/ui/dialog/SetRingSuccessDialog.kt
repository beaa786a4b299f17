/*
 * A success dialog shown after a ring is set, with its message chosen by the integer type passed
 * to newInstance. It registers on the default EventBus in onCreate and unregisters in onDestroy.
 * Just before unregistering, it posts a DialogResultEvent with id 1002 and the isOK value. The
 * back key is ignored and outside taps do not cancel, so Continue is the button that sets isOK.
 * When the type is 0 and FeatureFlags is enabled, setup replaces the title, subtitle and button
 * text with contact-related strings.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogSetRingtoneSuccessBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import event.DialogResultEvent
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import org.greenrobot.eventbus.EventBus
import util.FeatureFlags

class SetRingSuccessDialog : BaseDialog<DialogSetRingtoneSuccessBinding>() {

    /**
     * Stays -1 if the argument is missing. In that case setSpanText takes its else branch.
     */
    private var mTypeRing = -1
    private fun setSpanText(view: TextView) {
        val stringResources: String
        // Type 0 gives msg_set_ring_tone_success. Type 1 gives the notification message followed
        // by the system line separator. Any other value, including -1, gives
        // message_set_ringtone_success.
        when (mTypeRing) {

            0 -> stringResources =
                getString(R.string.msg_set_ring_tone_success)

            1 -> stringResources =
                getString(R.string.message_set_ringtone_notification_success) + System.getProperty(
                    "line.separator"
                )

            else ->
                stringResources = getString(R.string.message_set_ringtone_success)
        }

        val spanMsg: Spannable = SpannableString(stringResources)
        spanMsg.setSpan(
            null, 0, stringResources.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.setText(spanMsg, TextView.BufferType.SPANNABLE)
    }

    private fun setSpanAccept(view: TextView) {
        val stringResources: String = getString(R.string.button_accept)
        val spanMsg: Spannable = SpannableString(stringResources)
        spanMsg.setSpan(
            null, 0, stringResources.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.setText(spanMsg, TextView.BufferType.SPANNABLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister call in onDestroy, so the registration lasts for the
        // fragment's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = RelativeLayout(activity)
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The window takes the full screen width in pixels and matches the parent's height.
        val width = resources.displayMetrics.widthPixels
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rootView)
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, whether or not Continue was tapped. The third value recomputes
        // the same condition setup uses for the contact variant.
        EventBus.getDefault().post(
            DialogResultEvent(
                1002, isOK, mTypeRing == 0 && FeatureFlags.isEnabled()
            )
        )
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_set_ringtone_success
    }

    override fun onBackKey() {
        //do nothing, disable back key
    }

    override fun setup() {
        // newInstance always stores this key, so the default is kept only when the dialog is
        // created some other way.
        if (requireArguments().containsKey(KEY_TYPE_RING)) {
            mTypeRing = requireArguments().getInt(KEY_TYPE_RING)
        }
        setSpanText(binding.subtitle)
        binding.btnContinue.setSafeClickListener {
            this.isOK = true
            dismiss()
        }
        binding.btnContinue.setSafeClickListener {
            this.isOK = true
            dismiss()
        }
        // This overwrites the subtitle that setSpanText just set, using plain text joined with
        // "\n". Example: type 0 with the flag enabled shows the contact title, two subtitle lines
        // and an OK button.
        if (mTypeRing == 0 && FeatureFlags.isEnabled()) {
            binding.title.text = getText(R.string.msg_recommend_add_contact_title)
            binding.subtitle.text =
                getString(R.string.msg_set_ringtone_contact_success) + "\n" + getString(R.string.msg_add_contact_success)
            binding.btnContinue.setText(getString(R.string.button_ok))
        }
    }


    companion object {

        private val TAG = SetRingSuccessDialog::class.java.simpleName

        const val KEY_TYPE_RING = "KeyTypeRing"

        /**
         * The type travels in the arguments bundle, so setup can read it back under KEY_TYPE_RING.
         */
        @JvmStatic
        fun newInstance(typeRing: Int): SetRingSuccessDialog {
            val dialog = SetRingSuccessDialog()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE_RING, typeRing)
            dialog.arguments = bundle
            return dialog
        }

    }

}

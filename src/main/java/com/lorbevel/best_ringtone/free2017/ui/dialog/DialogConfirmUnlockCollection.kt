/*
 * Shows a dialog asking the user to confirm watching an ad, with its message taken from the
 * fragment arguments. create or newInstance stores the title under KEY_TITTLE. onCreateDialog
 * builds a full-width, centered window with a transparent background. setup fills the binding and
 * wires the two buttons, and each button runs its optional callback and then dismisses the dialog.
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
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteWatchAdsBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import utils.AppSettings

class DialogConfirmUnlockCollection : BaseDialog<DialogInviteWatchAdsBinding>() {

    /**
     * Set by the caller before showing; both callbacks are optional and are skipped when null.
     */
    var onConfirmWatchAd: (() -> Unit)? = null
    var onDenyWatchAd: (() -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.dialog_invite_watch_ads

    override fun onCreateDialog(savedInstanceInternal: Bundle?): Dialog {
        val root = LinearLayout(requireActivity())
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(root.context)
        dialog.setContentView(root)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Closing by an outside touch calls neither callback, because only the buttons invoke
        // them.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.attributes.windowAnimations = R.style.DialogTheme

        return dialog
    }

    override fun setup() {
        // A missing argument and an empty title both fall back to the formatted default string.
        val des = arguments?.getString(KEY_TITTLE) ?: ""
        binding.firstMessage.text = if (des.isEmpty()) AppSettings.formatText(getString(R.string.watch_ads_confirm_ring)) else des

        binding.btnYes.setSafeClickListener {
            onConfirmWatchAd?.let { it() }
            dismiss()
        }

        binding.btnNo.setSafeClickListener {
            onDenyWatchAd?.invoke()
            dismiss()
        }
    }

    companion object {
        const val TAG = "DialogConfirmUnlockCollection"
        const val KEY_TITTLE = "key_title"

        fun create(title : String): DialogConfirmUnlockCollection {
            val dialog = DialogConfirmUnlockCollection()
            val bundle = Bundle()
            bundle.putString(KEY_TITTLE, title)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Java-callable alias for create.
         */
        @JvmStatic
        fun newInstance(tittle: String): DialogConfirmUnlockCollection {
            return create(tittle)
        }

    }

}

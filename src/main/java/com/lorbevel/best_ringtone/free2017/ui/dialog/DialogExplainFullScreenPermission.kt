/*
 * Shows a full-screen explanation of the full-screen intent permission and returns the user's
 * choice through the Fragment Result API. The result sits under REQUEST_KEY, and its
 * BUNDLE_KEY_IS_CONFIRM boolean is true only from btnGotIt; btnClose and a tap on rootView both
 * send false. When its view is created, it records in RingtonePreferences that it has been shown.
 * In setup it stops the app's ringtone player and clears that player's primary listener before any
 * button can be pressed.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogExplainFullScreenIntentBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.prefs.RingtonePreferences

@AndroidEntryPoint
class DialogExplainFullScreenPermission : Hilt_DialogExplainFullScreenPermission<DialogExplainFullScreenIntentBinding>() {

    @Inject
    lateinit var preferencesNew: RingtonePreferences

    companion object {
        const val TAG = "DialogExplainFullScreenPermission"

        /**
         * A caller listens on the parent fragment manager with this key and reads
         * BUNDLE_KEY_IS_CONFIRM from the bundle.
         */
        const val REQUEST_KEY = "REQUEST_EXPLAIN_FULL_SCREEN"
        const val BUNDLE_KEY_IS_CONFIRM = "BUNDLE_KEY_IS_CONFIRM"

        @JvmStatic
        fun newInstance(): DialogExplainFullScreenPermission {
            return DialogExplainFullScreenPermission().also {
                it.arguments = Bundle()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_explain_full_screen_intent

    /**
     * The result is posted before dismissing, so the listener receives it even though the dialog
     * then goes away.
     */
    private fun sendResultAndDismiss(isConfirm: Boolean) {
        setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_KEY_IS_CONFIRM to isConfirm))
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        val dialog = Dialog(context).apply {
            setContentView(LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            })

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                // MATCH_PARENT in both directions makes the window cover the screen, so taps
                // around the content land on rootView, not outside the window.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                attributes.windowAnimations = R.style.DialogBottomToTopAnimation
            }

            // Outside taps are not used for dismissal; the rootView click below closes the dialog
            // with a false result.
            setCanceledOnTouchOutside(false)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, including after recreation, so the flag stays
        // true once set.
        preferencesNew.didShowDialogExplainFullScreen = true
    }

    override fun setup() {
        // Two string resources are joined with a newline, for example "message\non".
        binding.tvDescription.text = getString(R.string.full_screen_intent_message) + "\n" + getString(R.string.full_screen_intent_on)

        // Nothing here restores the primary listener after dismissal; the player is left stopped
        // with no primary listener.
        MainApp.instance.ringtonePlayer.get().stopPlayer()
        MainApp.instance.ringtonePlayer.get().setPrimaryListener(null)

        binding.btnGotIt.setSafeClickListener {
            sendResultAndDismiss(true)
        }
        binding.btnClose.setSafeClickListener {
            sendResultAndDismiss(false)
        }
        // A tap on the background is treated the same as the close button.
        binding.rootView.setSafeClickListener {
            sendResultAndDismiss(false)
        }
    }
}

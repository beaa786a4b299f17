/*
 * Tells the user that playback is limited. On setup it stops the app-wide ringtone player and
 * clears that player's primary listener, then waits for btnAccept to dismiss it. The window is
 * built by hand at 90% of the screen width and content height, with a transparent background and
 * the slide animation. It can also be closed by touching outside.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogLimitedPlayBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener

class DialogLimitedPlay : BaseDialog<DialogLimitedPlayBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): DialogLimitedPlay {
            return create()
        }

        fun create(): DialogLimitedPlay {
            return DialogLimitedPlay().apply {
                arguments = Bundle()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_limited_play

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Get dialog maximum width
        val maxWidth = resources.displayMetrics.widthPixels * 0.9f
        // Create the dialog box
        val dialog = Dialog(requireContext())
        // The no-title feature has to be requested before setContentView; Android throws if it is
        // requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Example: on a screen 1080 px wide, maxWidth is 972.0f and toInt gives a window width
            // of 972 px.
            setLayout(maxWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.DialogAnimationSlideUpDown
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun setup() {
        // The player is stopped and its primary listener cleared as part of setup, before any
        // button is pressed.
        MainApp.getInstance().ringtonePlayer.get().stopPlayer()
        MainApp.getInstance().ringtonePlayer.get().setPrimaryListener(null)
        // Accepting only dismisses the dialog; no result is reported to any caller.
        binding.btnAccept.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }
}

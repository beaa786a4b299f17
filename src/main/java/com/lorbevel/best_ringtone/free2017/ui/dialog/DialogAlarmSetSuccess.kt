/*
 * Shows a full-screen success sheet after an alarm is set, with a muted looping illustration video
 * and buttons that close it. setup first stops the app-wide ringtone player and detaches its
 * primary listener, then builds a Media3 ExoPlayer for the raw video resource and wires the
 * buttons. Preview also sends PreviewAction through the activity-scoped SharedNavigationViewModel,
 * so another screen in the same activity can act on it. The player is created in setup, paused in
 * onPause, and detached and released in onDestroyView, which is the only place it is freed.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.annotation.OptIn
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogSetSuccessAlarmBinding
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogAlarmSetSuccess : Hilt_DialogAlarmSetSuccess<DialogSetSuccessAlarmBinding>() {

    override fun getLayoutRes(): Int = R.layout.dialog_set_success_alarm

    /**
     * Scoped to the activity, so the navigation event outlives this dialog and reaches other
     * fragments that share the activity.
     */
    val shareViewModel: SharedNavigationViewModel by activityViewModels()

    /**
     * Stays null until setupExoPlayer succeeds and again after onDestroyView, so every use goes
     * through a null-safe call.
     */
    private var playerVideo: ExoPlayer? = null

    companion object {
        @JvmStatic
        fun newInstance(): DialogAlarmSetSuccess {
            val fragment = DialogAlarmSetSuccess()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "DialogAlarmSetSuccess"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        val dialog = Dialog(context)
        val view = LinearLayout(context)
        // Both the content and the window fill the screen, so the sheet covers everything and
        // outside taps cannot happen; closing on a tap is handled by rootView's listener instead.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams
        dialog.setContentView(view)
        dialog.window?.let { window ->
            window.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(
                    GridLayout.LayoutParams.MATCH_PARENT,
                    GridLayout.LayoutParams.MATCH_PARENT
                )
                attributes.windowAnimations = R.style.AnimationDialog
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun setup() {
        // The shared ringtone player is stopped and its primary listener cleared before the video
        // starts.
        MainApp.getInstance().ringtonePlayer.get().stopPlayer()
        MainApp.getInstance().ringtonePlayer.get().setPrimaryListener(null)
        setupExoPlayer()
        binding.btnGotIt.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnClose.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        // Because the root view fills the window, a tap anywhere outside the inner controls closes
        // the dialog.
        binding.rootView.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnPreview.setSafeClickListener {
            // The dialog is dismissed first, and then PreviewAction is posted for whatever
            // observes the shared view model.
            dismissAllowingStateLoss()
            shareViewModel.onSuccessDialogAction(SharedNavigationViewModel.NavigationEvent.PreviewAction)
        }
    }

    @OptIn(UnstableApi::class)
    private fun setupExoPlayer() {
        // With no context there is no player, and the video view stays empty.
        context?.let { context ->
            try {
                // Khởi tạo player
                playerVideo = ExoPlayer.Builder(context).build().apply {
                    repeatMode = Player.REPEAT_MODE_ONE // Thiết lập lặp lại video
                    volume = 0f // Tắt âm thanh video
                    val videoUri = ("android.resource://${context.packageName}/${R.raw.enjoy_your_alarm}").toUri()
                    val mediaItem = MediaItem.fromUri(videoUri)
                    setMediaItem(mediaItem)
                    prepare()
                    playWhenReady = true
                }
                binding.videoIllustration.player = playerVideo
            } catch (e: Exception) {
                // A failure is only printed, and the dialog still works without the video.
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused while the fragment is not in the foreground, and the player is kept
        // for later release.
        playerVideo?.playWhenReady = false
    }

    override fun onDestroyView() {
        // The view is detached from the player before the release so it never holds a released
        // player, and the field is nulled so later calls do nothing.
        binding.videoIllustration.player = null
        playerVideo?.stop()
        playerVideo?.release()
        playerVideo = null
        super.onDestroyView()
    }
}

/*
 * Shows a bottom-sliding dialog that counts down five seconds and then triggers an ad, with two
 * skip buttons that end it early. onCreateDialog builds the window and starts the first timer.
 * Each tick writes the seconds left into two labels and the progress bar, and when the timer
 * finishes it dismisses the dialog and calls onShowAd. onPause drops the timer and onResume
 * rebuilds it from the last recorded seconds, so the countdown carries on rather than starting
 * over.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmRewardInterstitialBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener

class DialogConfirmRewardInterstitial : BaseDialog<DialogConfirmRewardInterstitialBinding>() {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Whole seconds left as of the last tick, rounded up; onResume restarts from this value, and
     * it stays 0 until the first tick arrives.
     */
    private var timeRemaining: Long = 0  // store the remaining time
    var onShowAd: (() -> Unit)? = null

    var onSkipAd: (() -> Unit)? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_confirm_reward_interstitial
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context ?: requireContext()
        val dialog = Dialog(ctx).apply {
            val root = LinearLayout(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            setContentView(root)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                attributes.windowAnimations = R.style.SlidingDialogAnimation // set animation
            }
        }
        // Tapping outside does not close the dialog while the countdown runs.
        dialog.setCanceledOnTouchOutside(false)
        // Starts the full countdown, 5 seconds or 5000 ms, as soon as the dialog is built.
        createTimer(COUNT_DOWN_TIMER)
        return dialog
    }

    companion object {
        const val COUNT_DOWN_TIMER = 5L
        const val TAG = "DialogConfirmRewardInterstitial"
        @JvmStatic
        fun newInstance(msg: String): DialogConfirmRewardInterstitial {
           return DialogConfirmRewardInterstitial().apply {
               arguments = Bundle().apply { putString(KEY_TITTLE, msg) }
           }
        }
        const val KEY_TITTLE = "key_title"


    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending ticks so they no longer write to the views or fire onShowAd after
        // destruction.
        countDownTimer?.cancel()
        countDownTimer = null
        binding.progressBar.progress = 0
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()  // cancel the timer when the app is paused
        countDownTimer = null
    }
    override fun onResume() {
        super.onResume()
        AppSessionMng.getInstance().autoPlay = false
        // Recreate the timer with the remaining time when the app is resumed
        if (timeRemaining > 0) {
            createTimer(timeRemaining)
        }
    }
   /**
    * Resuming passes the saved whole seconds, so a pause with 2300 ms left stores 3 and restarts
    * with a full 3000 ms; ticks arrive every 50 ms.
    */
   private fun createTimer(time: Long) {
        countDownTimer = object : CountDownTimer(time * 1000, 50) {
            override fun onTick(millisUnitFinished: Long) {
                // Integer division plus one rounds up: 4970 ms gives 5 and 999 ms gives 1, so the
                // labels count 5 down to 1 and never show 0 while ticking.
                timeRemaining = millisUnitFinished / 1000 + 1  // get the remaining time in seconds
                binding.tvTimeRemain.text = timeRemaining.toString()
                binding.tvTimeUnlock.text = timeRemaining.toString()
                // The max stays at the full 5 even after a shortened resume, so the bar keeps the
                // same scale throughout.
                binding.progressBar.max = COUNT_DOWN_TIMER.toInt()
                binding.progressBar.progress = timeRemaining.toInt()
            }

            // Empties the bar, closes the dialog, then hands control to onShowAd.
            override fun onFinish() {
                binding.progressBar.progress = 0
                dialog?.dismiss()
                onShowAd?.invoke()
            }
        }
        countDownTimer?.start()
    }
    override fun setup() {
        setUpView()
        // Either skip button notifies onSkipAd before dismissing; dismissAllowingStateLoss does
        // not throw if the host state was already saved.
        binding.btnSkip.setSafeClickListener {
            onSkipAd?.invoke()
            dismissAllowingStateLoss()
        }

        binding.btnSkip2.setSafeClickListener {
            onSkipAd?.invoke()
            dismissAllowingStateLoss()
        }
    }

    private fun setUpView() {
        // requireArguments throws when the dialog was not built through newInstance; a missing or
        // empty title falls back to the stock reward message.
        val title = requireArguments().getString(KEY_TITTLE, "")
        binding.firstMessage.text = title.ifEmpty {
            getString(R.string.reward_download_messsage)
        }
        binding.btnSkip.text = getString(R.string.ironSource_bannerSkip)
    }
}

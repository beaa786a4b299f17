/*
 * Shows a loading dialog that the user cannot cancel, with a transparent window background; after
 * a fixed number of seconds it fires a timeout callback and closes itself. showDialog adds at most
 * one instance under a fixed tag and dismissDialog removes it; both find it through the
 * FragmentManager. onCreateDialog starts a CountDownTimer whose ticks record the whole seconds
 * left. onPause cancels the timer and onResume starts a new one from that recorded value, so a
 * pause does not restart the full countdown.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorbevel.best_ringtone.free2017.databinding.DialogLoadingAdBinding
import logging.DebugLogger as AppLogger

class AdsLoadingDialog : DialogFragment() {
    var onTimeOut: (() -> Unit)? = null
    private var timeRemaining = 0
    private var countDownTimer: CountDownTimer? = null

    /**
     * Converts seconds to milliseconds and ticks once per second; onTick floors the remainder, so
     * 3500 ms left stores 3.
     */
    private fun createTimer(time: Int) {
        val milliseconds = time * 1000L
        try {
            countDownTimer = object : CountDownTimer(milliseconds, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    timeRemaining = (millisUntilFinished / 1000).toInt()
                }

                // Runs onTimeOut before dismissing, and dismissAllowingStateLoss lets the
                // dismissal go through even after the host has saved its state.
                override fun onFinish() {
                    setCanCallback(false)
                    onTimeOut?.invoke()
                    dismissAllowingStateLoss()
                }
            }
            countDownTimer?.start()
        } catch (e: IllegalStateException) {
            AppLogger.error("Error LoadingAdsDialog createTimer")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)
        val binding = DialogLoadingAdBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        val dialog = builder.create()
        builder.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        // Turning off cancelling on both the fragment and the dialog means back presses and
        // outside touches do not close it, so only the timer or dismissDialog ends it.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        setCanCallback(true)
        createTimer(TIME_OUT_LOADING)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // While no tick has been recorded the value is 0, so no timer is started here.
        if (timeRemaining > 0) createTimer(timeRemaining)
    }

    companion object {
        private const val LOADING_TAG = "AdsLoadingDialog"
        private const val TIME_OUT_LOADING = 7 // seconds
        private var canCallback = true

        fun showDialog(fragmentManager: FragmentManager, onTimeOut: (() -> Unit)?) {
            try {
                // A fragment already under the tag means a dialog is showing, so a second call
                // adds nothing and its onTimeOut is dropped; a tag held by another type fails the
                // cast and is logged by the general catch.
                val previousDialog = fragmentManager.findFragmentByTag(LOADING_TAG) as AdsLoadingDialog?
                if (previousDialog == null) {
                    AdsLoadingDialog().apply {
                        this.onTimeOut = onTimeOut
                        show(fragmentManager, LOADING_TAG)
                    }
                }
            } catch (e: IllegalArgumentException) {
                AppLogger.error("Error $LOADING_TAG: ${e.message}")
            } catch (e: Exception) {
                AppLogger.error("Error $LOADING_TAG: ${e.message}")
            }
        }


        fun dismissDialog(fragmentManager: FragmentManager) {
            try {
                val previousDialog = fragmentManager.findFragmentByTag(LOADING_TAG) as AdsLoadingDialog?
                if (previousDialog != null) {
                    previousDialog.dismissAllowingStateLoss()
                }
            } catch (e: IllegalArgumentException) {
                AppLogger.error("Error $LOADING_TAG: ${e.message}")
            } catch (e: Exception) {
                AppLogger.error("Error $LOADING_TAG: ${e.message}")
            }
        }

        fun setCanCallback(value: Boolean) {
            canCallback = value
        }
    }
}

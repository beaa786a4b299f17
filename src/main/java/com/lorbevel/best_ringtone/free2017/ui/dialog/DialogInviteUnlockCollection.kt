/*
 * Shows a dialog that invites the user to watch an ad to unlock a collection, with a countdown
 * that starts the ad on its own. onCreateDialog builds the window and starts a 5-second
 * CountDownTimer. Each tick stores the whole seconds left and updates the label, and when the
 * timer finishes the dialog is dismissed and onShowAd runs. onPause cancels the timer, and
 * onResume restarts it from timeRemaining when that is above zero, so the countdown holds while
 * the fragment is not resumed. Skip runs onSkipAd and dismisses without any ad.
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
import com.lorbevel.best_ringtone.free2017.data.AppPreferences
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteUnlockCollectionBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener

class DialogInviteUnlockCollection : BaseDialog<DialogInviteUnlockCollectionBinding>() {
    var onShowAd: (() -> Unit)? = null
    var onSkipAd: (() -> Unit)? = null
    /**
     * Whole seconds left, rounded up; kept across a pause so onResume can restart the countdown
     * from it.
     */
    private var timeRemaining: Long = 0L
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutRes(): Int = R.layout.dialog_invite_unlock_collection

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

        // An outside touch does not close the dialog, so the countdown or Skip decides the
        // outcome.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.attributes.windowAnimations = R.style.DialogTheme

        createTimer(COUNT_DOWN_TIMER)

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
        AppPreferences.getInstance().isShowingDialogInviteShown = false
        if (timeRemaining > 0) createTimer(timeRemaining)
    }

    private fun createTimer(seconds: Long) {
        // With a 50 ms interval, the label refreshes many times a second but only changes when the
        // second count does.
        countDownTimer = object : CountDownTimer(seconds * 1000, 50) {
            override fun onFinish() {
                dialog?.dismiss()
                onShowAd?.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 4,950 ms left gives 4 + 1 = 5, and 10 ms gives 0 + 1 = 1, so the
                // label never shows 0 before the timer finishes.
                timeRemaining = (millisUntilFinished / 1000) + 1
                binding.tvAdWillStart.text = "${getString(R.string.will_start)} $timeRemaining seconds"
            }
        }
        countDownTimer?.start()
    }

    override fun setup() {
        // Missing or empty values fall back to default strings; requireArguments throws if no
        // bundle was set, which create always supplies.
        val des = requireArguments().getString(KEY_DES, "")
        val title = requireArguments().getString(KEY_TITLE, "")
        binding.run {
            firstMessage.text = if (des.isEmpty()) getString(R.string.append_unlock) else des
            tvTitle.text = if (title.isEmpty()) getString(R.string.thank_you) else title
            tvAdWillStart.text = getString(R.string.will_start)
            btnSkip.text = getString(R.string.skip)

            btnSkip.setSafeClickListener {
                onSkipAd?.let { it() }
                dismiss()
            }

        }
    }

    companion object {
        const val TAG = "DialogInviteUnlockCollection"
        const val COUNT_DOWN_TIMER = 5L
        const val KEY_DES = "key_des"
        const val KEY_TITLE = "key_title"

        /**
         * Stores the title and the description under separate keys that setup reads back.
         */
        fun create(tittle: String, des: String): DialogInviteUnlockCollection {
            val dialog = DialogInviteUnlockCollection()
            val bundle = Bundle()
            bundle.putString(KEY_DES, des)
            bundle.putString(KEY_TITLE, tittle)
            dialog.arguments = bundle
            return dialog
        }

        @JvmStatic
        fun newInstance(tittle: String, des: String): DialogInviteUnlockCollection {
            return create(tittle, des)
        }

    }

}

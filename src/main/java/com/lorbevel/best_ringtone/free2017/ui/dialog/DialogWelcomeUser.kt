/*
 * Shows a two-step welcome-back dialog. btnNext swaps in the sale banner text and image and starts
 * observing the native welcome ad, and btnContinue hands control to the caller's onConfirm. On
 * view creation it logs the screen and stores today's day of month. On view destruction it
 * destroys the welcome ad. If no ad was shown and AdConfig.consentGiven is false, it then requests
 * a new ad.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import app.ads.AdIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogWelcomUserBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.tp.tracking.event.ScreenName
import app.ads.config.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.tracking.FirebaseAnalyticHelper
import java.util.Calendar

class DialogWelcomeUser : Hilt_DialogWelcomeUser<DialogWelcomUserBinding>() {
    /**
     * Invoked null-safely, so when the callback is unset the continue button does nothing.
     */
    var onConfirm: (() -> Unit)? = null
    /**
     * Becomes true only after showNativeAd runs in the observer, and onDestroyView reads it.
     */
    var didShowNativeAd = false
    override fun getLayoutRes(): Int = R.layout.dialog_welcom_user

    override fun onDestroyView() {
        super.onDestroyView()
        admanager.destroyNativeWelcome()
        // For example, if the user never pressed next, or no ad arrived, and consent is false, a
        // fresh native ad is requested.
        if (!didShowNativeAd && !AdConfig.consentGiven) {
            admanager.loadNativeWelcome(AdIds.nativeEighthId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips logging when the fragment is no longer attached to an activity.
        if (activity != null) {
            FirebaseAnalyticHelper.getInstance().logScreenView("WelcomeBackScreen")
        }
    }

    private fun loadNativeAd() {
        // The observer is bound to the view lifecycle, so it stops receiving ads when the view is
        // destroyed.
        admanager.nativeWelcomeLive.observe(viewLifecycleOwner) { nativeAd ->
            if (activity == null || nativeAd == null) return@observe
            binding.layoutAds.visibility = View.VISIBLE
            val nativeView =
                LayoutInflater.from(activity).inflate(R.layout.layout_native_ad_medium, null)
            // Ignores the update unless the layout's root view is a NativeAdView.
            if (nativeView !is NativeAdView) return@observe
            admanager.showNativeAd(
                adView = nativeView,
                container = binding.layoutAds,
                nativeAd = nativeAd,
                idAdTracking = AdIds.interId,
                impressionPositon = "welcome_back"
            )
            didShowNativeAd = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setSafeClickListener {
            // Switches the dialog to its second step, and only this step tries to show an ad.
            binding.image.setImageResource(R.drawable.image_sale_banner)
            binding.btnNext.isVisible = false
            binding.btnContinue.isVisible = true
            binding.title.text = getString(R.string.title_dialog_welcome_user)
            binding.subtitle.text = getString(R.string.subtitle_dialog_welcome_user)
            loadNativeAd()
        }
        binding.btnContinue.setSafeClickListener {
            onConfirm?.invoke()
        }
        // Launching on Dispatchers.Main posts the work to the main thread instead of running it
        // inline.
        MainScope().launch(Dispatchers.Main) {
            eventTrackingManager.logGoToScreen(ScreenName.WELCOME_BACK.value)
            // Stores only the day of month, 1 to 31, so on the 5th of any month it stores 5.
            preferencesNew.lastDayOpenAppShowWelcome =
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        }
    }

    companion object {
        const val TAG = "DialogRequireNotification"
        @JvmStatic
        fun newInstance(onConfirm: (() -> Unit)?) = createWithConfirm(onConfirm)
        fun createWithConfirm(onConfirm: (() -> Unit)?) = DialogWelcomeUser().apply {
            // The lambda parameter shadows the property, so the this@apply qualifier is needed to
            // assign it to the new instance.
            this@apply.onConfirm = onConfirm
        }
    }
}

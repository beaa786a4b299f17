/*
 * Shows an age-range picker that stores the chosen range and then calls a confirm callback, while
 * placing native ads in a shared container. Tapping a range restyles all five buttons, records the
 * age in the app session and starts a three-second countdown that ends in executeNextAction. The
 * first tap also logs the AGE2 screen, starts the intro-2 ad load and may add the second native
 * ad. The first native ad is shown as soon as its LiveData delivers it, while the second is only
 * cached until a range is picked. EventBus ShowState events hide or show the ad container for as
 * long as the dialog is between onCreate and onDestroy.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import app.ads.AdIds
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.databinding.DialogAnswerAgeBinding
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.tp.inappbilling.utils.clearTextGradient
import com.tp.inappbilling.utils.setTextGradient
import com.tp.inappbilling.utils.show
import com.tp.tracking.event.ScreenName
import app.ads.config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import events.ShowState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.tracking.FirebaseAnalyticHelper

@AndroidEntryPoint
class DialogAge : Hilt_DialogAge<DialogAnswerAgeBinding>() {

    companion object {
        const val TAG = "DialogAge"
        /**
         * Shared by every instance through the companion; the shown code only ever sets it to
         * true, in onDestroy.
         */
        private var isDestroyDialogAge = false

        @JvmStatic
        fun newInstance(onConfirm: (() -> Unit)?, onDeny: (() -> Unit)?): DialogAge {
            return DialogAge().apply {
                this.onConfirm = onConfirm
                this.onDeny = onDeny
            }
        }
    }

    private var countdownJob: Job? = null
    /**
     * Controls the Continue button: while false, a tap only shows the toast, and once true, a tap
     * proceeds.
     */
    private var didSelectedAge = false

    /**
     * Both ads stay null until their observers deliver one, and onDestroyView treats null as
     * "never shown" when it reports to the ad manager.
     */
    private var nativeAge: NativeAd? = null
    private var nativeAgeSecond: NativeAd? = null

    var onConfirm: (() -> Unit)? = null
    var onDeny: (() -> Unit)? = null

    private var toastJob: Job? = null

    /**
     * Holds the value passed by the last tapped button, for example "2534", and is empty until a
     * range is picked; executeNextAction saves it to preferences.
     */
    private var age = ""

    /**
     * Each of these one-shot flags is checked with getAndSet(true): only the first call sees false
     * and acts, and every later call sees true and skips.
     */
    private val isTrackingAge2 = AtomicBoolean(false)
    private val isLoadAdIntro2 = AtomicBoolean(false)
    private val isLogTracking = AtomicBoolean()
    private val isAddNativeAge2 = AtomicBoolean(false)

    override fun getLayoutRes(): Int {
        return R.layout.dialog_answer_age
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        isDestroyDialogAge = true
        admanager.destroyNativeAge()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        admanager.setNativeBackupAd(
            null
        )
        cancelCountdown() // Đảm bảo coroutine Job bị hủy khi Fragment bị hủy
        onConfirm = null
        onDeny = null

        // For each ad slot whose ad never arrived, reports it as not shown (false for slot 1, true
        // for slot 2), but only for users who have not purchased and when consentGiven is off.
        if (nativeAge == null && !billingManager.isPurchased() && !AdConfig.consentGiven) {
            admanager.trackNativeAgeShow(
                false
            )
        }
        if (nativeAgeSecond == null && !billingManager.isPurchased() && !AdConfig.consentGiven) {
            admanager.trackNativeAgeShow(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()
        // Skips logging when the fragment is not attached to an activity.
        if (getActivity() == null) return
        FirebaseAnalyticHelper.getInstance().logScreenView("UserAgeScreen")
        // The screen view is logged on every resume, but the AGE1 event only on the first resume
        // of this instance.
        if (!isLogTracking.getAndSet(
                true
            )
        ) eventTrackingManager.logGoToScreen(
            ScreenName.AGE1.value
        )
    }

    @Subscribe
    fun onShowOpenAds(event: ShowState) {
        // While an open ad is on screen, the native ad container is gone, and it becomes visible
        // again when that ad closes.
        if (event.isShow) {
            hideView(binding.layoutAdsAb)
        } else {
            showView(binding.layoutAdsAb)
        }
    }

    /**
     * Every button in setup passes the same string for both the local age and the session age.
     */
    private fun onAgeSelected(view: TextView, ageStr: String, ageFirebase: String) {
        setBackgroundSelected(view)
        age = ageStr
        appSessionApp.setUserAge(
            ageFirebase
        )

        startAutoNextCountdown()
    }

    private fun showAutoDismissToastWithCoroutine() {
        // Hủy toastJob cũ nếu có
        toastJob?.cancel()
        // Cancelling the earlier job first means a repeated tap restarts the three-second window,
        // so an older job cannot hide the toast early. The job runs in the view lifecycle scope,
        // so it ends with the view.
        toastJob = viewLifecycleOwner.lifecycleScope.launch {
            binding.layoutToast.show()
            delay(3000.milliseconds)
            binding.layoutToast.hide()
        }
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null

        // getString needs an attached context, and this runs from onDestroyView as well as from
        // taps.
        if (context != null) {
            binding.tvContinue.text = getString(R.string.continue_next)
        }
    }

    private fun startAutoNextCountdown() {
        cancelCountdown() // Đảm bảo job cũ bị hủy trước khi bắt đầu job mới

        // The label reads "(3)", "(2)" and "(1)" one second apart, and executeNextAction runs
        // after the third delay, about three seconds after the tap. A new selection cancels this
        // job and starts over.
        countdownJob = viewLifecycleOwner.lifecycleScope.launch {
            for (i in 3 downTo 1) {
                val baseText = getString(R.string.continue_next)
                binding.tvContinue.text = "$baseText ($i)"
                delay(1000)
            }
            // Sau khi đếm ngược xong, gọi executeNextAction()
            executeNextAction()
        }
    }

    /**
     * Both the finished countdown and the Continue button reach this method, and it hides any
     * visible toast before handing off.
     */
    private fun executeNextAction() {
        // Hủy toast đang hiển thị
        toastJob?.cancel()
        binding.layoutToast.hide()

        preferencesNew.ageUser = age
        onConfirm?.invoke()
    }

    private fun backGroundChoose(view: View) {
        view.setBackgroundResource(R.drawable.bg_ellipse_item_age)
    }

    private fun backGroundNotChoose(view: View) {
        view.setBackgroundResource(R.drawable.bg_normal_item_age)
    }

    private fun setTextColorDefault(view: TextView) {
        view.clearTextGradient()
    }

    private fun setTextColorSelected(view: TextView) {
        if (activity != null) {
            // Applies the gradient only while an activity is attached, so a detached view keeps
            // its default text colour.
            view.setTextGradient(
                intArrayOf(
                    R.color.wave_pink,
                    R.color.wave_purple,
                    R.color.wave_blue
                )
            )
        }
    }

    /**
     * Brings all five buttons back to the unselected look, so only the view styled afterwards
     * appears chosen.
     */
    private fun resetDefaultBackground() {
        backGroundNotChoose(binding.btnAgeOne)
        backGroundNotChoose(binding.btnAgeTow)
        backGroundNotChoose(binding.btnAgeThree)
        backGroundNotChoose(binding.btnAgeFour)
        backGroundNotChoose(binding.btnAgeFive)

        hideView(binding.imgChooseTwo)
        hideView(binding.imgChooseThree)
        hideView(binding.imgChooseFour)
        hideView(binding.imgChooseOne)
        hideView(binding.imgChooseFive)

        binding.btnAgeOne.typeface = Typeface.DEFAULT
        binding.btnAgeTow.typeface = Typeface.DEFAULT
        binding.btnAgeThree.typeface = Typeface.DEFAULT
        binding.btnAgeFour.typeface = Typeface.DEFAULT
        binding.btnAgeFive.typeface = Typeface.DEFAULT

        setTextColorDefault(binding.btnAgeOne)
        setTextColorDefault(binding.btnAgeTow)
        setTextColorDefault(binding.btnAgeThree)
        setTextColorDefault(binding.btnAgeFour)
        setTextColorDefault(binding.btnAgeFive)
    }

    /**
     * Resetting must come before restyling, otherwise the previous choice would stay highlighted.
     */
    private fun setBackgroundSelected(view: TextView) {
        toastJob?.cancel()
        binding.layoutToast.hide()

        didSelectedAge = true
        binding.btnContinue.visibility = View.VISIBLE
        binding.tvContinue.alpha = 1f

        resetDefaultBackground()
        backGroundChoose(view)

        setTextColorSelected(view)

        view.typeface = Typeface.DEFAULT_BOLD

        // Matches the tapped button's id to its checkmark image; an id not listed here shows no
        // checkmark.
        when (view.id) {
            R.id.btn_age_one -> {
                showView(binding.imgChooseOne)
            }

            R.id.btn_age_tow -> {
                showView(binding.imgChooseTwo)
            }

            R.id.btn_age_three -> {
                showView(binding.imgChooseThree)
            }

            R.id.btn_age_four -> {
                showView(binding.imgChooseFour)
            }

            R.id.btn_age_five -> {
                showView(binding.imgChooseFive)
            }
        }

        // Does nothing if the second ad has not arrived yet. Otherwise the ad is added on the
        // first call only, so later taps do not add it again.
        showNativeAge2AdsLayout(
            nativeAgeSecond
        )

        if (!isTrackingAge2.getAndSet(
                true
            )
        ) eventTrackingManager.logGoToScreen(
            ScreenName.AGE2.value
        )
        // Starts the intro-2 load at most once per instance, on the first selection.
        if (!isLoadAdIntro2.getAndSet(
                true
            )
        ) loadNativeIntro2()
    }

    private fun setup() {
        resetDefaultBackground()

        binding.tvContinue.setTextGradient(
            intArrayOf(
                R.color.colorPrimary60,
                R.color.colorPrimary40
            )
        )

        setupObserver()

        binding.btnAgeOne.setSafeClickListener {
            onAgeSelected(binding.btnAgeOne, "18", "18")
        }

        binding.btnAgeTow.setSafeClickListener {
            onAgeSelected(binding.btnAgeTow, "1824", "1824")
        }

        binding.btnAgeThree.setSafeClickListener {
            onAgeSelected(binding.btnAgeThree, "2534", "2534")
        }

        binding.btnAgeFour.setSafeClickListener {
            onAgeSelected(binding.btnAgeFour, "3544", "3544")
        }

        binding.btnAgeFive.setSafeClickListener {
            onAgeSelected(binding.btnAgeFive, "45", "45")
        }

        // With a range chosen, the pending countdown is cancelled before proceeding at once;
        // without one, only the toast appears.
        binding.btnContinue.setSafeClickListener {
            if (didSelectedAge) {
                cancelCountdown()
                executeNextAction()
            } else {
                showAutoDismissToastWithCoroutine()
            }
        }

        // The ad container is hidden only for purchased users or when AdConfig.consentGiven is set
        if (!billingManager.isPurchased() && !AdConfig.consentGiven) return

        // Reached only for purchased users or when consentGiven is set.
        binding.layoutAdsAb.hide()
    }

    private fun setupObserver() {
        // With consentGiven set, neither observer is attached, so neither ad field is ever filled
        // and no native ad is shown.
        if (AdConfig.consentGiven) return

        admanager.nativeAge1Live.observe(viewLifecycleOwner) { ad ->
            if (ad == null) return@observe

            this.nativeAge = ad

            showNativeAge1AdsLayout(ad)
        }

        admanager.nativeAge2Live.observe(viewLifecycleOwner) { ad ->

            if (ad == null) return@observe

            this.nativeAgeSecond = ad
        }
    }

    private fun showNativeAge1AdsLayout(nativeAd: NativeAd?) {
        // Checks the remote flag and that an activity is attached, and only then makes the
        // container visible.
        if (!AdConfig.nativeAge1Allowed) return
        val activity = activity ?: return
        showView(binding.layoutAdsAb)
        // Inflated without a parent. If the root is not a NativeAdView, the safe cast gives null
        // and the container stays visible but empty.
        val nativeAdView = LayoutInflater.from(activity)
            .inflate(R.layout.native_admod_age1, null) as? NativeAdView

        if (nativeAdView != null && nativeAd != null) {
            admanager.showNativeAd(
                nativeAdView, binding.layoutAdsAb, nativeAd,
                AdIds.openAdAltId, "age1", true
            )
        }
    }

    private fun showNativeAge2AdsLayout(nativeAd: NativeAd?) {
        // Returns early when the slot is disabled or no ad has been cached yet, so a later tap can
        // still show it once the ad arrives.
        if (!AdConfig.nativeAge2Allowed || nativeAd == null) return
        val activity = activity ?: return
        showView(binding.layoutAdsAb)
        val nativeAdView = LayoutInflater.from(activity)
            .inflate(R.layout.native_admod_age2, null) as? NativeAdView

        if (nativeAdView != null) {
            if (!isAddNativeAge2.getAndSet(true)) {
                admanager.showNativeAd(
                    nativeAdView,
                    binding.layoutAdsAb,
                    nativeAd,
                    AdIds.interConstId,
                    "age2",
                    true
                )
            }
        }
    }

    private fun showView(textView: View) {
        textView.visibility = View.VISIBLE
    }

    private fun hideView(textView: View) {
        textView.setVisibility(View.GONE)
    }

    private fun loadNativeIntro2() {
        if (billingManager.isPurchased()) return

        // Loads only for non-purchased users without consent given, with canRequestAds and
        // nativeIntro2Allowed on, and never for a special onboarding type.
        if (!AdConfig.canRequestAds || AdConfig.consentGiven || !AdConfig.nativeIntro2Allowed) return

        // The cast is unchecked: a config of any other type throws ClassCastException here.
        val commonInfo =
            configManager.getConfig() as CommonInfo
        // Skips loading for countries that getSpecialOnboarding flags, using the country stored in
        // preferences.
        if (commonInfo.getSpecialOnboarding(preferencesNew.country)) return

        AppLogger.logInfo("NativeListLoader ====== Start loading NATIVE_Intro2: ${AdIds.interThirdId}")
        admanager.loadNativeIntro2(AdIds.interThirdId)
    }
}

/*
 * Turns each splash navigation event into work on the activity. The ad destination opens the start
 * flow, and home finishes onboarding, frees native ads, loads content and shows the ringtone
 * preview. Loading and age selection advance onboarding, and permission shows the loading
 * fragment. The collector reads and writes the activity's preferences, view models, ad manager and
 * tracking manager directly.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.LoadingHomeFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingFragment
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.NativeAdSlot
import com.lorbevel.best_ringtone.free2017.utils.extensions.hideView
import ads2.DataBucketTrackingManager
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingNavCollector(
    private val activity: SplashActivity,
) : FlowCollector<SplashDestination> {
    /**
     * Flow collectors receive emissions one at a time, so the next destination is handled only
     * after this handler returns.
     */
    override suspend fun emit(value: SplashDestination) {
        handleNavEvent(value)
    }

    private suspend fun handleNavEvent(destination: SplashDestination) {
        when (destination) {
            SplashDestination.AdsDestination -> activity.processOpenStartActivity()
            SplashDestination.HomeDestination -> {
                activity.preferencesNew.isFinishOnBoarding = true
                // Onboarding is flagged as finished first. Then the six category and mood native
                // ad slots are destroyed by key, passed as a vararg through the spread operator.
                activity.admanager.destroyNativeByKeys(
                    *arrayOf(
                        NativeAdSlot.NATIVE_CATE_1.value,
                        NativeAdSlot.NATIVE_CATE_2.value,
                        NativeAdSlot.NATIVE_CATE_3.value,
                        NativeAdSlot.NATIVE_MOOD_1.value,
                        NativeAdSlot.NATIVE_MOOD_2.value,
                        NativeAdSlot.NATIVE_MOOD_3.value,
                    ),
                )
                val country = activity.preferencesNew.country
                // The country stored in preferences picks the site group, which only the home page
                // load receives. The preview fetch gets just the selected category and mood
                // parameters.
                val siteGroup = activity.configManager.commonInfo.getSupportRingSiteGroup(country)
                activity.viewModel.fetchRingtonePreviewOnboarding(
                    activity.preferencesNew.selectedOnboardingCategoriesParam,
                    activity.preferencesNew.selectedOnboardingMoodsParam
                )
                activity.viewModel.loadHomePage(
                    activity.preferencesNew.selectedOnboardingCategoriesParam,
                    activity.preferencesNew.selectedOnboardingMoodsParam,
                    siteGroup
                )
                // The onboarding pager is hidden before the ringtone preview fragment is loaded.
                with(activity.binding) {
                    viewPagerOnboarding.hideView()
                }
                activity.loadFragment(RingtoneOnboardingFragment.newInstance())
            }

            SplashDestination.LoadingDestination -> {
                activity.nextOnboard()
            }

            SplashDestination.PermissionDestination -> {
                activity.loadFragment(LoadingHomeFragment.newInstance())
            }

            is SplashDestination.OnboardingDestination -> {
                val ageUser = activity.onboardingViewModel.selectedAge.value
                // When no age is selected, the stored age fields stay unchanged, yet
                // isSuccessSelectAge is still set to true below. A non-numeric age string such as
                // "abc" stores 0 as ageUserPersonal, while "25" stores 25.
                if (ageUser != null) {
                    activity.preferencesNew.apply {
                        this.ageUser = ageUser
                        ageUserPersonal = ageUser.toIntOrNull() ?: 0
                    }
                }
                activity.preferencesNew.isSuccessSelectAge = true
                // The age range from the view model goes to the event tracker and into the
                // tp_range_age common property. The user segment is then computed before
                // onboarding advances.
                val range = activity.viewModel.ageUser()
                activity.eventTrackingManager.setAgeUser(range)
                DataBucketTrackingManager.updateCommonProperties(mapOf("tp_range_age" to range))
                activity.viewModel.typeUserSegment(activity.eventTrackingManager)
                activity.nextOnboard()
            }
        }
    }
}

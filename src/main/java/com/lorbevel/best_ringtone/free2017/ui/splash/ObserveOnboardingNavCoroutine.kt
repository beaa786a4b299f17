/*
 * Routes each onboarding navigation event to OnboardingNavCollector, suspending until collection
 * ends.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

internal suspend fun observeOnboardingNavCoroutine(activity: SplashActivity) {
    activity.onboardingViewModel.navEvent.collect(OnboardingNavCollector(activity))
}

/*
 * Logs a screen-view event the first time the pager selects an age, category or mood onboarding
 * page.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lorbevel.best_ringtone.free2017.ui.splash.age.OnboardingAgeFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.category.OnboardingCategoryFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.mood.OnboardingMoodFragment

internal class OnboardingPageCallback(
    private val fragmentsList: List<Fragment>,
    private val activity: SplashActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // getOrElse yields null for a position outside the list. Null matches no branch, so
        // out-of-range positions and other fragment types log nothing.
        when (fragmentsList.getOrElse(position) { null }) {
            is OnboardingAgeFragment -> {
                // getAndSet(true) returns the previous value atomically. Each screen name is
                // therefore logged only while its activity flag was still false, and revisiting
                // the page logs nothing.
                if (!activity.isTrackingAge1.getAndSet(true)) {
                    activity.eventTrackingManager.logGoToScreen("age1")
                }
            }

            is OnboardingCategoryFragment -> {
                if (!activity.isTrackingCategory1.getAndSet(true)) {
                    activity.eventTrackingManager.logGoToScreen("onboarding_category1")
                }
            }

            is OnboardingMoodFragment -> {
                if (!activity.isTrackingMood1.getAndSet(true)) {
                    activity.eventTrackingManager.logGoToScreen("onboarding_mood_1")
                }
            }
        }
    }
}

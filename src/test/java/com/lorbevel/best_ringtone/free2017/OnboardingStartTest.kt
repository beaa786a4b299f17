package com.lorbevel.best_ringtone.free2017

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogWelcomeUser
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivity
import com.lorbevel.best_ringtone.free2017.ui.splash.age.OnboardingAgeFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.category.OnboardingCategoryFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.mood.OnboardingMoodFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.LoadingHomeFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneCardFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program's start as a user meets it: the launcher, the onboarding steps with the user's own
 * taps, and MainActivity on its home tab; and a returning user, who goes straight home.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStartTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The splash countdowns run on Dispatchers.Default, in real time: with no ad to show they
     * leave after about 13 s. The main looper runs until [done] holds, for at most 30 s.
     */
    private fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) settle(1, 10)
    }

    private fun mainStarted() = shadowOf(app).peekNextStartedActivity() != null

    private fun launch(): SplashActivity {
        AppHost.install()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    private fun openedMain(): MainActivity {
        val next: Intent = shadowOf(app).nextStartedActivity ?: error("MainActivity was not started")
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle(5, 10)
        return main
    }

    private fun assertHomeTab(main: MainActivity) {
        assertEquals(MainHomeAdapter.PAGE_HOME, main.binding.viewPager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment })
    }

    private inline fun <reified T> SplashActivity.shown(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull() ?: error("${T::class.simpleName} not shown")

    private fun RecyclerView.tapFirst() {
        // The lists are diffed off the main thread before their rows appear.
        settleUntil { (adapter?.itemCount ?: 0) > 0 }
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
        getChildAt(0).firstClickable()!!.performClick()
    }

    /** The row's own tap target (a pill inside the row, or the row itself). */
    private fun View.firstClickable(): View? = if (hasOnClickListeners()) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstClickable() } }

    @Test
    fun freshInstallGoesThroughOnboardingToHome() {
        val splash = launch()
        settle(1, 10)
        // The first-start title SplashActivity reads by its number.
        assertEquals(app.getString(R.string.a1_splash_title_new), splash.binding.title.text.toString())
        val pager = splash.binding.viewPagerOnboarding as ViewPager2
        settleUntil { pager.adapter != null }
        settle(2, 10)
        assertEquals(0, pager.currentItem)

        splash.shown<OnboardingAgeFragment>().run { binding.rvAge.tapFirst(); binding.btnContinue.performClick() }
        settle(2, 10)
        assertEquals(1, pager.currentItem)
        splash.shown<OnboardingCategoryFragment>().run { binding.rvCategoryCollapsed.tapFirst(); binding.btnContinue.performClick() }
        settle(2, 10)
        assertEquals(2, pager.currentItem)
        splash.shown<OnboardingMoodFragment>().run { binding.rvMood.tapFirst(); binding.btnContinue.performClick() }
        settle(5, 10)
        splash.shown<RingtoneOnboardingFragment>().binding.tvSkip.performClick()
        settle(2, 10)
        splash.shown<LoadingHomeFragment>()
        settleUntil(::mainStarted)

        assertTrue(RingtonePreferences(app).isFinishOnBoarding)
        assertHomeTab(openedMain())
    }

    /** Picks the first age, category and mood, and waits for the ringtone cards. */
    private fun SplashActivity.toTheCards(): RingtoneOnboardingFragment {
        val pager = binding.viewPagerOnboarding as ViewPager2
        settleUntil { pager.adapter != null }
        settle(2, 10)
        shown<OnboardingAgeFragment>().run { binding.rvAge.tapFirst(); binding.btnContinue.performClick() }
        settle(2, 10)
        shown<OnboardingCategoryFragment>().run { binding.rvCategoryCollapsed.tapFirst(); binding.btnContinue.performClick() }
        settle(2, 10)
        shown<OnboardingMoodFragment>().run { binding.rvMood.tapFirst(); binding.btnContinue.performClick() }
        settle(5, 10)
        return shown<RingtoneOnboardingFragment>().also { f -> settleUntil { (f.binding.viewPager.adapter?.itemCount ?: 0) > 2 } }
    }

    /** A second like, past the double-tap guard but within the first like's wait, does not skip the next card. */
    @Test
    fun aSecondLikeDuringTheWaitDoesNotSkipACard() {
        val cards = launch().toTheCards().binding

        cards.btnLike.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        cards.btnLike.performClick()
        settle(3, 10)
        assertEquals(1, cards.viewPager.currentItem)
    }

    /** The card whose ringtone plays offers pause; paused, it offers play. */
    @Test
    fun thePlayingCardOffersPauseAndThePausedOneOffersPlay() {
        val splash = launch()
        val player = MainApp.getInstance().ringtonePlayer.get()
        AppHost.loopTones(player)
        val cards = splash.toTheCards()
        settleUntil { player.isPlaying() }
        val card = cards.childFragmentManager.fragments.filterIsInstance<RingtoneCardFragment>().first { it.isResumed }
        val icon = { shadowOf(card.binding.btnPlayPause.drawable).createdFromResId }
        assertEquals(R.drawable.ic_pause, icon())
        card.binding.btnPlayPause.performClick()
        settle(1, 10)
        assertEquals(R.drawable.ic_play, icon())
        player.stopPlayer()
    }

    @Test
    fun returningUserGoesStraightHome() {
        // Onboarded earlier today: no welcome-back page.
        RingtonePreferences(app).apply {
            isFinishOnBoarding = true; isSuccessSelectAge = true; firstOpenTime = System.currentTimeMillis()
        }
        launch()
        settleUntil(::mainStarted)
        assertHomeTab(openedMain())
    }

    @Test
    fun aReturningUserOnAnotherDayIsWelcomedBackThenGoesHome() {
        RingtonePreferences(app).apply {
            isFinishOnBoarding = true; isSuccessSelectAge = true
            firstOpenTime = System.currentTimeMillis() - 2 * 86_400_000L; lastDayOpenAppShowWelcome = 0
        }
        val splash = launch()
        settleUntil { splash.supportFragmentManager.fragments.any { it is DialogWelcomeUser } }
        val page = splash.shown<DialogWelcomeUser>().binding
        // The first page offers Next; Continue comes with the second.
        assertTrue(page.btnNext.isShown)
        assertFalse(page.btnContinue.isShown)
        page.btnNext.performClick()
        assertEquals(app.getString(R.string.title_dialog_welcome_user), page.title.text.toString())
        page.btnContinue.performClick()
        settleUntil(::mainStarted)
        assertHomeTab(openedMain())
    }

}

package com.lorbevel.best_ringtone.free2017.ui.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter
import com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailFragment
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragment
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.UserFragment
import com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryFragment
import com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionFragment
import com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistFragment
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel.NavigationEvent2
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileFragment
import com.lorbevel.best_ringtone.free2017.ui.setting.SettingFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.RingServer

/** The home tab and the screens opened from it, against the local ringtone server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensHomeTest {

    private fun settle(seconds: Int = 6) = repeat(seconds * 4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(20)
    }

    /** Runs the looper until [done] holds (or about 15 s of real time have passed). */
    private fun settleUntil(done: () -> Boolean) {
        repeat(150) { if (done()) return; settle(1); Thread.sleep(20) }
    }

    private fun launchMain(): MainActivity {
        AppHost.install()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    private inline fun <reified T> FragmentActivity.last(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().last()

    @Test
    fun tappingATrendingCollectionOpensItsRingtones() {
        val activity = launchMain()
        val home = activity.last<HomeFragment>()
        val strip = home.binding.rvCollectionTrending
        val adapter = strip.adapter!!
        val index = (0 until adapter.itemCount).first {
            adapter.getItemViewType(it) == adapter.getItemViewType(adapter.itemCount - 1)
        }
        strip.scrollToPosition(index)
        settle(1)
        strip.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        settle()

        val detail = activity.last<CollectionDetailFragment>()
        val names = { detail.getRingtoneAdapter()!!.currentList.map { it.name }.filter { it.isNotBlank() } }
        settleUntil { names().isNotEmpty() }
        assertTrue(names().toString(), names().isNotEmpty())
    }

    @Test
    fun seeAllListsTheCollectionsButTheNotificationSounds() {
        val activity = launchMain()
        activity.last<HomeFragment>().binding.tvSeeAll.performClick()
        settle()

        val all = activity.last<ListCollectionFragment>()
        val names = { (all.binding.rvCollection.adapter as ListAdapter<*, *>).currentList.map { (it as ObjectCollection.Collection).name } }
        settleUntil { names().isNotEmpty() }
        // The notification-sounds collection has its own home tab and is kept out of the list.
        assertEquals(listOf("Good Morning", "Party Time"), names())
    }

    @Test
    fun settingsSwitchTurnsTheDownloadNotificationOff() {
        val activity = launchMain()
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_PROFILE
        settle(2)
        activity.last<UserFragment>().binding.settings.performClick()
        settle(2)

        val prefs = MainApp.getInstance().preferencesNew.get()
        val setting = activity.last<SettingFragment>()
        assertEquals(prefs.onNotify, setting.binding.switchShowNotification.isChecked)
        setting.binding.switchShowNotification.isChecked = false
        assertFalse(prefs.onNotify)
    }

    @Test
    fun profileListsOnlyTheFavouriteRingtones() {
        val activity = launchMain()
        runBlocking {
            val dao = MainApp.getInstance().ringtoneDao.get()
            dao.upsertRingtone(Ringtone("r03", "Moonlight Piano", "r03.wav", isFavorite = true))
            dao.upsertRingtone(Ringtone("r08", "Ocean Waves", "r08.wav", isOnline = false))
        }
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_LIBRARY
        settle(2)
        activity.last<LibraryFragment>().binding.layoutFavorite.performClick()
        settle()

        val profile = activity.last<ProfileFragment>()
        val names = { profile.binding.adapter!!.currentList.map { it.name }.filter { it.isNotBlank() } }
        settleUntil { names().isNotEmpty() }
        assertEquals(listOf("Moonlight Piano"), names())
    }

    @Test
    fun artistDetailListsTheRingtonesOfItsHashtag() {
        val activity = launchMain()
        activity.navViewModel.navigateTo(NavigationEvent2.ToArtistDetail(hashtag = "piano", name = "Piano", from = "search"))
        settle()

        val artist = activity.last<DetailArtistFragment>()
        val names = { (artist.binding.rvSearchArtist.adapter as RingtoneAdapter).currentList.map { it.name }.filter { it.isNotBlank() } }
        settleUntil { names().isNotEmpty() }
        assertEquals(listOf("Moonlight Piano"), names())
    }

    companion object {
        private var server: RingServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }
}

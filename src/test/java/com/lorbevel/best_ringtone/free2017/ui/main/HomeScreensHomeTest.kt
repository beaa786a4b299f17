package com.lorbevel.best_ringtone.free2017.ui.main

import android.support.v4.media.MediaMetadataCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ServerTest
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.CategoryAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.isViewLoading
import com.lorbevel.best_ringtone.free2017.ui.adapter.isViewNative
import com.lorbevel.best_ringtone.free2017.ui.alarm.ManageAlarmFragment
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneFragment
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailFragment
import com.lorbevel.best_ringtone.free2017.ui.search.SearchFragment
import com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailFragment
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragment
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.UserFragment
import com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryFragment
import com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionFragment
import com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistFragment
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel.NavigationEvent2
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileFragment
import com.lorbevel.best_ringtone.free2017.ui.setting.SettingFragment
import events.ScrollToPositionEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab and the screens opened from it, against the local ringtone server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensHomeTest : ServerTest() {

    /** Runs the looper until [done] holds (or about 15 s of real time have passed). */
    private fun settleUntil(done: () -> Boolean) {
        repeat(150) { if (done()) return; settle(1); Thread.sleep(20) }
    }

    private fun launchMain(): MainActivity {
        AppHost.install()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(6) }
    }

    private inline fun <reified T> FragmentActivity.last(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().last()

    /** The ringtone rows on screen (ad and loading rows have their own holders), with their ringtones. */
    private fun RecyclerView.rows() = (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it) }
        .filterIsInstance<RingtoneAdapter.RingtoneViewHolder>()
        .map { it to (it.bindingAdapter as RingtoneAdapter).currentList[it.bindingAdapterPosition] }

    @Test
    fun bottomNavigationShowsEachTabAndBackReturnsHome() {
        val activity = launchMain()
        val nav = activity.binding.bottomNavigation
        val tabs = listOf<Pair<Int, Class<*>>>(
            R.id.bottomnav_download to SearchFragment::class.java, R.id.bottomnav_alarm to ManageAlarmFragment::class.java,
            R.id.bottomnav_favorite to LibraryFragment::class.java, R.id.bottomnav_setting to UserFragment::class.java,
            R.id.bottomnav_list to HomeFragment::class.java
        )
        for ((item, page) in tabs) {
            nav.selectedItemId = item
            settle(1)
            val shown = activity.supportFragmentManager.fragments.filter { it.isResumed && tabs.any { t -> t.second == it.javaClass } }
            assertEquals(listOf(page), shown.map { it.javaClass })
            assertTrue(shown.single().requireView().isShown)
        }
        nav.selectedItemId = R.id.bottomnav_favorite
        settle(1)
        activity.onBackPressed()
        settle(1)
        assertEquals(MainHomeAdapter.PAGE_HOME, activity.binding.viewPager.currentItem)
        assertEquals(R.id.bottomnav_list, nav.selectedItemId)
    }

    @Test
    fun homeSectionsEachShowTheirOwnListAndTheHomeListPagesAtItsEnd() {
        val home = launchMain().last<HomeFragment>()
        val tabs = home.binding.tabLayout
        val section = { i: Int -> home.childFragmentManager.findFragmentByTag("f$i") as ListRingtoneFragment }
        val names = { i: Int -> section(i).ringtoneAdapter!!.currentList.filter { !it.isViewNative() && !it.isViewLoading() }.map { it.name } }
        val lists = (0 until tabs.tabCount).map { i ->
            tabs.getTabAt(i)!!.select()
            settleUntil { section(i).isResumed && names(i).isNotEmpty() }
            names(i)
        }
        // Scrolling the home list to its end loads the home site's next page (the page id the splash's home-site load stores),
        // and so on to the last; the answer past it, an empty page, takes the loading row away.
        MainApp.getInstance().appSessionApp.get().setPageId("1")
        tabs.getTabAt(0)!!.select()
        settle(1)
        val loading = { section(0).ringtoneAdapter!!.currentList.any { it.isViewLoading() } }
        repeat(4) {
            val list = section(0).binding.recycleRingtoneCategory
            list.scrollToPosition(0)
            settle(1)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            settle(1)
            settleUntil { !loading() }
        }
        val all = names(0)
        assertTrue(lists[0].toString(), all.size > lists[0].size)
        assertFalse(loading())
        // A far section tab rebuilds the home section; back there, it shows the rows load-more brought.
        tabs.getTabAt(5)!!.select()
        settle(2)
        tabs.getTabAt(0)!!.select()
        settleUntil { runCatching { names(0).isNotEmpty() }.getOrDefault(false) }
        assertEquals(all, names(0))
        assertEquals(6, lists.size)
        assertTrue(lists.toString(), lists.none { it.isEmpty() })
        assertEquals(listOf("Dance Beat", "Happy Whistle", "Morning Bells", "Pop Star Call"), lists[1].sorted())
    }

    @Test
    fun searchTabCategoryListsItsRingtonesPlaysAPreviewAndOpensTheDetail() {
        val activity = launchMain()
        activity.binding.bottomNavigation.selectedItemId = R.id.bottomnav_download
        val categories = activity.last<SearchFragment>().binding.listCategory
        val cats = { (categories.adapter as CategoryAdapter).currentList }
        settleUntil { cats().isNotEmpty() }
        val classic = cats().indexOfFirst { it.name == "Classic" }
        categories.scrollToPosition(classic)
        settle(1)
        categories.findViewHolderForAdapterPosition(classic)!!.itemView.performClick()
        settle(6)

        val category = activity.last<CategoryDetailFragment>()
        assertTrue(category.requireView().isShown)
        val rows = { category.binding.lvRingtone.rows() }
        settleUntil { rows().isNotEmpty() }
        assertEquals(listOf("Classic Phone", "Focus Tone", "Moonlight Piano", "Soft Guitar"), category.ringtoneAdapter!!.currentList.map { it.name }.filter { it != "NativeAd" }.sorted())

        // The play button hands the row's ringtone and url to the player (and its service's media session).
        val (row, ring) = rows().first()
        row.binding.layoutIconLeft.performClick()
        assertEquals(ring.id, category.ringtonePlayer.currentRingtone?.id)
        assertEquals(ring.url, category.ringtonePlayer.getMediaMetadata()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
        settle(2)

        rows().first().first.binding.rowRingtone.performClick()
        settle(2)
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun tappingTrendingCollectionsOneAfterAnotherOpensEach() {
        val activity = launchMain()
        val home = activity.last<HomeFragment>()
        val strip = home.binding.rvCollectionTrending
        val adapter = strip.adapter!!
        val index = (0 until adapter.itemCount).first {
            adapter.getItemViewType(it) == adapter.getItemViewType(adapter.itemCount - 1)
        }
        val open = {
            strip.scrollToPosition(index)
            settle(1)
            strip.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            settle(6)
            activity.supportFragmentManager.fragments.filterIsInstance<CollectionDetailFragment>().lastOrNull()
        }

        val detail = open()!!
        val names = { detail.getRingtoneAdapter()!!.currentList.map { it.name }.filter { it.isNotBlank() } }
        settleUntil { names().isNotEmpty() }
        assertTrue(names().toString(), names().isNotEmpty())

        // Later taps go through the ad manager; with no ad to show, the collection opens all the same.
        activity.onBackPressed()
        settle(2)
        val again = open()
        assertTrue(again != null && again !== detail && again.requireView().isShown)
    }

    @Test
    fun collectionScrollsToTheRingtoneAScrollEventNames() {
        val activity = launchMain()
        activity.navViewModel.navigateTo(
            NavigationEvent2.ToListCollectionDetail(ObjectCollection.Collection(resourceName = "Good Morning", resourceTag = "morning"))
        )
        settle(6)
        val detail = activity.last<CollectionDetailFragment>()
        val rings = { detail.getRingtoneAdapter()!!.currentList }
        settleUntil { rings().isNotEmpty() }
        val list = detail.binding.lvRingtone
        val last = rings().lastIndex
        assertTrue("the last row starts off screen", list.findViewHolderForAdapterPosition(last) == null)

        EventBus.getDefault().post(ScrollToPositionEvent(rings()[last]))
        settle(1)
        assertTrue("the named row is scrolled to", list.findViewHolderForAdapterPosition(last) != null)
    }

    @Test
    fun seeAllListsTheCollectionsButTheNotificationSounds() {
        val activity = launchMain()
        activity.last<HomeFragment>().binding.tvSeeAll.performClick()
        settle(6)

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
        settle(6)

        val profile = activity.last<ProfileFragment>()
        val names = { profile.binding.adapter!!.currentList.map { it.name }.filter { it.isNotBlank() } }
        settleUntil { names().isNotEmpty() }
        assertEquals(listOf("Moonlight Piano"), names())
    }

    @Test
    fun artistDetailListsTheRingtonesOfItsHashtagAndItsRequestButtonNamesTheArtist() {
        val activity = launchMain()
        activity.navViewModel.navigateTo(NavigationEvent2.ToArtistDetail(hashtag = "piano", name = "Piano", from = "search"))
        settle(6)

        val artist = activity.last<DetailArtistFragment>()
        val names = { (artist.binding.rvSearchArtist.adapter as RingtoneAdapter).currentList.map { it.name }.filter { it.isNotBlank() } }
        settleUntil { names().isNotEmpty() }
        assertEquals(listOf("Moonlight Piano"), names())

        settleUntil { artist.binding.tvRequest.isShown }
        assertEquals("Request more ringtones of Piano", artist.binding.tvRequest.text.toString().replace(Regex("[\u2066-\u2069\u200E\u200F\u202A-\u202E]"), ""))
        artist.binding.tvRequest.performClick()
        settle(1)
        assertTrue(artist.childFragmentManager.findFragmentByTag("DialogRequestRingtoneFlow") is com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlow)
    }
}

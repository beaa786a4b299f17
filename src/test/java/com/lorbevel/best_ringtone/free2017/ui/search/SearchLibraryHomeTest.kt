package com.lorbevel.best_ringtone.free2017.ui.search

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.billing.prefs.BillingPreferences
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ServerTest
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.adapter.DiscoverNewAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.SuggestionAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.isViewNative
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlow
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogSentRequestSuccess
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryFragment
import com.lorbevel.best_ringtone.free2017.ui.request_success.RequestSuccessFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search and library tabs of MainActivity against the local ringtone server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchLibraryHomeTest : ServerTest() {

    private fun launchMain(): MainActivity {
        AppHost.install()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(6) }
    }

    private inline fun <reified T> FragmentActivity.last(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun search(activity: MainActivity, word: String): SearchResultFragment {
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_SEARCH
        settle(2)
        activity.last<SearchFragment>().binding.searchView.setQuery(word, true)
        settle(6)
        return activity.last()
    }

    @Test
    fun searchFindsRingtoneByWordOfItsNameAndOtherwiseOffersARequestThatEndsAtHome() {
        val activity = launchMain()
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_SEARCH
        settle(2)
        // The tab's heading stands above its popular words: the first is not drawn under it.
        with(activity.last<SearchFragment>().binding) { assertApart(tvTittleKeyword, listKeyword.getChildAt(0)) }
        val found = search(activity, "piano")
        val names = found.ringtoneAdapter!!.currentList.map { it.name }
        assertTrue(names.toString(), "Moonlight Piano" in names)
        assertEquals(View.GONE, found.binding.textMessage.visibility)

        activity.onBackPressed()
        settle(2)
        val none = search(activity, "zzqx")
        assertTrue(none.ringtoneAdapter!!.currentList.none { it.name.isNotBlank() && !it.isViewNative() })
        assertEquals(View.VISIBLE, none.binding.textMessage.visibility)
        assertEquals(View.VISIBLE, none.binding.btnRequest.visibility)
        // The request button shows with its word and opens the request flow for the searched word.
        val request = none.binding.btnRequest
        assertTrue(request.isShown && request.height >= request.resources.displayMetrics.density * 48)
        assertEquals(activity.getString(R.string.visibleui_request), (request.getChildAt(0) as TextView).text.toString())
        request.performClick()
        settle(1)
        val flow = none.childFragmentManager.findFragmentByTag("DialogRequestRingtoneFlow") as DialogRequestRingtoneFlow
        BillingPreferences(activity).countRequestParkRemind = 1
        flow.binding.edtSongName.setText("Zzqx Song")
        for (step in listOf(flow.binding.btnConfirmRequest, flow.binding.btnPayNow, flow.binding.btnFinish)) {
            step.performClick()
            settle(2)
        }
        (none.childFragmentManager.findFragmentByTag(DialogSentRequestSuccess.TAG) as DialogSentRequestSuccess).binding.btnYes.performClick()
        settle(1)
        // Without the notification permission the question after the request speaks of the request.
        val ask = none.childFragmentManager.findFragmentByTag(DialogConfirmNotifyPermission.TAG) as DialogConfirmNotifyPermission
        assertEquals(activity.getString(R.string.content_rqtone_noti), ask.binding.tvQuestion.text.toString())
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ask.binding.btnYes.performClick()
        settle(2)
        // The success page's "Back to home" leads to the home tab, the results closed.
        (activity.supportFragmentManager.findFragmentByTag("submit_success_tag") as RequestSuccessFragment).binding.btnGoHome.performClick()
        settle(2)
        assertEquals(MainHomeAdapter.PAGE_HOME, activity.binding.viewPager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SearchResultFragment || it is RequestSuccessFragment })
    }

    @Test
    fun typedLettersSuggestRecentSearchesAndServerSuggestionsAndAResultRowOpensTheDetail() {
        val activity = launchMain()
        search(activity, "piano")
        activity.onBackPressed()
        settle(2)

        val tab = activity.last<SearchFragment>()
        val suggestions = tab.binding.listSuggestion.adapter as SuggestionAdapter
        val names = { (0 until 9).mapNotNull { suggestions.getItem(it)?.name } }
        // Under three letters the box looks in the searches kept on the device, from three on it asks the server.
        tab.binding.searchView.setQuery("pi", false)
        settle(2)
        assertEquals(listOf("piano"), names())
        tab.binding.searchView.setQuery("moon", false)
        settle(3)
        assertEquals(listOf("Moonlight Piano"), names())

        tab.binding.listSuggestion.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle(6)
        val result = activity.last<SearchResultFragment>()
        assertEquals(listOf("Moonlight Piano"), result.ringtoneAdapter!!.currentList.map { it.name }.filter { it != "NativeAd" })
        val list = result.binding.rvSearchRing
        val row = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<RingtoneAdapter.RingtoneViewHolder>().first()
        row.binding.rowRingtone.performClick()
        settle(2)
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aLongerDiscoverListShowsSeeAllOnItsLastRowOnly() {
        val activity = launchMain()
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_SEARCH
        settle(2)
        val list = activity.last<SearchFragment>().binding.rvDiscover
        val adapter = list.adapter as DiscoverNewAdapter
        assertTrue(adapter.itemCount > 1)
        // The refreshed list keeps the rows shown and brings one more after them.
        adapter.setDataList(adapter.currentList + Ringtone("x1", "Extra Tone", "x1.wav"))
        settle(1)
        val seeAll = (0 until adapter.itemCount).filter {
            (list.findViewHolderForAdapterPosition(it) as DiscoverNewAdapter.DiscoverNewViewHolder).binding.tvCategory.text ==
                activity.getString(R.string.see_all)
        }
        assertEquals(listOf(adapter.itemCount - 1), seeAll)
    }

    @Test
    fun libraryCountsFollowAFavouriteAndADownload() {
        val activity = launchMain()
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_LIBRARY
        settle(2)
        val library = activity.last<LibraryFragment>()
        assertEquals("0", library.binding.countFavorite.text.toString())
        assertEquals("0", library.binding.countDownload.text.toString())

        val dao = MainApp.getInstance().ringtoneDao.get()
        runBlocking {
            dao.upsertRingtone(Ringtone("r03", "Moonlight Piano", "r03.wav", isFavorite = true))
            dao.upsertRingtone(Ringtone("r08", "Ocean Waves", "r08.wav", isOnline = false))
        }
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_HOME
        settle(1)
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_LIBRARY
        settle(2)
        assertEquals("1", library.binding.countFavorite.text.toString())
        assertEquals("1", library.binding.countDownload.text.toString())
    }

    @Test
    fun libraryDrawsTheRecentlyPlayedRingtonesAsRows() {
        val activity = launchMain()
        runBlocking {
            MainApp.getInstance().ringtoneDao.get().upsertRingtone(Ringtone("05", "Ocean Waves", "05.wav", isRecentPlay = true))
        }
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_LIBRARY
        settle(2)
        val list = activity.last<LibraryFragment>().binding.listRecentPlay
        val row = list.findViewHolderForAdapterPosition(0) as RingtoneAdapter.RingtoneViewHolder
        assertEquals("Ocean Waves", row.binding.nameRing.text.toString())
        assertTrue(row.itemView.isShown && row.itemView.width == list.width && row.itemView.height > 0)
    }

}

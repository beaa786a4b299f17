package com.lorbevel.best_ringtone.free2017

import ads2.AdsSettings
import android.Manifest
import android.accounts.Account
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.AdConfig
import app.billing.prefs.BillingPreferences
import app.prefs.RingtonePreferences
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lorbevel.best_ringtone.free2017.alarm.AlarmReceiver
import com.lorbevel.best_ringtone.free2017.alarm.AlarmRingingService
import com.lorbevel.best_ringtone.free2017.alarm.RescheduleAlarmsWorker
import com.lorbevel.best_ringtone.free2017.ui.adapter.CollectionTrendAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.KeywordsAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.isViewLoading
import com.lorbevel.best_ringtone.free2017.ui.adapter.isViewNative
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmFragment
import com.lorbevel.best_ringtone.free2017.ui.alarm.ManageAlarmFragment
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailRequestFragment
import com.lorbevel.best_ringtone.free2017.ui.detail.SetRingtoneDetailTest
import com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSelectMusicDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogOptionRingtoneSetting
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlow
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneFragment
import com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestFragment
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel.NavigationEvent2
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragment
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.UserFragment
import com.lorbevel.best_ringtone.free2017.ui.search.SearchFragment
import com.lorbevel.best_ringtone.free2017.ui.search.SearchResultFragment
import com.lorbevel.best_ringtone.free2017.ui.setting.PickedGoogleAccount
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivity
import dagger.hilt.EntryPoints
import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The jobs that rest on the ringtone server, each from the program's start (a returning user) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServerJobsStartTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        AdConfig.consentGiven = false // a VIP's ads flag outlives its test
        PickedGoogleAccount.picked = null
    }

    /** Runs the main looper until [done] holds, for at most 30 s of real time. */
    private fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) settle(1, 10)
    }

    /** The launcher's splash for a user onboarded earlier today, then the MainActivity it starts. */
    private fun start(): MainActivity {
        RingtonePreferences(app).apply { isFinishOnBoarding = true; isSuccessSelectAge = true; firstOpenTime = System.currentTimeMillis() }
        // The IAP host an earlier run's splash derived from the config (the client reads it when first made).
        BillingPreferences(app).setIAPServer(server!!.url() + "iap-subcription/rest/")
        AppHost.install()
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        settleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also { settle(5, 10) }
    }

    private inline fun <reified T> FragmentActivity.last(): T = supportFragmentManager.fragments.filterIsInstance<T>().last()

    /** The row at [position], after a layout tall enough to hold every row. */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun MainActivity.searchTab(): SearchFragment {
        binding.viewPager.currentItem = MainHomeAdapter.PAGE_SEARCH
        settle(2, 10)
        return last()
    }

    @Test
    fun trendingWordsShowInSearchAndATappedWordSearchesIt() {
        val main = start()
        val tab = main.searchTab()
        val words = { (tab.binding.listKeyword.adapter as KeywordsAdapter).currentList.map { it.name } }
        settleUntil { words().isNotEmpty() }
        // The server's words, most downloaded first: the tab shows ten.
        assertEquals(listOf("Ana Bell", "Pop", "Calm", "Leo Drum", "Focused", "Classic", "Energetic", "Mia Tone", "Nature", "Refresh"), words())

        tab.binding.listKeyword.row(1).performClick() // the row is its word
        settle(6, 10)
        val found = main.last<SearchResultFragment>().ringtoneAdapter!!.currentList.filter { !it.isViewNative() }.map { it.name }
        assertEquals(listOf("Dance Beat", "Morning Bells", "Pop Star Call"), found.sorted())
    }

    @Test
    fun anArtistFoundBySearchShowsItsRingtoneCountThereAndOnItsPage() {
        val main = start()
        main.searchTab().binding.searchView.setQuery("Mia", true)
        settle(6, 10)
        val section = main.last<SearchResultFragment>().binding.rvSearchRing.row(1)
        val artist = section.findViewById<RecyclerView>(R.id.listArtist)!!.row(0)
        assertEquals("4 ${main.getString(R.string.ringtone)}", artist.findViewById<TextView>(R.id.countSong)!!.text.toString())

        artist.performClick()
        settle(2, 10)
        assertEquals("4 ${main.getString(R.string.txt_ringtones)}", main.last<DetailArtistFragment>().binding.countSong.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeCollectionTilesEachShowTheirOwnPictureAndName() {
        val strip = start().last<HomeFragment>().binding.rvCollectionTrending
        // Each collection tile's colour once its picture has come (the AI tile has a picture of the app's own).
        val tiles = {
            (0 until strip.adapter!!.itemCount).filter { strip.adapter!!.getItemViewType(it) == CollectionTrendAdapter.TYPE_HOLDER_ITEM_COLLECTION }.map { strip.row(it) }
        }
        val colours = { tiles().map { (it.findViewById<ImageView>(R.id.ivCollection)!!.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) } }
        settleUntil { colours().size == 2 && null !in colours() }
        // Good Morning and Party Time: two pictures of two colours, each tile with its name on it.
        assertEquals(colours().toString(), 2, colours().filterNotNull().distinct().size)
        assertEquals(listOf("Good Morning", "Party Time"), tiles().map { it.findViewById<TextView>(R.id.tvName)!!.text.toString() })
    }

    @Test
    fun theHomeListPagesToItsEndWithNoRowTwice() {
        val home = start().last<HomeFragment>()
        val section = home.childFragmentManager.findFragmentByTag("f0") as ListRingtoneFragment
        val names = { section.ringtoneAdapter!!.currentList.filter { !it.isViewNative() && !it.isViewLoading() }.map { it.name } }
        settleUntil { names().isNotEmpty() }
        val list = section.binding.recycleRingtoneCategory
        // Past the home site's last page, further scrolls to the end add nothing.
        repeat(5) { list.scrollToPosition(list.adapter!!.itemCount - 1); settle(3, 10) }
        assertEquals(
            listOf("Bird Song", "Classic Phone", "Dance Beat", "Focus Tone", "Forest Rain", "Funny Duck", "Happy Whistle",
                "Moonlight Piano", "Morning Bells", "Ocean Waves", "Pop Star Call", "Soft Guitar"),
            names().sorted()
        )
    }

    @Test
    fun theDefaultAndANewAlarmKeepTheirDownloadedSoundWhichTheFirstRingPlays() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val main = start()
        main.binding.viewPager.currentItem = MainHomeAdapter.PAGE_ALARM
        val alarms = EntryPoints.get(app, RescheduleAlarmsWorker.AlarmWorkerEntryPoint::class.java).getAlarmRepository()
        val stored = { runBlocking { alarms.observeAlarms().first() } }
        settleUntil { stored().isNotEmpty() }
        val default = stored().single()
        val sound = File(default.localRingtonePath)
        assertTrue(sound.path, sound.isFile)
        assertArrayEquals(URL(server!!.url() + "16_united_states/479_20260109/Unitedstatesmusic260113018.mp3").readBytes(), sound.readBytes())

        // A new alarm with a sound picked from the list is armed before that sound's download ends;
        // its first ring plays the downloaded file.
        val manage = main.last<ManageAlarmFragment>()
        val tab = manage.childFragmentManager.fragments.filterIsInstance<AlarmFragment>().single()
        manage.binding.btnAddAlarm.performClick()
        settle(2, 10)
        val dialog = tab.childFragmentManager.findFragmentByTag(AlarmTimeDialog.TAG) as AlarmTimeDialog
        dialog.binding.itemMusic.performClick()
        settle(2, 10)
        val music = dialog.childFragmentManager.fragments.filterIsInstance<AlarmSelectMusicDialog>().single()
        val sounds = music.binding.rvRepeat.adapter as RingtoneAdapter
        settleUntil { sounds.currentList.any { !it.isViewNative() } }
        val index = sounds.currentList.indexOfFirst { !it.isViewNative() }
        repeat(2) { music.binding.rvRepeat.row(index).findViewById<View>(R.id.rowRingtone)!!.performClick(); settle(1, 10) }
        music.binding.ivSave.performClick()
        settle(1, 10)
        dialog.binding.ivConfirm.performClick()
        val added = { stored().singleOrNull { it.id != default.id } }
        settleUntil { added()?.let { File(it.localRingtonePath).isFile } == true }
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val armed = shadowOf(alarmManager).scheduledAlarms.single { shadowOf(it.operation).requestCode == added()!!.id }
        AlarmReceiver().onReceive(app, shadowOf(armed.operation).savedIntent)
        val ring = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == AlarmRingingService::class.java.name }
        Robolectric.buildService(AlarmRingingService::class.java, ring).create().startCommand(0, 1).destroy()
        assertEquals(DataSource.toDataSource(added()!!.localRingtonePath), played.last())
    }

    @Test
    fun aRequestGoesFromSentToReadyToItsDetailWhoseUseButtonUnlocksIt() {
        server!!.requestReadyMillis = 4_000
        var main = start()
        main.navViewModel.navigateTo(NavigationEvent2.ToListRequestRingtone(fromScreen = "profile", isReplace = false))
        settle(3, 10)
        val list = main.last<ListRequestFragment>()
        BillingPreferences(app).countRequestParkRemind = 1 // a request credit pays for it
        list.binding.btnRequest2.performClick()
        settle(1, 10)
        val flow = list.childFragmentManager.findFragmentByTag("DialogRequestRingtoneFlow") as DialogRequestRingtoneFlow
        flow.binding.edtSongName.setText("Dance Beat")
        flow.binding.btnConfirmRequest.performClick()
        settle(1, 10)
        flow.binding.btnPayNow.performClick()
        settle(1, 10)
        flow.binding.btnFinish.performClick()
        settleUntil { server!!.requests.isNotEmpty() }
        val sent = System.currentTimeMillis()
        list.viewModel.fetchRingtone()
        settle(2, 10)
        assertEquals(listOf(0), list.viewModel.listRingToneLiveData.value?.map { it.processStatus })

        // At a later start the request is ready: the home card's Try it opens its detail.
        Thread.sleep(maxOf(0, sent + 4_000 - System.currentTimeMillis()))
        main = start()
        val card = main.last<HomeFragment>().binding.homeItemRequest
        settleUntil { card.btnTryIt.isShown }
        assertEquals(main.getString(R.string.ready_to_use), card.tvTitle.text.toString())
        card.btnTryIt.performClick()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle(5, 10)
        val page = detail.last<DetailRequestFragment>()
        assertEquals("Dance Beat", page.binding.txtNameRingtone.text.toString())
        assertTrue(page.binding.btnRequestSet.isShown)

        // The request list's row opens the same page.
        main.navViewModel.navigateTo(NavigationEvent2.ToListRequestRingtone(fromScreen = "profile", isReplace = false))
        settle(3, 10)
        val rows = main.last<ListRequestFragment>().binding.lvRingtone
        settleUntil { rows.adapter!!.itemCount > 0 }
        rows.row(0).findViewById<View>(R.id.rowRingtone)!!.performClick()
        settle(2, 10)
        val tapped = generateSequence { shadowOf(main).nextStartedActivity }.last { it.component?.className == DetailActivity::class.java.name }
        val fromList = Robolectric.buildActivity(DetailActivity::class.java, tapped).setup().get()
        settle(5, 10)
        assertEquals("Dance Beat", fromList.last<DetailRequestFragment>().binding.txtNameRingtone.text.toString())

        Robolectric.setupContentProvider(SetRingtoneDetailTest.MediaProvider::class.java, "media") // the device's MediaStore
        page.binding.btnRequestSet.performClick()
        settleUntil { page.childFragmentManager.findFragmentByTag("RingtoneSettingDialog") is DialogOptionRingtoneSetting }
        assertTrue(page.childFragmentManager.findFragmentByTag("RingtoneSettingDialog") is DialogOptionRingtoneSetting)
    }

    @Test
    @Config(shadows = [PickedGoogleAccount::class])
    fun aSubscriptionTheIapHostKnowsMakesTheSignedInUserVipWithAdsOff() {
        server!!.subscriptions["me@example.com"] = "com.tp.produce.one_year"
        val main = start()
        main.binding.viewPager.currentItem = MainHomeAdapter.PAGE_PROFILE
        settle(1, 10)
        main.last<UserFragment>().binding.tvLogin.performClick()
        PickedGoogleAccount.picked = GoogleSignInAccount.fromAccount(Account("me@example.com", "com.google"))
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        settleUntil { main.billingManager.isVip() }
        assertTrue(main.billingManager.isVip())
        assertTrue(AdsSettings.isVip())
    }
}

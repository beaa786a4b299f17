package com.lorbevel.best_ringtone.free2017.ui.detail

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.playback.RingtonePlayer
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.ServerTest
import com.lorbevel.best_ringtone.free2017.alarm.RescheduleAlarmsWorker
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.isViewLoading
import com.lorbevel.best_ringtone.free2017.ui.adapter.isViewNative
import com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListDetailFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmWatchAds
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPermissionConfirm
import com.lorbevel.best_ringtone.free2017.ui.dialog.RingtoneDownloadSuccessDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetRingSuccessFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.PopupReportDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.InviteRateAppDialog
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneFragment
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragment
import dagger.hilt.EntryPoints
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The detail screen as the user drives it, opened by tapping a ringtone row of the home list. */
@RunWith(RobolectricTestRunner::class)
class OpenDetailDetailTest : ServerTest() {

    private fun settleUntil(done: () -> Boolean) {
        repeat(120) { if (done()) return; settle(1) }
    }

    private lateinit var main: MainActivity
    private lateinit var detailController: ActivityController<DetailActivity>
    private lateinit var detail: DetailActivity
    private val fragment get() = detail.supportFragmentManager.fragments.filterIsInstance<DetailFragment>().single()
    private val dao get() = MainApp.getInstance().ringtoneDao.get()

    /** Taps row [index] of the home list and opens the detail screen that tap starts; gives the rows' ringtones. */
    private fun openFromHome(index: Int): List<Ringtone> {
        AppHost.install()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().last().childFragmentManager
            .fragments.filterIsInstance<ListRingtoneFragment>().first { it.arguments?.getString("CATE_ID") == "enum_home" }
        val list = home.binding.recycleRingtoneCategory
        val rows = {
            // Laid out tall enough to hold every row, whatever the test screen's size.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
                .filterIsInstance<RingtoneAdapter.RingtoneViewHolder>()
        }
        settleUntil { rows().size > index + 1 }
        settle(2)
        val rings = rows().map { (it.bindingAdapter as RingtoneAdapter).currentList[it.bindingAdapterPosition] }
        rows()[index].binding.rowRingtone.performClick()
        settle(2)
        // Other screens (a sale's paywall) may have been started first.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == DetailActivity::class.java.name }
        detailController = Robolectric.buildActivity(DetailActivity::class.java, intent).setup()
        detail = detailController.get()
        settle(2)
        return rings
    }

    /** A tap as the user makes it: the app's buttons drop taps within a second of the last. */
    private fun tap(view: View) {
        settle(2)
        assertTrue(view.performClick())
        settle(1)
    }

    private inline fun <reified T : DialogFragment> dialog(): T {
        settleUntil { fragment.childFragmentManager.fragments.any { it is T } }
        return fragment.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The user's answer on the system page that lets the app write settings (Settings.System.canWrite). */
    private fun allowWriteSettings(allowed: Boolean) = shadowOf(detail.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), detail.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    @Test
    fun theTappedRingtonePlaysAndSwipingPlaysTheNext() {
        // The first row: its page is the pager's first, which the pager is already at.
        val rings = openFromHome(0)
        val player = fragment.ringtonePlayer
        assertEquals(rings[0].id, fragment.ringtoneDetail.id)
        assertTrue(fragment.binding.txtNameRingtone.text.contains(rings[0].name))
        // The stand-in's tones last a second: played means playing or played to its end.
        val played = { player.getState() in setOf(RingtonePlayer.PlayerState.PLAY, RingtonePlayer.PlayerState.COMPLETE) }
        settleUntil { player.currentRingtone?.id == rings[0].id && played() }
        assertTrue(played())
        assertEquals(rings[0].url, player.getMediaMetadata()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))

        fragment.binding.viewpager.currentItem = fragment.binding.viewpager.currentItem + 1
        settleUntil { player.currentRingtone?.id == rings[1].id && played() }
        assertTrue(played())
        assertEquals(rings[1].url, player.getMediaMetadata()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
        assertEquals(rings[1].id, fragment.ringtoneDetail.id)

        // Back stops the preview and leaves the screen.
        tap(fragment.binding.iconBack)
        assertEquals(null, player.currentRingtone)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun favouriteButtonPutsTheRingtoneInTheLibrary() {
        val rings = openFromHome(0)
        tap(fragment.binding.favoriteButton)
        settleUntil { runBlocking { dao.getFavoriteCount(rings[0].id) } == 1 }
        assertEquals(1, runBlocking { dao.getFavoriteCount(rings[0].id) })
        assertEquals(fragment.getString(R.string.favorited), ShadowToast.getTextOfLatestToast())
    }

    /** Set on a ringtone not yet in the library: it is downloaded first, then the set options follow. */
    private fun downloadBySet(): Ringtone {
        Robolectric.setupContentProvider(SetRingtoneDetailTest.MediaProvider::class.java, "media")
        val ring = openFromHome(1)[1]
        tap(fragment.binding.layoutSetting)
        tap(dialog<DialogConfirmWatchAds>().binding.btnYes)
        // No rewarded ad fills, so after the wait the file is saved without it and kept in the library.
        settleUntil { runBlocking { dao.getOfflineCount(ring.id) } == 1 }
        return ring
    }

    private fun assertSuccessShown(): SetRingSuccessFragment {
        settleUntil { detail.supportFragmentManager.fragments.any { it is SetRingSuccessFragment } }
        return detail.supportFragmentManager.fragments.filterIsInstance<SetRingSuccessFragment>().single()
            .also { assertTrue(it.requireView().isShown) }
            .also { page ->
                // It says what was set: none of the words of the match alarm's page, whose layout it shares.
                val match = listOf(R.string.alarm_ui_match_alarm_set, R.string.alarm_ui_match_sounds, R.string.alarm_ui_match_sounds_hint).map(detail::getString)
                val shown = with(page.binding) { listOf(subtitle, tvDes, tvTitleCollection, tvDesCollection) }.filter { it.isShown }
                assertTrue(shown.map { it.text.toString() }.toString(), shown.none { it.text.toString() in match })
            }
    }

    @Test
    fun setButtonDownloadsThenSetsTheRingtoneOnceWritingSettingsIsAllowed() {
        val ring = downloadBySet()
        assertTrue(runBlocking { dao.getOfflineRingtones() }.any { it.id == ring.id && File(it.file!!).length() > 0 })

        allowWriteSettings(false)
        tap(dialog<RingtoneDownloadSuccessDialog>().binding.btnSetRing)
        tap(dialog<DialogPermissionConfirm>().binding.btnYes)
        val settings = shadowOf(detail).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.action)
        allowWriteSettings(true)
        shadowOf(detail).receiveResult(settings.intent, Activity.RESULT_OK, null)

        val success = assertSuccessShown()
        val default = RingtoneManager.getActualDefaultRingtoneUri(detail, RingtoneManager.TYPE_RINGTONE)
        assertTrue("$default", default.toString().startsWith("content://media/"))
        tap(success.binding.btnDone)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun backFromTheSuccessScreenTheSetButtonOpensOneDialog() {
        downloadBySet()
        allowWriteSettings(true)
        tap(dialog<RingtoneDownloadSuccessDialog>().binding.btnSetRing)
        assertSuccessShown()
        detail.onBackPressedDispatcher.onBackPressed()
        settle(2)
        // The detail's view is made again: its set actions are handled once, not once per view made.
        tap(fragment.binding.layoutSetting)
        settleUntil { fragment.childFragmentManager.fragments.any { it is RingtoneDownloadSuccessDialog } }
        assertEquals(1, fragment.childFragmentManager.fragments.count { it is RingtoneDownloadSuccessDialog })
    }

    @Test
    fun contactOptionAsksForTheContactsThenSetsThePickedContactsRingtone() {
        downloadBySet()
        allowWriteSettings(true)
        tap(dialog<RingtoneDownloadSuccessDialog>().binding.btnSetContact)
        val ask = shadowOf(detail).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), ask.requestedPermissions.toList())
        shadowOf(detail.application).grantPermissions(*ask.requestedPermissions)
        detail.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(2))
        settle(1)
        val pick = shadowOf(detail).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42")
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))

        val success = assertSuccessShown()
        val update = shadowOf(detail.application.contentResolver).updateStatements.single { it.uri == contact }
        assertTrue(update.contentValues.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE).startsWith("content://media/"))

        // See all opens the related ringtones, listed from the server.
        tap(success.binding.btnSeeAll)
        val related = { detail.supportFragmentManager.fragments.filterIsInstance<RelatedListDetailFragment>().singleOrNull() }
        val listed = { related()?.viewModel?.listRingToneLiveData?.value.orEmpty() }
        settleUntil { listed().isNotEmpty() }
        assertEquals(detail.getString(R.string.title_your_favority_related), related()!!.binding.txtTitleTop.text.toString())
        assertEquals(setOf("Classic Phone", "Pop Star Call"), listed().map { it.name }.toSet())
        assertTrue(related()!!.binding.lvRingtone.adapter!!.itemCount > 0)
    }

    @Test
    fun alarmOptionSavesANewAlarmWithTheRingtoneThenShowsTheSuccessScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val ring = downloadBySet()
        tap(dialog<RingtoneDownloadSuccessDialog>().binding.btnSetAlarm)
        tap(dialog<AlarmTimeDialog>().binding.ivConfirm)
        // Android 14+: the full-screen alarm permission is explained and asked before the success screen.
        tap(dialog<DialogExplainFullScreenPermission>().binding.btnGotIt)
        val fullScreen = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, fullScreen.action)
        shadowOf(detail).receiveResult(fullScreen, Activity.RESULT_CANCELED, null)

        assertSuccessShown()
        val alarms = runBlocking {
            EntryPoints.get(detail.application, RescheduleAlarmsWorker.AlarmWorkerEntryPoint::class.java)
                .getAlarmRepository().observeAlarms().first()
        }
        assertTrue(alarms.toString(), alarms.any { it.label == ring.name && it.ringtoneUrl == ring.url })
    }

    @Test
    fun withTheServerDownTheDownloadAndTheSetFailAndSaySo() {
        val rings = openFromHome(1)
        server?.stop()
        val toast = { ShadowToast.getTextOfLatestToast() }
        try {
            tap(fragment.binding.layoutSetting)
            tap(dialog<DialogConfirmWatchAds>().binding.btnYes)
            settleUntil { toast() == fragment.getString(R.string.download_ringtone_fail) }
            assertEquals(fragment.getString(R.string.download_ringtone_fail), toast())
            assertEquals(0, runBlocking { dao.getOfflineCount(rings[1].id) })

            // Listed in the library but its file can't be had: setting it fails too, and nothing is set.
            runBlocking { dao.upsertRingtone(rings[1].copy(isOnline = false)) }
            allowWriteSettings(true)
            tap(fragment.binding.layoutSetting)
            tap(dialog<RingtoneDownloadSuccessDialog>().binding.btnSetRing)
            settleUntil { toast() == fragment.getString(R.string.err_set_ring_tone_please_try_again_later) }
            assertEquals(fragment.getString(R.string.err_set_ring_tone_please_try_again_later), toast())
            assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(detail, RingtoneManager.TYPE_RINGTONE))
        } finally {
            startServer()
        }
    }

    /** The first time the user leaves the detail after a download, home invites a rating; the closed detail answers no event. */
    @Test
    fun leavingTheDetailAfterADownloadInvitesARatingAndTheClosedDetailHearsNoMore() {
        AppSessionMng.getInstance().enabled = false // a new session: no rating asked yet
        downloadBySet()
        tap(fragment.binding.iconBack)
        assertTrue(detail.isFinishing)
        detailController.pause().stop().destroy()
        settleUntil { main.supportFragmentManager.fragments.any { it is InviteRateAppDialog } }
        assertTrue(main.supportFragmentManager.fragments.any { it is InviteRateAppDialog })

        // A closed detail no longer answers the feedback and report events (each would reach the server again).
        assertFalse(EventBus.getDefault().isRegistered(detail))
    }

    @Test
    fun aHashtagOfTheDetailOpensTheListOfItsRingtones() {
        openFromHome(0)
        // As the detail's hashtag button opens it (the rows of the home list carry no hashtags).
        val sheet = RingtoneOfHashtagDialog().apply { hashtagId = "calm"; hashtagName = "Calm" }
        sheet.show(fragment.childFragmentManager, "RingtoneOfCategoryDialog")
        settle(1)
        val listed = { (sheet.binding.rvCate.adapter as RingtoneAdapter).currentList.filter { !it.isViewNative() && !it.isViewLoading() } }
        settleUntil { listed().isNotEmpty() }
        assertEquals("Calm", sheet.binding.tvCate.text.toString())
        assertEquals(setOf("Morning Bells", "Moonlight Piano", "Forest Rain", "Ocean Waves"), listed().map { it.name }.toSet())
        assertTrue(sheet.binding.rvCate.childCount > 0)
        // The first row stands under the sheet's title, not over it.
        assertApart(sheet.binding.tvCate, sheet.binding.rvCate.getChildAt(0))
    }

    @Test
    fun aReportWithATickedReasonReachesTheServerWithTheReasonsWords() {
        val ring = openFromHome(0)[0]
        val reports = { server!!.feedback.map { JSONObject(it) }.filter { it.getString("type") == "Report" }.map { it.getString("content") } }
        tap(fragment.binding.iconReport)
        val report = dialog<PopupReportDialog>()
        tap(report.binding.btnSendReport)
        // No reason ticked: the dialog stays and nothing is sent.
        assertTrue(report.isAdded)
        assertTrue(reports().none { it.contains("RingId= ${ring.id},") })

        report.binding.cbCopyright.performClick()
        tap(report.binding.btnSendReport)
        settleUntil { reports().isNotEmpty() }
        val words = fragment.getString(R.string.dlg_ui_report_copyright)
        assertTrue(reports().toString(), "${ring.name}: RingId= ${ring.id},$words," in reports())
    }

    @Test
    fun thePlayingPageNamesTheNextRingtone() {
        val rings = openFromHome(1)
        val pages = fragment.binding.viewpager.getChildAt(0) as RecyclerView
        val next = { pages.findViewHolderForAdapterPosition(fragment.binding.viewpager.currentItem)?.itemView?.findViewById<ViewGroup>(R.id.layoutNextRingtone) }
        settleUntil { next()?.visibility == View.VISIBLE }
        val texts = generateSequence(listOf<View>(next()!!)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), texts.contains(rings[2].name))
    }

}

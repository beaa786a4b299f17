package com.lorbevel.best_ringtone.free2017.ui.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ServerTest
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogLimitedPlay
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogSendFeedback
import com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitApp
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.InviteFeedbackAppDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.InviteRateAppDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.PopupFeedbackThankyouDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.PopupToRequestOrSearchDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.RateAppOnStoreDialog
import com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestFragment
import com.tp.inappbilling.ui.AlertSaleOffHolidayDialog
import com.tp.inappbilling.ui.IapSaleOffHolidayActivity
import events.PlayLimitedEvent
import events.RateDialogState
import events.SetFlag
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the base screen (BaseActivity) does for the main screen of a returning user: the dialogs
 * its EventBus events open, the sale-off alert, and the Google sign-in it starts.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenStartTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openMain(): MainActivity {
        AppHost.install()
        RingtonePreferences(app).apply { isFinishOnBoarding = true; isSuccessSelectAge = true }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(3, 50) }
    }

    private inline fun <reified T : Fragment> MainActivity.shows(): Boolean =
        supportFragmentManager.fragments.any { it is T }

    @Test
    fun eventsOpenTheirDialogs() {
        val main = openMain()
        EventBus.getDefault().post(PlayLimitedEvent())
        EventBus.getDefault().post(RateDialogState(1, true, null, 5))
        EventBus.getDefault().post(RateDialogState(1, false, null, 2))
        settle(1, 50)
        assertTrue(main.shows<DialogLimitedPlay>())
        assertTrue(main.shows<RateAppOnStoreDialog>())
        assertTrue(main.shows<InviteFeedbackAppDialog>())

        // The feedback's last row, "Other", asks for its words and its Send is thanked.
        val feedback = main.supportFragmentManager.fragments.filterIsInstance<InviteFeedbackAppDialog>().single()
        val other = feedback.binding.listFeedback.findViewHolderForAdapterPosition(4) as InviteFeedbackAppDialog.FeedbackAdapter.FeedBackHolder
        assertEquals(main.getString(R.string.other_feedback), other.feedbackRowBinding.selectedFeedback.text.toString())
        other.feedbackRowBinding.selectedFeedback.performClick()
        assertTrue(other.feedbackRowBinding.edtFeedback.isShown)
        other.feedbackRowBinding.edtFeedback.setText("more ringtones of birds")
        feedback.binding.btnSend.performClick()
        settle(1, 50)
        assertTrue(main.shows<PopupFeedbackThankyouDialog>())
        assertFalse(main.shows<PopupToRequestOrSearchDialog>())

        // "Enjoying the app?" → Not really → "I can't find the ringtone I want" → Send offers a request, whose button opens the request list.
        EventBus.getDefault().postSticky(SetFlag(true))
        settle(1, 50)
        main.supportFragmentManager.fragments.filterIsInstance<InviteRateAppDialog>().single().binding.txtDislike.performClick()
        settle(1, 50)
        val cantFind = main.supportFragmentManager.fragments.filterIsInstance<InviteFeedbackAppDialog>().single()
        (cantFind.binding.listFeedback.findViewHolderForAdapterPosition(3) as InviteFeedbackAppDialog.FeedbackAdapter.FeedBackHolder)
            .feedbackRowBinding.selectedFeedback.performClick()
        cantFind.binding.btnSend.performClick()
        settle(1, 50)
        main.supportFragmentManager.fragments.filterIsInstance<PopupToRequestOrSearchDialog>().single().binding.tvSearchRequest.performClick()
        settle(2, 50)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<ListRequestFragment>().single().requireView().isShown)
    }

    @Test
    fun exitDialogAsksThenNoKeepsTheAppAndYesClosesIt() {
        val main = openMain()
        val exit = {
            main.onBackPressed()
            settle(1, 50)
            main.supportFragmentManager.fragments.filterIsInstance<DialogExitApp>().single().requireView()
        }
        var dialog = exit()
        val texts = dialog.allTexts()
        assertTrue(texts.toString(), main.getString(R.string.a1_exit_question) in texts && main.getString(R.string.a1_no) in texts)
        dialog.findViewById<View>(R.id.btnNo)!!.performClick()
        settle(1, 50)
        assertFalse(main.isFinishing)
        dialog = exit()
        dialog.findViewById<View>(R.id.btnYes)!!.performClick()
        settle(1, 50)
        assertTrue(main.isFinishing)
    }

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> if (isShown) listOf(text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    @Test
    fun feedbackTextReachesTheServer() {
        val main = openMain()
        DialogSendFeedback.newInstance().show(main.supportFragmentManager, null)
        settle(1, 50)
        val view = main.supportFragmentManager.fragments.filterIsInstance<DialogSendFeedback>().single().requireView()
        view.findViewById<TextView>(R.id.edtEmail)!!.text = "me@example.com"
        view.findViewById<TextView>(R.id.edtProblem)!!.text = "the preview is too quiet"
        view.findViewById<View>(R.id.btnSendFeedback)!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        val sent = { server!!.feedback.any { it.contains("the preview is too quiet") } }
        while (!sent() && System.currentTimeMillis() < end) settle(1, 50)
        assertTrue(sent())
    }

    @Test
    fun saleOffAlertLeadsToTheOffer() {
        val main = openMain()
        main.showAlertSaleOff(main)
        settle(1, 50)
        val alert = main.supportFragmentManager.fragments.filterIsInstance<AlertSaleOffHolidayDialog>().last()
        while (shadowOf(main).nextStartedActivity != null) Unit
        alert.requireView().findViewById<View>(R.id.btnAction)!!.performClick()
        settle(1, 50)
        assertEquals(IapSaleOffHolidayActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun loginWithoutAccountOpensGoogleSignIn() {
        val main = openMain()
        main.loginOrLogout(true)
        // Google's account picker is started for a result; the picked account comes back to it.
        val started = shadowOf(main).nextStartedActivityForResult
        assertNotNull(started)
    }

}

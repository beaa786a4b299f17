package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.lorbevel.best_ringtone.free2017.R
import listener.ConfirmListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The confirm dialogs hand the button that closed them to their listener, once. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogsTest {

    private val answers = mutableListOf<String>()
    private val listener = object : ConfirmListener {
        override fun onConfirm() { answers += "confirm" }
        override fun onCancel() { answers += "cancel" }
    }

    private fun showOffAllAlarm(): DialogConfirmOffAllAlarm {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = DialogConfirmOffAllAlarm.newInstance()
        dialog.setListener(listener)
        dialog.show(activity.supportFragmentManager, DialogConfirmOffAllAlarm.TAG)
        // Clicks closer than a second to the clock's start are dropped by the safe-click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(dialog.isAdded)
        return dialog
    }

    @Test
    fun yesReachesOnConfirmAndClosesTheDialog() {
        val dialog = showOffAllAlarm()
        dialog.binding.btnYes.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm"), answers)
        assertTrue(dialog.isOK)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun noReachesOnCancelOnceEvenThoughTheDialogIsDismissed() {
        val dialog = showOffAllAlarm()
        dialog.binding.btnNo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel"), answers)
        assertFalse(dialog.isOK)
    }
}

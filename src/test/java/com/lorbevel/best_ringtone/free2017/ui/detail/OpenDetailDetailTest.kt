package com.lorbevel.best_ringtone.free2017.ui.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Opening a ringtone from a list starts the detail screen on it; its favourite button fills the library. */
@RunWith(RobolectricTestRunner::class)
class OpenDetailDetailTest {

    private val ring = Ringtone(id = "r5", name = "Ocean Breeze", url = "r5.mp3")

    private fun openDetail(): DetailFragment {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        DetailActivity.listRingtone = arrayListOf(Ringtone(id = "r4", name = "Before"), ring)
        DetailActivity.launch(list, ring, 0, "home")

        val intent = shadowOf(list).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return detail.supportFragmentManager.fragments.filterIsInstance<DetailFragment>().single()
    }

    @Test
    fun launchOpensTheDetailScreenOnTheChosenRingtone() {
        val fragment = openDetail()
        assertEquals("r5", fragment.ringtoneDetail.id)
        assertTrue(fragment.requireView().findViewById<TextView>(R.id.txtNameRingtone)!!.text.contains("Ocean Breeze"))
    }

    @Test
    fun favouriteButtonPutsTheRingtoneInTheLibrary() {
        val fragment = openDetail()
        // The button drops taps within a second of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fragment.requireView().findViewById<View>(R.id.favoriteButton)!!.performClick()

        val dao = MainApp.getInstance().ringtoneDao.get()
        val end = System.currentTimeMillis() + 5000
        while (runBlocking { dao.getFavoriteCount("r5") } == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, runBlocking { dao.getFavoriteCount("r5") })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(fragment.getString(R.string.favorited), ShadowToast.getTextOfLatestToast())
    }
}

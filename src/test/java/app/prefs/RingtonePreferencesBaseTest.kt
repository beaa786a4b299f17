package app.prefs

import com.google.gson.Gson
import com.lorbevel.best_ringtone.free2017.data.model.HashtagModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile's recent hashtags and downloaded ids: newest last, at most five, persisted. */
@RunWith(RobolectricTestRunner::class)
class RingtonePreferencesBaseTest {
    private fun tags(vararg names: String) =
        names.map { Gson().fromJson("""{"hashtag":"$it"}""", HashtagModel::class.java) }

    @Test
    fun recentHashtagsAndIdsKeepTheNewestFive() = runBlocking {
        val prefs = RingtonePreferences(RuntimeEnvironment.getApplication())
        assertEquals("OT", prefs.country)

        prefs.updateHashtagDownloaded(tags("a", "b", "c", "d", "e"))
        prefs.updateHashtagDownloaded(tags("b", " ", "f"))
        for (id in listOf("1", "2", "3", "4", "5", "3")) prefs.updateContentIdsDownloaded(id)

        val reread = RingtonePreferences(RuntimeEnvironment.getApplication())
        assertEquals("c,d,e,b,f", reread.hashtagsDownloaded)
        assertEquals("1,2,4,5,3", reread.contentIdsDownloaded)
    }
}

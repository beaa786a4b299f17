/*
 * Persists per-ringtone first-download and first-play markers and a user age value in a private
 * SharedPreferences file. Each marker list is a string set of ringtone ids. The mark methods read
 * the set, add the id only if it is absent and commit the set back, so each id reports true once.
 * One shared instance is created by init and then read through instance.
 */
package app.tracking.util

import android.content.Context
import android.content.SharedPreferences
import com.tp.tracking.event.AgeUser
import com.tp.tracking.model.TrackingRing

class TrackingPrefs constructor(context: Context) {

    companion object {
        private const val PREF_FILE = "tp_event_tracking_pref"

        private const val LIST_RING_FIRST_DOWN = "list_ring_first_down"

        private const val LIST_RING_FIRST_PLAY = "list_ring_first_play"

        private const val AGE_USER_PERSONAL = "age_user_personal"
        /**
         * Must be set by init before instance is read; reading it earlier makes lateinit access
         * throw UninitializedPropertyAccessException.
         */
        private lateinit var sInstance: TrackingPrefs

        fun init(context: Context): TrackingPrefs {
            sInstance = TrackingPrefs(context)
            return sInstance
        }

        val instance: TrackingPrefs
            get() = sInstance
    }

    private val prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

    private fun editor(): SharedPreferences.Editor {
        return prefs.edit()
    }

    /**
     * Copies the stored set because the set returned by getStringSet must not be modified. A key
     * that holds a value of another type throws ClassCastException, and this returns an empty set.
     */
    private fun readStringSet(key: String, defValues: Set<String>): Set<String> {
        return try {
            val stringSet = prefs.getStringSet(key, defValues)
            HashSet(stringSet!!)
        } catch (e: ClassCastException) {
            emptySet()
        }
    }

    private fun getFirstDownIds(): Set<String> {
        return readStringSet(LIST_RING_FIRST_DOWN, emptySet())
    }

    private fun getFirstPlayIds(): Set<String> {
        return readStringSet(LIST_RING_FIRST_PLAY, emptySet())
    }

    private fun saveFirstDownIds(values: Set<String>) {
        editor().putStringSet(LIST_RING_FIRST_DOWN, values).commit()
    }

    private fun saveFirstPlayIds(values: Set<String>) {
        editor().putStringSet(LIST_RING_FIRST_PLAY, values).commit()
    }

    fun isFirstDown(ringtone: TrackingRing): Boolean {
        val firstDownIds = getFirstDownIds()
        return !firstDownIds.contains(ringtone.id)
    }

    fun isFirstPlay(ringtone: TrackingRing): Boolean {
        val firstPlayIds = getFirstPlayIds()
        return !firstPlayIds.contains(ringtone.id)
    }

    /**
     * Returns true and records the id the first time a ringtone is passed, and false on later
     * calls. A null id is never in the set, so it reaches !! and throws.
     */
    fun markFirstDown(ringtone: TrackingRing): Boolean {
        val set = HashSet<String>()
        set.addAll(getFirstDownIds())
        val anObject = isFirstDown(ringtone)
        if (anObject) {
            set.add(ringtone.id!!)
            saveFirstDownIds(set)
        }
        return anObject
    }

    fun markFirstPlay(ringtone: TrackingRing): Boolean {
        val set = HashSet<String>()
        set.addAll(getFirstPlayIds())
        val anObject = isFirstPlay(ringtone)
        if (anObject) {
            set.add(ringtone.id!!)
            saveFirstPlayIds(set)
        }
        return anObject
    }

    /**
     * A null default is read as -1, so a missing key returns -1 rather than null. A key stored
     * with another type returns defaultValue exactly as given.
     */
    fun getIntOrDefault(key: String, defaultValue: Int?): Int? {
        return try {
            prefs.getInt(key, defaultValue ?: -1)
        } catch (e: ClassCastException) {
            defaultValue
        }
    }

    fun getStringOrDefault(key: String, defaultValue: String?): String? {
        return try {
            prefs.getString(key, defaultValue)
        } catch (e: ClassCastException) {
            defaultValue
        }
    }

    fun setAgeUser(age: AgeUser) {
        editor().putInt(AGE_USER_PERSONAL, age.value).commit()
    }

    fun getAgeUser(): Int? {
        return getIntOrDefault(AGE_USER_PERSONAL, AgeUser.AGE_NONE.value)
    }
}

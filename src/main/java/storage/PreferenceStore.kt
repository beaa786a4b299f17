package storage

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base for one SharedPreferences file (RingtonePreferences): each property is delegated to one
 * key. stringPref, booleanPref, intPref and longPref never read null (the default stands in);
 * textPref and stringSetPref read null while the key is unset.
 */
abstract class PreferenceStore(context: Context, private val prefName: String) {
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    fun stringPref(key: String, default: String): ReadWriteProperty<Any?, String> =
        pref({ getString(key, default) ?: default }, { putString(key, it) })

    fun booleanPref(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
        pref({ getBoolean(key, default) }, { putBoolean(key, it) })

    fun intPref(key: String, default: Int): ReadWriteProperty<Any?, Int> =
        pref({ getInt(key, default) }, { putInt(key, it) })

    fun longPref(key: String, default: Long): ReadWriteProperty<Any?, Long> =
        pref({ getLong(key, default) }, { putLong(key, it) })

    fun textPref(key: String): ReadWriteProperty<Any?, String?> =
        pref({ getString(key, null) }, { putString(key, it) })

    fun stringSetPref(key: String): ReadWriteProperty<Any?, Set<String>?> =
        pref({ getStringSet(key, null)?.toSet() }, { putStringSet(key, it) })

    private fun <T> pref(
        read: SharedPreferences.() -> T,
        write: SharedPreferences.Editor.(T) -> Unit
    ) = object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = prefs.read()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            prefs.edit().apply { write(value) }.apply()
        }
    }
}

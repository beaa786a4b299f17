/*
 * Wraps one SharedPreferences file in Kotlin property delegates, so a subclass declares each
 * stored value as a property with a key and a default. The factory methods build a PrefDelegate
 * tagged with a PrefType. Its getValue and setValue choose the typed getter or putter from that
 * tag, not from T. The file is opened on the first read or write, and each write uses its own
 * editor.
 */
package app.billing.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class PreferenceStore(context: Context, private val prefName: String?) {

    /**
     * Lazy, so getSharedPreferences runs on the first property access rather than during
     * construction.
     */
    private val prefs: Lazy<SharedPreferences> = lazy { createPreferences(context, this) }
    private fun getPreferences() = prefs.value

    companion object {

        private fun preferencesOf(store: PreferenceStore): SharedPreferences {
            return store.getPreferences()
        }

        // Falls back to the class name when no preference file name was given
        private fun createPreferences(
            context: Context,
            store: PreferenceStore,
        ): SharedPreferences {
            return context.getSharedPreferences(
                store.prefName ?: store::class.java.simpleName,
                Context.MODE_PRIVATE
            )
        }
    }

    /**
     * The four factories cover Boolean, Int, Long and String. Float and StringSet need a
     * PrefDelegate built directly.
     */
    fun booleanPref(prefKey: String?, defaultValue: Boolean): PrefDelegate<Boolean> {
        return PrefDelegate(prefKey, defaultValue, PrefType.Boolean)
    }

    fun intPref(prefKey: String?, defaultValue: Int): PrefDelegate<Int> {
        return PrefDelegate(prefKey, defaultValue, PrefType.Int)
    }

    fun longPref(prefKey: String?, defaultValue: Long): PrefDelegate<Long> {
        return PrefDelegate(prefKey, defaultValue, PrefType.Long)
    }

    fun stringPref(prefKey: String?, defaultValue: String?): PrefDelegate<String?> {
        return PrefDelegate(prefKey, defaultValue, PrefType.String)
    }

    inner class PrefDelegate<T>(
        prefKey: String?,
        private val defaultValue: T,
        private val type: PrefType
    ) : PrefBase<T>(prefKey) {

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // A null prefKey falls back to the property name, so booleanPref(null, false) on a
            // property named foo uses the key "foo".
            val key = getKey() ?: property.name
            // A stored value of another type yields the default value
            val value = try {
                when (type) {
                    PrefType.String -> preferencesOf(this@PreferenceStore).getString(
                        key,
                        defaultValue as String?
                    )
                    PrefType.Int -> preferencesOf(this@PreferenceStore).getInt(
                        key,
                        defaultValue as Int
                    )
                    PrefType.Float -> preferencesOf(this@PreferenceStore).getFloat(
                        key,
                        defaultValue as Float
                    )
                    PrefType.Boolean -> preferencesOf(this@PreferenceStore).getBoolean(
                        key,
                        defaultValue as Boolean
                    )
                    PrefType.Long -> preferencesOf(this@PreferenceStore).getLong(
                        key,
                        defaultValue as Long
                    )
                    PrefType.StringSet -> preferencesOf(this@PreferenceStore).getStringSet(
                        key,
                        defaultValue as Set<String>?
                    )
                }
            } catch (e: ClassCastException) {
                // The casts of defaultValue sit inside this try as well, so a default that does
                // not match the PrefType is returned instead of throwing.
                defaultValue
            }
            return value as T
        }

        @Suppress("UNCHECKED_CAST")
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val key = getKey() ?: property.name
            val editor = preferencesOf(this@PreferenceStore).edit()
            when (type) {
                // A null String makes putString remove the key, so later reads return the
                // delegate's default.
                PrefType.String -> editor.putString(key, value as String?)
                PrefType.Int -> editor.putInt(key, value as Int)
                PrefType.Float -> editor.putFloat(key, value as Float)
                PrefType.Boolean -> editor.putBoolean(key, value as Boolean)
                PrefType.Long -> editor.putLong(key, value as Long)
                PrefType.StringSet -> editor.putStringSet(key, value as Set<String>?)
            }
            // apply updates the in-memory values at once and writes the file in the background.
            // Reads right after see the new value, but no write failure is reported.
            editor.apply()
        }
    }

    abstract class PrefBase<T>(private val key: String?) {

        fun getKey(): String? {
            return key
        }
    }

    /**
     * These are tags for the when branches only, despite sharing names with Kotlin types.
     */
    enum class PrefType {
        String, Int, Float, Boolean, Long, StringSet
    }
}

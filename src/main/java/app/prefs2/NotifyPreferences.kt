/*
 * Stores values in the private "ring_notify" SharedPreferences file: Boolean, Long, Float and
 * String values use the native getters and setters, and any other type is kept as Gson JSON text.
 * getObject picks a getter from the requested class and returns the default on any failure.
 * putValue picks a setter from the value's runtime type. Callers obtain the shared instance
 * through getInstance.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.google.gson.Gson
import java.util.ConcurrentModificationException

class NotifyPreferences(context: Context) {
    private val prefs = context.getSharedPreferences(
        "ring_notify",
        Context.MODE_PRIVATE
    )

    private val gson = Gson()

    private fun createEditor(): SharedPreferences.Editor {
        return prefs.edit()
    }

    @Synchronized
    fun getLong(key: String?, defValue: Long): Long {
        // Passes the primitive long class so getObject matches it and reads with getLong.
        return getObject(key, Long::class.javaPrimitiveType!!, defValue)
    }

    // Primitives and strings are read directly; any other type is stored as JSON.
    fun <T> getObject(key: String?, clazz: Class<T>, defaultValue: T): T {
        synchronized(lock) {
            return try {
                // Compares Class objects by equality, so a boxed class such as java.lang.Boolean
                // does not match here and falls through to the JSON branch.
                if (clazz == Boolean::class.javaPrimitiveType) {
                    prefs.getBoolean(key, defaultValue as Boolean) as T
                } else if (clazz == Long::class.javaPrimitiveType) {
                    prefs.getLong(key, defaultValue as Long) as T
                } else if (clazz == Float::class.javaPrimitiveType) {
                    prefs.getFloat(key, defaultValue as Float) as T
                } else if (clazz == String::class.java) {
                    prefs.getString(key, defaultValue as String) as T
                } else {
                    val value = prefs.getString(key, "")
                    // A missing key reads as empty and, like a stored blank string, returns
                    // defaultValue without calling Gson.
                    if (value.isNullOrEmpty()) {
                        defaultValue
                    } else {
                        try {
                            // Gson yields null for the JSON text null, which is replaced by the
                            // default; a stored "5" read with the primitive int class parses to 5.
                            gson.fromJson(value, clazz) ?: defaultValue
                        } catch (e: Exception) {
                            AppLogger.logDebugWithTag("NotifyPreferences", "Error deserializing object for key: $key, ${e.message}")
                            defaultValue
                        }
                    }
                }
            } catch (e: ClassCastException) {
                AppLogger.logDebugWithTag("NotifyPreferences", "Error deserializing object for key: $key, ${e.message}")
                defaultValue
            } catch (e: ConcurrentModificationException) {
                AppLogger.logDebugWithTag("NotifyPreferences", "Error deserializing object for key: $key, ${e.message}")
                defaultValue
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("NotifyPreferences", "Error deserializing object for key: $key, ${e.message}")
                defaultValue
            }
        }
    }

    fun <T> putValue(key: String?, value: T?) {
        try {
            val editor = createEditor()
            if (value == null) {
                // Removing the key makes a later getObject return the caller's default.
                editor.remove(key).apply()
            } else if (value is Boolean) {
                editor.putBoolean(key, value as Boolean).apply()
            } else if (value is Long) {
                editor.putLong(key, value as Long).apply()
            } else if (value is Float) {
                editor.putFloat(key, value as Float).apply()
            } else if (value is String) {
                editor.putString(key, value as String).apply()
            } else {
                try {
                    editor.putString(key, gson.toJson(value)).apply()
                } catch (e: ConcurrentModificationException) {
                    AppLogger.logDebugWithTag("NotifyPreferences", "Error serializing object for key $key: ${e.message}")
                } catch (e: Exception) {
                    AppLogger.logDebugWithTag("NotifyPreferences", "Error serializing object for key $key: ${e.message}")
                }
            }
        } catch (e: ConcurrentModificationException) {
            AppLogger.logDebugWithTag("NotifyPreferences", "Error serializing object for key $key: ${e.message}")
        } catch (e: Exception) {
            AppLogger.logDebugWithTag("NotifyPreferences", "Error serializing object for key $key: ${e.message}")
        }
    }

    companion object {
        /**
         * Kept in the companion, so every getObject call in the process serializes on this one
         * monitor.
         */
        private val lock = Any()
        private var instance: NotifyPreferences? = null

        @Synchronized
        fun getInstance(context: Context): NotifyPreferences {
            if (instance == null) {
                // @Synchronized already holds this companion's monitor, so this nested lock
                // re-enters the same monitor.
                synchronized(this) {
                    if (instance == null) {
                        // The application context keeps the singleton from holding on to an
                        // Activity.
                        val appContext = context.applicationContext
                        instance = NotifyPreferences(appContext)
                    }
                }
            }

            return instance!!
        }
    }
}

package logging

import android.util.Log

/**
 * The app's logging facade (AppLogger, billing and the IAP screens call it): writes to
 * android.util.Log, under the tag "appInfo" unless one is given. Arguments, when there are any,
 * are formatted into the message with String.format.
 */
object DebugLogger {
    private const val DEFAULT_TAG = "appInfo"
    private val default = Tagged(DEFAULT_TAG)

    fun tag(tag: String): Tagged = Tagged(tag)

    fun debug(message: String?, vararg args: Any?) = default.debug(message, *args)

    fun info(message: String?, vararg args: Any?) = default.info(message, *args)

    fun verbose(message: String?, vararg args: Any?) = default.verbose(message, *args)

    fun error(message: String?, vararg args: Any?) = default.error(null, message, *args)

    fun logError(message: String?) = default.error(null, message)

    fun log(message: String?) = default.debug(message)

    fun log(throwable: Throwable) = default.error(throwable, throwable.message)

    class Tagged(private val tag: String) {
        fun debug(message: String?, vararg args: Any?) {
            Log.d(tag, format(message, args))
        }

        fun info(message: String?, vararg args: Any?) {
            Log.i(tag, format(message, args))
        }

        fun verbose(message: String?, vararg args: Any?) {
            Log.v(tag, format(message, args))
        }

        fun error(throwable: Throwable?, message: String?, vararg args: Any?) {
            Log.e(tag, format(message, args), throwable)
        }

        private fun format(message: String?, args: Array<out Any?>): String {
            val text = message ?: ""
            return if (args.isEmpty()) text else runCatching { text.format(*args) }.getOrDefault(text)
        }
    }
}

package app.ads.config

import android.util.Log

/**
 * Log switch of the ad code: quiet until BaseActivity turns it on.
 */
object AdLogger {
    private const val TAG = "AdLogger"
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun d(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun debug(tag: String, msg: String) = d(tag, msg)

    fun log(msg: String) = d(TAG, msg)

    fun logException(tag: String, e: Throwable) {
        if (enabled) Log.e(tag, e.message, e)
    }
}

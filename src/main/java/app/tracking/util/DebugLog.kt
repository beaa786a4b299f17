/*
 * Gates Android logging behind a process-wide switch. The debug, warn and error methods write to
 * logcat under one fixed tag only after setEnabled(true). warnWithTag lets the caller pick the
 * tag.
 */
package app.tracking.util

import android.util.Log

internal class DebugLog {
    companion object {
        /**
         * Starts false, so nothing is logged until setEnabled(true) is called.
         */
        private var level = false

        fun setEnabled(enabled: Boolean) {
            level = enabled
        }

        val isEnabled: Boolean
            get() = level

        fun debug(msg: String) {
            if (isEnabled) {
                Log.d("TP-Event-Tracking", msg)
            }
        }

        fun error(msg: String, tr: Throwable) {
            if (isEnabled) {
                Log.e("TP-Event-Tracking", msg, tr)
            }
        }

        fun warn(msg: String) {
            if (isEnabled) {
                Log.w("TP-Event-Tracking", msg)
            }
        }

        fun warnWithTag(tag: String?, msg: String) {
            if (isEnabled) {
                Log.w(tag, msg)
            }
        }
    }
}

/*
 * Forwards info, debug and error messages to DebugLogger under the fixed "appInfo" tag; the
 * tagName argument of the WithTag variants does not change that tag.
 */
package com.lorbevel.best_ringtone.free2017.utils

import logging.DebugLogger

object AppLogger {
    fun logInfoWithTag(tagName: String, s: String?, vararg obj: Any?) {
        // The spread operator passes the caller's varargs on as separate arguments, not as one
        // array.
        DebugLogger.tag("appInfo").info(s, *obj)
    }

    fun logInfo(s: String?, vararg obj: Any?) {
        DebugLogger.tag("appInfo").info(s, *obj)
    }

    fun logDebugWithTag(tagName: String, s: String?, vararg obj: Any?) {
        DebugLogger.tag("appInfo").debug(s, *obj)
    }

    fun logErrorWithTag(tagName: String, th: Throwable?, s: String?, vararg obj: Any?) {
        DebugLogger.tag("appInfo").error(th, s, *obj)
    }

    fun logDebug(s: String?, vararg obj: Any?) {
        DebugLogger.tag("appInfo").debug(s, *obj)
    }

    fun logError(th: Throwable?, s: String?, vararg obj: Any?) {
        DebugLogger.tag("appInfo").error(th, s, *obj)
    }

    fun doNothing() {
        // no-op
    }

    /**
     * Verbose output goes to DebugLogger without selecting the "appInfo" tag.
     */
    fun logVerbose(s: String?, vararg obj: Any?) {
        DebugLogger.verbose(s, *obj)
    }
}

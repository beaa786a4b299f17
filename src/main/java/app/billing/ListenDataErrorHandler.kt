/*
 * Passes any throwable to the debug logger and does nothing else.
 */
package app.billing

import logging.DebugLogger

internal suspend fun handleListenDataError(cause: Throwable) {
    DebugLogger.log(cause)
}

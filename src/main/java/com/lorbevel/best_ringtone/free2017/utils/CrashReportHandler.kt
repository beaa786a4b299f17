package com.lorbevel.best_ringtone.free2017.utils

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before, so the
 * platform still reports the crash and ends the process.
 */
class CrashReportHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        AppLogger.logErrorWithTag("CrashReportHandler", throwable, "Uncaught exception on ${thread.name}")
        defaultHandler.uncaughtException(thread, throwable)
    }
}

package com.fenviren.utils;

import android.os.Looper;

import logging.AppLogger;
import logging.DetailRepository;

public class ThreadUtil {
    private static final AppLogger log = DetailRepository.getLogger(ThreadUtil.class);

    /**
     * Checks if the current thread is the main/UI thread
     * @return true if running on main thread, false otherwise
     */
    public static boolean isMainThread() {
        try {
            // Threads without a looper get null here and count as not main.
            return Looper.myLooper() == Looper.getMainLooper();
        } catch (Throwable ignored) {
            // Any failure is reported as not main, so callers never see an exception.
            return false;
        }
    }

    /**
     * Logs the current thread information for debugging
     * @param operation The operation being performed
     */
    public static void logThreadInfo(String operation) {
        try {
            Thread thread = Thread.currentThread();
            // Logging problems are swallowed so that this debug helper never breaks the caller.
            log.debug("[{}] Thread: {} (ID: {}), Main: {}",
                    operation, thread.getName(), thread.getId(), isMainThread());
        } catch (Throwable e) {
            log.error("Error in logThreadInfo ({}): {}", e.getClass().getName(), e.getMessage());
        }
    }

    /**
     * Warns if operation is being executed on main thread
     * @param operation The operation name for logging
     */
    public static void warnIfMainThread(String operation) {
        try {
            if (isMainThread()) {
                // This only logs; the operation still proceeds on the main thread.
                log.warn("⚠️ {} called from MAIN THREAD - this operation has been optimized to minimize blocking but may still cause minor performance impact", operation);
            }
        } catch (Throwable e) {
            log.error("Error in warnIfMainThread ({}): {}", e.getClass().getName(), e.getMessage());
        }
    }
}

/*
 * A coroutine exception handler that only logs the exception's message at debug level. It rethrows
 * nothing, so a failed coroutine leaves just a log entry. The context key comes in through the
 * constructor.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ProfileExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logDebug("RT-3290 sendProfileUserData error: ${exception.message}")
    }
}

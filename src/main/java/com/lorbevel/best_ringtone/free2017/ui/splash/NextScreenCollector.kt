/*
 * Collects integer values from a flow and sets the splash's nextScreen live data to true once the
 * homepage result reports loadDone or the value 6 arrives. Any other value does nothing.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class NextScreenCollector(private val viewModel: SplashViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        try {
            // Throws if the collecting coroutine has been cancelled, so nothing is posted after
            // cancellation.
            currentCoroutineContext().ensureActive()
            when {
                viewModel.appSessionApp.getHomepageResult()?.loadDone == true || value == 6 -> {
                    AppLogger.logInfo("${viewModel.TAG_NAME} OptimizeAds ====== > showNextScreen homepage = ${viewModel.appSessionApp.getHomepageResult()?.loadDone.toString()} , it = $value")
                    viewModel.nextScreen.postValue(true)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is logged here and not rethrown.
            AppLogger.logDebugWithTag(
                "safeCollect",
                ">>>>>>>>>cancellable = ${e.message}"
            )
        }
    }
}

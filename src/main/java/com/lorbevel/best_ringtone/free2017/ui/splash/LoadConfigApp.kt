/*
 * Runs the view model's config load and logs any thrown failure's message verbosely, so the
 * failure does not reach the caller.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.utils.AppLogger

class LoadConfigApp(
    private val viewModel: SplashViewModel
) {
    suspend fun execute() {
        try {
            viewModel.loadConfig()
        } catch (t: Throwable) {
            AppLogger.logVerbose(
                viewModel.TAG_CONFIG_NAME + " loadConfig failed: " + t.message
            )
        }
    }
}

/*
 * Runs the view model's loadInfoAbFromRemote, catching any Throwable and logging its message
 * verbosely, so a failure does not reach the caller.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.utils.AppLogger

class LoadInfoAbFromRemote(
    private val viewModel: SplashViewModel
) {
    suspend fun execute() {
        try {
            viewModel.loadInfoAbFromRemote()
        } catch (t: Throwable) {
            AppLogger.logVerbose(
                viewModel.TAG_CONFIG_NAME + " loadInfoAbFromRemote failed: " + t.message
            )
        }
    }
}

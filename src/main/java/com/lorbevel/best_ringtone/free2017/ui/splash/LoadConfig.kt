/*
 * Asks the config manager to load the user's city and region.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

class LoadConfig(
    private val viewModel: SplashViewModel
) {
    suspend fun execute() {
        viewModel.configManager.loadCityAndRegionUser()
    }
}

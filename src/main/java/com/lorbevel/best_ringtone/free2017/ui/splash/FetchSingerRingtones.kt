/*
 * Hands the country to the view model's own singer-ringtone fetch and returns its list.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

suspend fun fetchSingerRingtones(
    viewModel: SplashViewModel,
    country: String
): List<Ringtone> {
    return viewModel.fetchSingerRingtones(country)
}

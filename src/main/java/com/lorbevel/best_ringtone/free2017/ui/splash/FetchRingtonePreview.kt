/*
 * Fetches ringtones for a category and mood through the view model's ringtone use case, falling
 * back to the stored onboarding selections when either argument is blank or whitespace.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import app.domain.RingtoneApi

class FetchRingtonePreview(
    private val category: String,
    private val mood: String,
    private val viewModel: SplashViewModel
) {
    suspend fun execute() {
        val safeCategory = category.takeIf { it.isNotBlank() } ?: viewModel.preferencesNew.selectedOnboardingCategoriesParam
        val safeMood = mood.takeIf { it.isNotBlank() } ?: viewModel.preferencesNew.selectedOnboardingMoodsParam
        val ringtoneApi = viewModel.ringtoneUseCase.get() as RingtoneApi
        ringtoneApi.fetchRingtonesByCategoryMood(safeCategory, safeMood)
    }
}

/*
 * Requests the home page from the API client using the given key, categories and moods plus the
 * stored country, region and age, then branches on the result. A success with a body marks the
 * home as loaded, stores the onboarding categories and hands the data to ProcessHomeRingtones. A
 * null body, an error response or an exception each fall back to the view model's loadHomePageS3.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHomePage (
    private val viewModel: SplashViewModel,
    private val key: String,
    private val categories: String,
    private val moods: String,
    private val reload: Boolean
) {
    /**
     * The reload flag is sent as supportRingSite, so the caller's value decides that request
     * parameter.
     */
    suspend fun execute() {
        // No hashtag is sent here, and age is sent as text.
        val sandwichResponse = viewModel.apiClient.fetchHomePage(
            pageId = key,
            hashtag = null,
            categories = categories,
            moods = moods,
            city = viewModel.preferencesNew.country,
            state = viewModel.preferencesNew.region,
            age = viewModel.preferencesNew.ageUser,
            supportRingSite = reload
        )

        val response = sandwichResponse
        when (response) {
            is ApiResponse.Success -> {
                val data = response.data
                if (data == null) {
                    viewModel.loadHomePageS3()
                } else {
                    // Update session and process ringtones
                    viewModel.appSessionApp.setHomeLoaded(true)
                    viewModel.appSessionApp.setCategoriesOnboard(data.categoriesOnboard)
                    // The ringtone processing runs on Dispatchers.IO, and execute suspends until
                    // it finishes.
                    withContext(Dispatchers.IO) {
                        ProcessHomeRingtones(
                            site = data, viewModel = viewModel, categories = categories,  moods = moods
                        ).execute()
                    }
                }
            }
            is ApiResponse.Failure.Error<*> -> {
                AppLogger.logDebug("${viewModel.TAG_NAME} LoadHomepage >>>> suspendOnError: error: ${response.errorBody}")
                viewModel.loadHomePageS3()
                // Mark the homepage result as done
                val result = viewModel.appSessionApp.getHomepageResult()
                // On this path loadDone is set after the fallback returns; the safe call skips it
                // when no homepage result exists yet.
                result?.loadDone = true
            }

            is ApiResponse.Failure.Exception<*> -> {
                AppLogger.logDebug("${viewModel.TAG_NAME} LoadHomepage >>>> onException : ${response.exception.message}")
                viewModel.loadHomePageS3()
                // Mark the homepage result as done
                val result = viewModel.appSessionApp.getHomepageResult()
                result?.loadDone = true
            }
        }
    }
}

/*
 * Requests the ring-site data from the view model's API client at the configured homepage storage
 * URL and returns the raw API response.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.data.model.S3RingSiteObject
import com.skydoves.sandwich.ApiResponse
import app.config.StorageConfig

suspend fun fetchS3RingSite(
    viewModel: SplashViewModel,
    country: String
): ApiResponse<S3RingSiteObject?> {
    return viewModel.apiClient.getS3RingSite(StorageConfig.homepageS3Url)
}

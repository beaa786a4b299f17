/*
 * Treats the detail screen as online when the view model's checkDownload result for ringtoneDetail
 * is false.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

internal suspend fun DetailRequestFragment.isOnlineCheck(): Boolean = !viewModel.checkDownload(ringtoneDetail)

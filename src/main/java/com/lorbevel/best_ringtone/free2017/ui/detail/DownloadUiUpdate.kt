/*
 * Refreshes the detail screen's download controls. It checks off the main thread whether the
 * ringtone is downloaded and stores the inverse as the view model's online flag. It then updates
 * the VIP icon, the button text and the icon.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DetailFragment.downloadUiUpdate(ringtone: Ringtone) {
    // The download check runs on ringtoneDetail, while the log line and the VIP icon use the
    // ringtone argument.
    val isOnline = withContext(Dispatchers.IO) {
        !viewModel.checkDownload(ringtoneDetail)
    }
    AppLogger.logInfo("Detail downloadUI: ${ringtone.name}, isOnline: $isOnline")
    viewModel.setRingtone.isOnline = isOnline
    showOrHideIconVip(ringtone)
    binding.downloadBtn.text = getString(2131952158)
    // A ringtone that is not downloaded shows the download icon; a downloaded one shows the
    // set-ringtone icon.
    binding.iconDownSet.setImageResource(if (isOnline) R.drawable.ic_download_ringtone else R.drawable.ic_setring)
}

/*
 * Returns buildShowNativeRingtone(list) only when ads are not removed and native ads are
 * supported; otherwise returns list unchanged.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

internal fun RingtoneAdapter.withAdsCoroutine(list: List<Ringtone>): List<Ringtone> {
    return if (!RingtoneAdapter.isRemoveAds && RingtoneAdapter.isSupportNative) buildShowNativeRingtone(list) else list
}

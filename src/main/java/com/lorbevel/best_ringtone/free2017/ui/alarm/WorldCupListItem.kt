package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm

/**
 * Sealed, so the adapter's when expressions stay exhaustive without an else branch.
 */
sealed class WorldCupListItem {
    // Một Header chứa thông tin ngày
    data class Header(val date: String) : WorldCupListItem()

    // Một Item chứa báo thức
    data class AlarmItem(val alarm: Alarm) : WorldCupListItem()
}

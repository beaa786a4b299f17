package com.lorbevel.best_ringtone.free2017.ui.main.listalarm

/**
 * Only openAlarmFrom is fixed; the other fields are mutable state.
 */
data class TrackingAllMatches(
    val openAlarmFrom: String = "alarm_tab", var currentMatch: Int = 0,
    var filterType: String = "none", // loại bộ lọc
    var selectCount: Int = 0,
    var saveStatus: Int = 0, // trạng thái lưu
)

package com.lorbevel.best_ringtone.free2017.ui.main

import com.lorbevel.best_ringtone.free2017.R

/**
 * Maps bottom-nav item ids to tab positions. No item maps to 2, and unknown ids fall back to 0.
 */
fun Int.toTabIndex(): Int = when (this) {
    R.id.bottomnav_list -> 0 // Trang chủ -> tab 0
    R.id.bottomnav_download -> 1 // Download -> tab 1
    R.id.bottomnav_favorite -> 3 // Yêu thích -> tab 3
    R.id.bottomnav_setting -> 4 // Cài đặt -> tab 4
    else -> 0
}

/*
 * Size options for mood cards: MoodRecommendedAdapter maps LARGE to 200dp and NORMAL to 132dp.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.adapter

enum class MoodItemSize {
    NORMAL,
    LARGE
}

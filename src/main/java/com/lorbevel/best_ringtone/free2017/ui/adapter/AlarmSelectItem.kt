/*
 * Pairs an alarm with whether it is selected in a list.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.Alarm

data class AlarmSelectItem(
    val alarm: Alarm,
    val isSelected: Boolean
)

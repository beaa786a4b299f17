/*
 * Holds one alarm's settings as a value object: its time, repeat days, ringtone source and wake-up
 * options, plus optional match and sleep-sound details; only hour and minute have no default.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import java.time.DayOfWeek

/**
 * Equality and copy() cover every field, so setting the mutable group, typeAlarm or groupId
 * changes how an instance compares.
 */
data class Alarm(
    val id: Int = 0,
    val hour: Int,
    val minute: Int,
    val isActive: Boolean = true,
    val repeatDays: List<DayOfWeek> = emptyList(),
    val ringtoneUrl: String = "",
    val localRingtonePath: String = "",
    val isVibrate : Boolean = false,
    val label: String = "Alarm",
    val idRingtone: String = "",
    val teamA: String = "",
    val teamB: String = "",
    val flagA: String = "",
    val flagB: String = "",
    val dateMatch: String = "",
    val timeMatch: String = "",
    var group: String = "",
    var typeAlarm: Int = 0,
    val idMatch: String = "",
    val isHot : Boolean = false,
    val isShake : Boolean = false,
    val sleepSoundUrl : String = "",
    val sleepSoundName: String = "",
    var groupId: String = ""
)

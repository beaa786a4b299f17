package com.lorbevel.best_ringtone.free2017.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.DayOfWeek

/**
 * Each property is a column of the same name. group, typeAlarm and groupId are var, so they can be
 * changed on an existing row object without copying it.
 */
@Entity(tableName = "alarms")
data class AlarmEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    
    @ColumnInfo(name = "hour")
    val hour: Int,
    
    @ColumnInfo(name = "minute")
    val minute: Int,
    
    @ColumnInfo(name = "isActive")
    val isActive: Boolean,
    
    @ColumnInfo(name = "repeatDays")
    val repeatDays: String, // Store as CSV
    
    @ColumnInfo(name = "ringtoneUrl")
    val ringtoneUrl: String,

    @ColumnInfo(name = "localRingtonePath")
    val localRingtonePath: String,

    @ColumnInfo(name = "isVibrate")
    val isVibrate: Boolean,

    @ColumnInfo(name = "label")
    val label: String,

    @ColumnInfo(name = "idRingtone")
    val idRingtone: String,
    
    @ColumnInfo(name = "teamA")
    val teamA: String,
    
    @ColumnInfo(name = "teamB")
    val teamB: String,
    
    @ColumnInfo(name = "flagA")
    val flagA: String,
    
    @ColumnInfo(name = "flagB")
    val flagB: String,
    
    @ColumnInfo(name = "dateMatch")
    val dateMatch: String,
    
    @ColumnInfo(name = "timeMatch")
    val timeMatch: String,
    
    @ColumnInfo(name = "group")
    var group: String,
    
    @ColumnInfo(name = "typeAlarm")
    var typeAlarm: Int = 0,
    
    @ColumnInfo(name = "idMatch")
    val idMatch: String,
    
    @ColumnInfo(name = "isHot")
    val isHot: Int = 0, // 0: Normal, 1: Hot

    @ColumnInfo(name = "isShake")
    val isShake: Boolean = false,

    @ColumnInfo(name = "groupId")
    var groupId: String = ""
) {
    /**
     * repeatDays is parsed by splitting on commas and passing each number to DayOfWeek.of, so
     * "1,3,7" becomes MONDAY, WEDNESDAY, SUNDAY. An empty string gives an empty list. A number
     * outside 1..7, or text that is not a number, throws. isHot is true only when the column is 1.
     */
    fun toDomainModel(): Alarm {
        return Alarm(
            id = id,
            hour = hour,
            minute = minute,
            isActive = isActive,
            repeatDays = if (repeatDays.isEmpty()) emptyList() else repeatDays.split(",").map { DayOfWeek.of(it.toInt()) },
            ringtoneUrl = ringtoneUrl,
            localRingtonePath = localRingtonePath,
            isVibrate = isVibrate,
            label = label,
            idRingtone = idRingtone,
            teamA = teamA,
            teamB = teamB,
            flagA = flagA,
            flagB = flagB,
            dateMatch = dateMatch,
            timeMatch = timeMatch,
            group = group,
            typeAlarm = typeAlarm,
            idMatch = idMatch,
            isHot = isHot == 1,
            isShake = isShake,
            groupId = groupId
        )
    }

    companion object {
        fun fromDomainModel(alarm: Alarm): AlarmEntity {
            return AlarmEntity(
                id = alarm.id,
                hour = alarm.hour,
                minute = alarm.minute,
                isActive = alarm.isActive,
                repeatDays = alarm.repeatDays.joinToString(",") { it.value.toString() },
                ringtoneUrl = alarm.ringtoneUrl,
                localRingtonePath = alarm.localRingtonePath,
                isVibrate = alarm.isVibrate,
                label = alarm.label,
                idRingtone = alarm.idRingtone,
                teamA = alarm.teamA,
                teamB = alarm.teamB,
                flagA = alarm.flagA,
                flagB = alarm.flagB,
                dateMatch = alarm.dateMatch,
                timeMatch = alarm.timeMatch,
                group = alarm.group,
                typeAlarm = alarm.typeAlarm,
                idMatch = alarm.idMatch,
                isHot = if (alarm.isHot) 1 else 0,
                isShake = alarm.isShake,
                groupId = alarm.groupId
            )
        }
    }
}

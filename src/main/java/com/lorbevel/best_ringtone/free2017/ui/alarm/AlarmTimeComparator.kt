/*
 * Orders alarms ascending by timeMatch read as a number; non-numeric values throw
 * NumberFormatException.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm

class AlarmTimeComparator : Comparator<Alarm> {
    override fun compare(o1: Alarm, o2: Alarm): Int {
        return compareValues(o1.timeMatch.toLong(), o2.timeMatch.toLong())
    }
}

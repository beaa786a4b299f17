/*
 * Turns a stream of alarm lists into a display list of day headers and alarm rows. On collection,
 * AlarmGroupFlow hands each upstream list to AlarmGroupCollector, which rebuilds the whole display
 * list and emits it downstream. Alarms whose timeMatch is not in the future are dropped. The rest
 * are bucketed by local date, days are emitted in ascending order, and rows within a day follow
 * AlarmTimeComparator.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.Flow

class AlarmGroupFlow(
    private val upstream: Flow<List<Alarm>>,
) : Flow<List<WorldCupListItem>> {

    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<List<WorldCupListItem>>,
    ) {
        upstream.collect(AlarmGroupCollector(collector))
    }

    class AlarmGroupCollector(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<List<WorldCupListItem>>,
    ) : kotlinx.coroutines.flow.FlowCollector<List<Alarm>> {

        // Upcoming alarms grouped by day: a header per day, followed by that day's alarms sorted by time
        override suspend fun emit(value: List<Alarm>) {
            val result = mutableListOf<WorldCupListItem>()

            val alarmsByDate = value
                .filter { (it.timeMatch.toLongOrNull() ?: 0) > System.currentTimeMillis() }
                .groupBy { alarm ->
                    val timestamp = alarm.timeMatch.toLong()
                    // Day boundaries follow the device's default time zone, so the same alarms can
                    // group differently after a zone change.
                    val localDate = Instant.ofEpochMilli(timestamp)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                    localDate
                }
            alarmsByDate.keys.sorted().forEach { date ->
                    val alarms = alarmsByDate[date] ?: emptyList()
                    val formatter = DateTimeFormatter.ofPattern("EEEE, dd MMM", Locale.ENGLISH)
                    result += WorldCupListItem.Header(date.format(formatter))
                    val alarmSorted = alarms.sortedWith(AlarmTimeComparator()).map { item ->
                        item.copy(
                            isHot =item.isHot
                        )
                    }
                    result += alarmSorted.map {
                        WorldCupListItem.AlarmItem(
                            alarm = it
                        )
                    }
                }

            downstream.emit(result)
        }
    }


}

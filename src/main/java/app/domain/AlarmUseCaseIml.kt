/*
 * Implements AlarmUseCase by forwarding each call to AlarmRepository, with no logic of its own.
 * Three writes (group deletion, upsert and update) switch to Dispatchers.IO before calling the
 * repository, while the other suspend calls run on whatever dispatcher the caller uses. Flow
 * methods hand back the repository's flows directly, so when and where they run is left to the
 * collector.
 */
package app.domain

import android.content.Context
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class AlarmUseCaseIml(
    private val context: Context,
    private val alarmRepository: AlarmRepository
) : AlarmUseCase {

    override suspend fun saveAlarms(alarms: List<Alarm>) {
        // Just insert alarms directly into the repository
        alarmRepository.insertAlarms(alarms)  // Directly interact with the repository
    }

    override suspend fun getAlarmsByGroupId(groupId: String): List<Alarm> {
        return alarmRepository.getAlarmsByGroup(groupId)
    }

    override suspend fun deleteAlarmsByGroupId(groupId: String) =
        withContext(Dispatchers.IO) {
            alarmRepository.deleteAlarmsByGroup(groupId)
        }

    override fun observeAllAlarms(): Flow<List<Alarm>> {
        return alarmRepository.observeAlarms()
    }

    override suspend fun getAlarmById(id: Int): Alarm? {
        return alarmRepository.getAlarmById(id)
    }

    /**
     * This returns the repository's observeActiveAlarms flow, not a method named for enabled
     * alarms.
     */
    override fun observeEnabledAlarms(): Flow<List<Alarm>> {
        return alarmRepository.observeActiveAlarms()
    }

    /**
     * This returns the repository's upcoming-alarm flow under the active name.
     */
    override fun observeActiveAlarms(): Flow<List<Alarm>> {
        return alarmRepository.observeUpcomingAlarms()
    }

    /**
     * The upsert is backed by the repository's addAlarm, so what happens to an existing alarm
     * depends on that method.
     */
    override suspend fun upsertAlarm(alarm: Alarm) =
        withContext(Dispatchers.IO) {
            alarmRepository.addAlarm(alarm)
        }

    override suspend fun deleteAlarm(alarm: Alarm) {
        alarmRepository.deleteAlarm(alarm)
    }

    override suspend fun updateAlarm(alarm: Alarm) {
        withContext(Dispatchers.IO) {
            alarmRepository.updateAlarm(alarm)
        }
    }

    /**
     * This returns the repository's favorite-alarm flow under the upcoming name.
     */
    override fun observeUpcomingAlarms(): Flow<List<Alarm>> {
        return alarmRepository.observeFavoriteAlarms()
    }

    override suspend fun insertAlarm(alarm: Alarm): Long {
        return alarmRepository.addAlarmAndGetId(alarm)
    }

    override fun observeAlarmHistory(): Flow<List<Alarm>> {
        return alarmRepository.observeAlarmHistory()
    }

    companion object
}

package app.tracking

import com.lorbevel.best_ringtone.free2017.utils.AppLogger

/**
 * Tracks the visible time of one screen.
 *
 * The timer starts at [startSession] and is finalized at [endSession].
 * This tracker never persists anything by itself; the measured duration is
 * handed to [onRecordDuration].
 */
class ScreenDurationTracker(
	private val screenName: String,
	private val onRecordDuration: (screenName: String, durationInMillis: Int) -> Unit,
	private val timeProvider: () -> Long = { System.currentTimeMillis() }
) {
	@Volatile
	private var startTimeMillis: Long? = null

	@Volatile
	private var sessionActive = false

	fun startSession() {
		synchronized(this) {
			// A repeated start keeps the original start time.
			if (sessionActive) {
				AppLogger.logInfo("ScreenDurationTracker [$screenName] startSession ignored: session is already active")
				return
			}

			val startedAt = timeProvider()
			startTimeMillis = startedAt
			sessionActive = true
			AppLogger.logInfo("ScreenDurationTracker [$screenName] startSession at $startedAt")
		}
	}

	fun endSession() {
		synchronized(this) {
			// An end without a start is a no-op.
			if (!sessionActive) {
				return
			}

			val startedAt = startTimeMillis
			// State is cleared before the callback, so the callback may start a new session. The
			// lock is reentrant.
			sessionActive = false
			startTimeMillis = null

			if (startedAt != null) {
				val endedAt = timeProvider()
				// For example, a start at 1000 and an end at 4500 gives 3500. A clock moving
				// backwards gives 0.
				val measuredDuration = (endedAt - startedAt).toInt().coerceAtLeast(0)
				AppLogger.logInfo("ScreenDurationTracker [$screenName] endSession: screen_time=${measuredDuration} ms")
				onRecordDuration(screenName, measuredDuration)
			}
		}
	}
}

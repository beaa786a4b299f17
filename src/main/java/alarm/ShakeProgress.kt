package alarm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ShakeProgress {

    private val _shakeGoal = 10
    val shakeGoal: Int get() = _shakeGoal

    /**
     * replay = 1 hands late collectors the latest value; -1 marks a reset, distinct from 0 shakes
     * remaining.
     */
    private val _progress = MutableSharedFlow<Int>(replay = 1)
    val progress: SharedFlow<Int> = _progress.asSharedFlow()

    /**
     * The progress as mission states; a reset (-1) shows nothing, so a reset replayed to the next
     * ringing screen leaves its buttons alone.
     */
    val shakeState: Flow<ShakeState> = progress
        .filter { it >= 0 }
        .map { if (it == 0) ShakeState.Completed else ShakeState.Active(it, shakeGoal) }

    private var _isMissionActive = false

    suspend fun reset() {
        _isMissionActive = false
        _progress.emit(-1) // -1 signals a reset
    }

    suspend fun emitRemaining(remaining: Int) {
        _isMissionActive = true
        _progress.emit(remaining)
    }
}

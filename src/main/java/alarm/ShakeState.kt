package alarm

/**
 * Shake mission progress as the ringing screen shows it: no mission, shakes remaining of the
 * target, or done.
 */
sealed class ShakeState {
    object Idle : ShakeState()
    data class Active(val remaining: Int, val target: Int) : ShakeState()
    object Completed : ShakeState()
}

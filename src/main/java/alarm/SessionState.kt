/*
 * Session phases, stored by name in AlarmSessionManager.
 */
package alarm

enum class SessionState {
    IDLE,
    RINGING,
    COUNTDOWN,
    SHAKE_MISSION
}

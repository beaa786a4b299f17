/*
 * Only dialogId can be read from outside; the two boolean flags are private.
 */
package events

class DialogState(
    val dialogId: Int,
    private val isOk: Boolean,
    private val isAlarmNoSupport: Boolean
)

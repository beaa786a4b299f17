/*
 * Names playback states; NULL carries a null value, which getValue passes back unchanged.
 */
package com.tp.tracking.event

enum class PlayStateType(val value: String?) {
    NULL(null),
    NOT_START("not_start"),
    FAILED("failed");

    companion object {
        fun getValue(playStateType: PlayStateType): String? {
            return playStateType.value
        }
    }
}

/*
 * A two-state flag stored as 1 or 0; getValue just returns value.
 */
package com.tp.tracking.event

enum class FirstPlayType(val value: Int) {
    FIRST_PLAY(1),
    NOT_FIRST_PLAY(0);

    companion object {
        fun getValue(firstPlayType: FirstPlayType): Int = firstPlayType.value
    }
}

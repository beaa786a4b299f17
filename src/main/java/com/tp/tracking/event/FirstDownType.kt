/*
 * A two-state flag stored as 1 or 0; getValue just returns value.
 */
package com.tp.tracking.event

enum class FirstDownType(val value: Int) {
    FIRST_DOWN(1),
    NOT_FIRST_DOWN(0);

    companion object {
        fun getValue(firstDown: FirstDownType): Int = firstDown.value
    }
}

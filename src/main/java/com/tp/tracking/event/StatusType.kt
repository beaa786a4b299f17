package com.tp.tracking.event

/**
 * Outcome of a tracked step. NULL maps to a null value, so the parameter is left out.
 */
enum class StatusType(val value: Int?) {
    NULL(null),
    OK(1),
    NOK(0),
    CANCEL(2);

    companion object {
        fun getValue(statusType: StatusType): Int? {
            return statusType.value
        }
    }
}

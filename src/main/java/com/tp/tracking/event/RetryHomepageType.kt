/*
 * Maps a homepage retry outcome to an integer: OK is 1, NOK is 0.
 */
package com.tp.tracking.event

enum class RetryHomepageType(val value: Int) {
    OK(1),
    NOK(0);

    companion object {
        fun getValue(retry: RetryHomepageType): Int = retry.value
    }
}

/*
 * Names the sources a configuration can come from, each paired with a lowercase string value for
 * reporting.
 */
package com.tp.tracking.event

enum class ConfigFrom(val value: String) {
    REMOTE("remote"),
    REMOTE_MIN("remote_min"),
    REMOTE_RETRY("remote_retry"),
    HOSTING("hosting"),
    AMAZON("amazon"),
    DEFAULT("default"),
    FILE("file"),
    FINAL("final");

    companion object {
        fun getValue(from: ConfigFrom): String = from.value
    }
}

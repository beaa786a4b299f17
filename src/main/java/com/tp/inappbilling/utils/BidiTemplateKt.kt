/*
 * Substitutes bidi-wrapped values for "%name", returning empty for a null receiver and the
 * unchanged string if formatting throws.
 */
package com.tp.inappbilling.utils

import androidx.core.text.BidiFormatter

fun String?.replacePlaceholder(value: String): String {
    if (this == null) return ""
    return try {
        val bidi = BidiFormatter.getInstance()
        // Wrapping keeps value's text direction from reordering the surrounding text.
        val safeValue = bidi.unicodeWrap(value)
        this.replace("%name", safeValue)
    } catch (e: Exception) {
        this
    }
}

fun String?.replacePlaceholders(
    value1: String,
    value2: String,
): String =
    this
        .replacePlaceholder(value1)
        .replacePlaceholder(value2)

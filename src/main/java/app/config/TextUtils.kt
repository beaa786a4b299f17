/*
 * Turns arbitrary text into underscore-separated ASCII slugs, and substitutes a fallback for
 * strings that are null or empty.
 */
package app.config

import java.text.Normalizer

/**
 * Example: "Đà Nẵng - city" loses its accents and hyphen, giving "Da_Nang_city".
 */
fun String.toSlug(): String {
    val normalizedVietnamese = Normalizer.normalize(this, Normalizer.Form.NFD)
    return normalizedVietnamese
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        .replace("đ", "d")
        .replace("Đ", "D")
        .replace("-", " ")
        .replace("[^a-zA-Z0-9\\s-]".toRegex(),"")
        .trim()
        .replace("\\s+".toRegex(), "_")
        .replace("-+".toRegex(), "_")
}

fun String?.orDefault(default: String): String {
    return this.takeIf { !it.isNullOrEmpty() } ?: default
}

/*
 * Collects string helpers: ad id resolution against the AdGroupRepo lists, resource text with a
 * highlighted substring, null-safe defaults, placeholder substitution wrapped for bidirectional
 * text, and hex and keyed SHA-1 encoding.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.BidiFormatter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.lorbevel.best_ringtone.free2017.data.model.AdGroupRepo
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Null or blank ids give an empty string; otherwise the result is the id of the first group whose
 * id prefixes the ad id or whose name ends it, ignoring case, falling back to parseCampaignInfo's
 * infoId.
 */
fun resolveAdId(adId: String?, isRingSite: Boolean): String {
  return with(adId) {
    if (isNullOrBlank()) return ""
    val groups = if (isRingSite)
        AdGroupRepo.fixedList
    else
        AdGroupRepo.fixedListGlobal

    val item = groups.find {
        startsWith(it.id) || endsWith(it.name, ignoreCase = true)
    }
    return if (item != null)
        item.id.orEmpty()
    else
        (parseCampaignInfo(this.orEmpty(), "").infoId)
}
}

fun Context.highlightText(
    @StringRes mainTextResId: Int,
    @StringRes subTextResId: Int,
    @ColorRes highlightColorRes: Int
): CharSequence {
    val subText = getString(subTextResId)
    // The main string takes subText as its format argument, so the color and bold spans cover the
    // first occurrence of subText; if subText does not occur, plain text is returned.
    val mainText = getString(mainTextResId, subText)
    return SpannableStringBuilder(mainText).apply {
        val startIndex = mainText.indexOf(subText)
        if (startIndex != -1) {
            val endIndex = startIndex + subText.length
            setSpan(
                ForegroundColorSpan(getColor(highlightColorRes)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

fun String?.isBlankText(): Boolean {
    // True for null, empty or whitespace-only strings.
    return isNullOrEmpty() || this?.isBlank() == true
}

fun Int?.orDefaultInt(default: Int): Int = this ?: default
fun Long?.orDefaultLong(default: Long): Long = this ?: default
/**
 * Only null and empty fall back, so a whitespace-only string is kept.
 */
fun String?.orDefaultText(default: String): String = if (isNullOrEmpty()) default else this

/**
 * Replaces every % with the count wrapped by BidiFormatter, so digits keep their direction in
 * right-to-left text; a null receiver gives an empty string.
 */
fun String?.formatCount(count: Int): String = try {
    this?.replace(
        "%",
        BidiFormatter.getInstance().unicodeWrap(count.toString())
    ).orEmpty()
} catch (e: Exception) {
    this.orEmpty()
}

/**
 * Like formatCount, but the placeholder is the literal %name.
 */
fun String?.formatNameCount(count: Int): String = try {
    this?.replace(
        "%name",
        BidiFormatter.getInstance().unicodeWrap(count.toString())
    ).orEmpty()
} catch (e: Exception) {
    this.orEmpty()
}

fun String?.formatValue(value: String): String = try {
    this?.replace(
        "%",
        BidiFormatter.getInstance().unicodeWrap(value)
    ).orEmpty()
} catch (e: Exception) {
    this.orEmpty()
}

fun String?.formatNameValue(value: String): String = try {
    this?.replace(
        "%name",
        BidiFormatter.getInstance().unicodeWrap(value)
    ).orEmpty()
} catch (e: Exception) {
    this.orEmpty()
}

fun String.toHex(): String {
    val bytes = toByteArray()
    val hex = CharArray(bytes.size shl 1)
    var index = 0
    for (b in bytes) {
        val v = b.toInt()
        // Each byte becomes two characters looked up in AppConstants.emptyChars, high nibble
        // first.
        hex[index++] = AppConstants.emptyChars[v ushr 4 and 0xF]
        hex[index++] = AppConstants.emptyChars[v and 0xF]
    }
    return String(hex)
}

@Throws(NoSuchAlgorithmException::class)
fun String.sha1Keyed(pass: String): String {
    val digest = MessageDigest.getInstance("SHA-1")
    // The key bytes are fed in first, so the digest covers pass followed by this string.
    digest.update(pass.toByteArray())
    val messageDigest = digest.digest(this.toByteArray())
    val hexString = StringBuilder()
    for (aMessageDigest in messageDigest) {
        // Adding 256 gives three hex digits and dropping the first leaves two with a leading zero:
        // byte 0x0A gives 266, then "10a", then "0a".
        val hex = ((aMessageDigest.toInt() and 0xFF) + 256).toString(16)
        hexString.append(hex.substring(1))
    }
    return hexString.toString()
}

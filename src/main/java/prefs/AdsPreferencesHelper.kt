package prefs

import android.content.Context
import app.ads.config.AdType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stored ad revenue: today's total in USD (reset when the day changes) and the one-time
 * first-eCPM flag.
 */
class AdsPreferencesHelper(context: Context) {
    private val prefs = context.getSharedPreferences("ads_revenue_pref", Context.MODE_PRIVATE)

    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /** Adds one impression's revenue to today's total, starting a new total on a new day. */
    fun saveAdRevenue(value: Double, currencyCode: String, mediationAdType: AdType) {
        val total = getDailyAdRevenue() + value.toFloat()
        prefs.edit().putString(KEY_DAY, today()).putFloat(KEY_DAILY, total)
            .putFloat(KEY_PREFIX + mediationAdType.rawValue, prefs.getFloat(KEY_PREFIX + mediationAdType.rawValue, 0f) + value.toFloat())
            .putString(KEY_CURRENCY, currencyCode).apply()
    }

    fun getDailyAdRevenue(): Float =
        if (prefs.getString(KEY_DAY, null) == today()) prefs.getFloat(KEY_DAILY, 0f) else 0f

    fun getTotalAdRevenue(): Float = getDailyAdRevenue()

    fun isFirstEcpm(): Boolean = prefs.getBoolean(KEY_FIRST_ECPM, true)

    fun setFirstEcpm(isFirst: Boolean) {
        prefs.edit().putBoolean(KEY_FIRST_ECPM, isFirst).apply()
    }

    private companion object {
        const val KEY_DAY = "daily_revenue_day"
        const val KEY_DAILY = "daily_revenue"
        const val KEY_PREFIX = "daily_revenue_"
        const val KEY_CURRENCY = "revenue_currency"
        const val KEY_FIRST_ECPM = "first_ecpm"
    }
}

/*
 * Holds the sale-off timing rules and the price helpers used with Play Billing products. Sale-off
 * state lives in BillingPreferences: startSaleOff sets a running flag, records a start time and
 * enqueues a delayed SaleOffWorker, while getSaleOffDeadline, resetSaleOffIfExpired and
 * isSaleOffTimeUp read that start time back to judge expiry. Each timing method branches on
 * isSaleOffEnabled, which as written returns false, so the 15-minute and 12-hour durations are the
 * ones in effect. The price helpers pick pricing phases by offer id, compute sale-off percentages,
 * and rebuild a store price string at one twelfth of its micro amount, keeping its symbol and
 * separators.
 */
package com.tp.inappbilling.utils

import logging.DebugLogger as AppLogger
import android.content.Context
import android.widget.TextView
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.billing.BillingManager
import app.billing.prefs.BillingPreferences
import com.android.billingclient.api.ProductDetails
import com.tp.inappbilling.worker.SaleOffWorker
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Keeps no fields; all sale-off state is read and written through the BillingPreferences argument
 * or WorkManager.
 */
object BillingUtils {

    /**
     * True only when the remote config flag is on and isSaleOffTimeUp reports that the cooldown
     * since the last start has passed. The && short-circuits, so the work cancellation inside
     * isSaleOffTimeUp only happens when the config flag is on.
     */
    @JvmStatic
    fun isSaleOffRunning(context: Context, billingPres: BillingPreferences): Boolean {
        return billingPres.isActiveSaleOffFromConfig() && isSaleOffTimeUp(context, billingPres)
    }

    /**
     * Renders an H:M:S countdown; hours are not wrapped, so 100 hours prints as "100" and %02d
     * only pads below ten. Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes, 3,725 % 60 = 5
     * seconds, shown as "01:02:05".
     */
    @JvmStatic
    fun showCountdown(textView: TextView, saleOffTimeLeft: Long) {
        val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(saleOffTimeLeft)

        val timerText = String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(saleOffTimeLeft),
            TimeUnit.MILLISECONDS.toMinutes(saleOffTimeLeft) % 60,
            secondsLeft % 60
        )

        textView.text = timerText
    }

    /**
     * Returns true only when a new sale-off was started by this call; startSaleRealtime bypasses
     * the config and cooldown check but not the already-running check.
     */
    @JvmStatic
    fun startSaleOff(
        context: Context, billingPres: BillingPreferences,
        startSaleRealtime: Boolean = false
    ): Boolean {

        if (!isSaleOffRunning(context, billingPres) && !startSaleRealtime) return false

        // The running flag stops a second start until resetSaleOffIfExpired clears it, so repeated
        // calls while a sale runs return false and do not reschedule the worker.
        if (!billingPres.isRunningSaleOff()) {
            billingPres.setRunningSaleOff(true)

            // The start time is stored under the key that getSaleOffStartTime later reads for the
            // same isSaleOffEnabled result, so deadline and expiry checks measure from this
            // moment.
            if (isSaleOffEnabled()) {
                billingPres.setLastSaleOffTimeHoliday(System.currentTimeMillis())
            } else {
                billingPres.setLastSaleOffTime(System.currentTimeMillis())
            }

            // Uses the same duration that getSaleOffDeadline and resetSaleOffIfExpired add to the
            // start time, so the worker fires at the computed deadline.
            val delay: Long = if (isSaleOffEnabled()) {
                getSaleOffDelayMillis(billingPres)
            } else {
                15 * 60 * 1000L // 15 minutes
            }

            val saleOffRequest = OneTimeWorkRequest.Builder(SaleOffWorker::class.java)
                .setInitialDelay(delay, java.util.concurrent.TimeUnit.MILLISECONDS)
                .addTag("start_sale_off_notify") // tag riêng cho notify
                .build()

            // REPLACE cancels any pending work under this unique name, so at most one countdown
            // worker is queued at a time.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "sale_off_countdown", ExistingWorkPolicy.REPLACE, saleOffRequest
            )
            return true
        }

        return false
    }

    /**
     * Returns the stored holiday duration when it is positive; a zero or negative value falls back
     * to the time left until the fixed end moment, which is negative once that moment has passed.
     */
    @JvmStatic
    fun getSaleOffDelayMillis(billingPres: BillingPreferences): Long {
        val duration = billingPres.getSaleOffTimeHoliday()

        return if (duration <= 0L) {
            getMillisUntilSaleOffEnd()
        } else {
            duration
        }
    }

    /**
     * Clears queued workers under both tags; startSaleOff tags its worker "start_sale_off_notify",
     * so this cancels that request.
     */
    @JvmStatic
    fun cancelSaleOffWork(context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("sale_off_in_app")
        WorkManager.getInstance(context).cancelAllWorkByTag("start_sale_off_notify")
    }

    /**
     * Fallback formatter built from the platform currency formatter.
     * Currency.defaultFractionDigits can be -1 for pseudo-currencies, hence the "> 0" checks that
     * force zero decimals. A null currency leaves the locale's own currency and assumes two
     * decimals.
     */
    private fun formatCurrency(micros: Long, currency: Currency?): String {
        return try {
            val fractionDigits = currency?.defaultFractionDigits ?: 2
            val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
            currency?.let { formatter.currency = it }

            // Set decimal handling based on currency type
            formatter.minimumFractionDigits = if (fractionDigits > 0) fractionDigits else 0
            formatter.maximumFractionDigits = if (fractionDigits > 0) fractionDigits else 0

            // Divides micros by 12,000,000, so 120,000,000 micros gives 10.0; zero-decimal
            // currencies are rounded to a whole number first.
            val weeklyPrice =
                if (fractionDigits > 0) micros / 12_000_000.0 else Math.round(micros / 12_000_000.0)

            formatter.format(weeklyPrice)
        } catch (e: Exception) {
            // Last resort when the formatter throws: a bare two-decimal number with no currency
            // symbol.
            String.format(Locale.getDefault(), "%.2f", micros / 12_000_000.0)
        }
    }

    @JvmStatic
    fun formatMonthlyPrice(
        formattedPrice: String,
        priceAmountMicros: Long,
        priceCurrencyCode: String
    ): String {
        // A zero or negative amount leaves the store string unchanged.
        if (priceAmountMicros <= 0) return formattedPrice

        return try {
            // An empty or unknown code yields a null currency, which means two decimals below.
            val currency = if (priceCurrencyCode.isNotEmpty()) {
                runCatching { Currency.getInstance(priceCurrencyCode) }.getOrNull()
            } else null

            val fractionDigits = currency?.defaultFractionDigits ?: 2
            val hasDecimals = fractionDigits > 0

            // Find parts of the formatted price
            val firstDigitPos = formattedPrice.indexOfFirst { it.isDigit() }
            val lastDigitPos = formattedPrice.indexOfLast { it.isDigit() }

            // If no digits found or invalid positions, fallback to basic format
            if (firstDigitPos == -1 || lastDigitPos < firstDigitPos) {
                return formatCurrency(priceAmountMicros, currency).also {
                    AppLogger.log("[RT-4545] | BillingUtils -> formatMonthlyPrice: input = $formattedPrice, output = $it")
                }
            }

            // Everything before the first digit is kept as the prefix and everything after the
            // last digit as the suffix. Example: "1.234,56 €" gives prefix "", numeric "1.234,56"
            // and suffix " €".
            val currencySymbol = formattedPrice.substring(0, firstDigitPos)
            val suffix = formattedPrice.substring(lastDigitPos + 1)
            val numeric = formattedPrice.substring(firstDigitPos, lastDigitPos + 1)

            // Decide separators
            val (decimal, grouping) = if (!hasDecimals) {
                // --- Currency without decimals ---
                // A comma in the localized number is likely the grouping separator for large integers.
                val grp = when {
                    // Without decimals, any separator found inside the number is taken as
                    // grouping; a plain "1200" defaults to a comma.
                    numeric.contains(',') -> ','
                    numeric.contains('.') -> '.'
                    numeric.contains(' ') || numeric.contains('\u00A0') -> ' '
                    else -> ','
                }
                '.' to grp // decimal unused, but return something deterministic
            } else {
                // --- Currency with decimals ---
                val lastComma = numeric.lastIndexOf(',')
                val lastDot = numeric.lastIndexOf('.')
                // The separator that appears last is taken as the decimal mark. Example: in
                // "1.234,56" the comma (index 5) follows the dot (index 1), so comma is decimal
                // and dot is grouping; "12 345,67" has no dot and a space, so grouping becomes a
                // space.
                when {
                    lastComma > lastDot -> {
                        // comma likely decimal
                        val grp = if (lastDot == -1 && (numeric.contains(' ') || numeric.contains(
                                '\u00A0'
                            ))
                        ) ' ' else '.'
                        ',' to grp
                    }

                    lastDot > lastComma -> {
                        // dot likely decimal
                        val grp = if (lastComma == -1 && (numeric.contains(' ') || numeric.contains(
                                '\u00A0'
                            ))
                        ) ' ' else ','
                        '.' to grp
                    }

                    else -> {
                        // ambiguous; choose US-style defaults
                        '.' to ','
                    }
                }
            }

            // Build localized DecimalFormat preserving currency semantics
            val sym = DecimalFormatSymbols(Locale.getDefault()).apply {
                decimalSeparator = decimal
                // A plain space grouping is written as a non-breaking space so the number stays on
                // one line.
                groupingSeparator = if (grouping == ' ') '\u00A0' else grouping
            }

            // The explicit fraction digit settings below override the pattern's ".00", which
            // matters for currencies with other than two decimals.
            val pattern = if (hasDecimals) "#,##0.00" else "#,##0"
            val df = DecimalFormat(pattern, sym).apply {
                isGroupingUsed = true
                if (hasDecimals) {
                    minimumFractionDigits = fractionDigits
                    maximumFractionDigits = fractionDigits
                } else {
                    minimumFractionDigits = 0
                    maximumFractionDigits = 0
                }
            }

            // Same one-twelfth split as formatCurrency. Example: "$1,234.56", 120,000,000 micros,
            // USD produces "$10.00"; "¥1,200" with 1,200,000,000 micros and JPY produces "¥100".
            val weekly =
                if (hasDecimals) priceAmountMicros / 12_000_000.0 else Math.round(priceAmountMicros / 12_000_000.0)
            val output = "$currencySymbol${df.format(weekly)}$suffix"

            AppLogger.log("[RT-4545] | BillingUtils -> formatMonthlyPrice: input = $formattedPrice, output = $output")
            output
        } catch (e: Exception) {
            // Any failure in parsing or formatting falls back to formatCurrency, which drops the
            // original symbol layout.
            AppLogger.logError("[RT-4545] | BillingUtils -> formatMonthlyPrice error: ${e.message}")
            val currency =
                runCatching { Currency.getInstance(priceCurrencyCode) }.getOrNull()
            formatCurrency(priceAmountMicros, currency)
        }
    }

    @JvmStatic
    fun formatPricingPhase(pricingPhase: ProductDetails.PricingPhase?): String {
        // A null phase gives an empty string; null code or price text become empty strings, which
        // formatMonthlyPrice handles.
        if (pricingPhase == null) return ""

        val priceAmountMicros = pricingPhase.priceAmountMicros
        val priceCurrencyCode = pricingPhase.priceCurrencyCode ?: ""
        val formattedPrice = pricingPhase.formattedPrice ?: ""

        return formatMonthlyPrice(
            formattedPrice = formattedPrice,
            priceAmountMicros = priceAmountMicros,
            priceCurrencyCode = priceCurrencyCode
        )
    }


    // ====== Campaign Offer ======

    @JvmStatic
    fun hasCampaignPremiumTrial(productDetails: ProductDetails?): Boolean {
        // Matches only offer "yearly-20" with at least one free phase. A null product or null
        // offer list returns false before the log line runs.
        val hasTrial = productDetails?.subscriptionOfferDetails?.any { offerDetails ->
            offerDetails.offerId == "yearly-20" && offerDetails.pricingPhases.pricingPhaseList.any { pricingPhase ->
                pricingPhase.priceAmountMicros == 0L
            }
        } ?: return false

        AppLogger.log("[RT-4605] | BillingUtils -> getCampaignPremiumTrialPack: hasTrial = $hasTrial")
        return hasTrial
    }

    // ====== Free Trial ======

    @JvmStatic
    fun hasFreeTrial(productDetails: ProductDetails?): Boolean {
        // Only checks that the "freetrial" offer exists, not that it contains a free phase.
        val hasTrial = productDetails?.subscriptionOfferDetails?.any { offerDetails ->
            offerDetails.offerId == "freetrial"
        } ?: return false

        AppLogger.log("Iap: getFreeTrial hasTrial: $hasTrial")
        return hasTrial
    }

    @JvmStatic
    fun getFirstPricingPhase(productDetails: ProductDetails?): ProductDetails.PricingPhase? {
        // Looks only at the first offer in the list and skips its free phases; returns null if
        // that offer has no paid phase.
        return productDetails?.subscriptionOfferDetails
            ?.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.firstOrNull { pricingPhase -> pricingPhase.priceAmountMicros > 0L }
    }


    // ====== Get Price Pack: Base ======

    @JvmStatic
    fun getPricePackBase(productDetails: ProductDetails?): ProductDetails.PricingPhase? {
        // Play Billing reports the base plan with a null offerId, so this finds the base plan's
        // first paid phase. The return inside the inline forEach exits the whole function on the
        // first match.
        productDetails?.subscriptionOfferDetails?.forEach { offerDetails ->
            if (offerDetails.offerId == null) {
                offerDetails.pricingPhases.pricingPhaseList.firstOrNull { pricingPhase ->
                    pricingPhase.priceAmountMicros > 0L
                }?.let { pricingPhase ->
                    AppLogger.log("Iap: getPricePackBase: ${pricingPhase.formattedPrice}")
                    return pricingPhase
                }
            }
        }
        return null
    }


    // ====== Get Price Pack: Free Trial ======

    @JvmStatic
    fun getPricePackFreeTrial(productDetails: ProductDetails?): ProductDetails.PricingPhase? {
        // Same search as getPricePackBase but for offer id "freetrial"; a matching offer with only
        // free phases is skipped and the search continues.
        productDetails?.subscriptionOfferDetails?.forEach { offerDetails ->
            if (offerDetails.offerId == "freetrial") {
                offerDetails.pricingPhases.pricingPhaseList.firstOrNull { pricingPhase ->
                    pricingPhase.priceAmountMicros > 0L
                }?.let { pricingPhase ->
                    AppLogger.log("Iap: getPricePackFreeTrial: ${pricingPhase.formattedPrice}")
                    return pricingPhase
                }
            }
        }
        return null
    }


    // ====== Get Price Pack: No Trial ======

    @JvmStatic
    fun getPricePackNoTrial(productDetails: ProductDetails?): ProductDetails.PricingPhase? {
        // Returns the first paid phase of the "yearnotrial" offer, or null when absent.
        productDetails?.subscriptionOfferDetails?.forEach { offerDetails ->
            if (offerDetails.offerId == "yearnotrial") {
                offerDetails.pricingPhases.pricingPhaseList.firstOrNull { pricingPhase ->
                    pricingPhase.priceAmountMicros > 0L
                }?.let { pricingPhase ->
                    AppLogger.log("Iap: getPricePackNoTrial: ${pricingPhase.formattedPrice}")
                    return pricingPhase
                }
            }
        }
        return null
    }

    // ====== Get Price Pack: Request Free Trial ======

    @JvmStatic
    fun getPricePackRequestFreeTrial(productDetails: ProductDetails?): ProductDetails.PricingPhase? {
        // Uses id "free-trial", which differs from the "freetrial" id matched by
        // getPricePackFreeTrial.
        productDetails?.subscriptionOfferDetails?.forEach { offerDetails ->
            if (offerDetails.offerId == "free-trial") {
                offerDetails.pricingPhases.pricingPhaseList.firstOrNull { pricingPhase ->
                    pricingPhase.priceAmountMicros > 0L
                }?.let { pricingPhase ->
                    AppLogger.log("Iap: getPricePackRequestFreeTrial: ${pricingPhase.formattedPrice}")
                    return pricingPhase
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getWeeklyPriceAmount(priceAmountMicros: Long): Double {
        // Zero or negative micros give 0.0 instead of a negative price.
        if (priceAmountMicros <= 0) return 0.0
        val yearlyPriceInDollars = priceAmountMicros / 1_000_000.0
        val weeklyPrice = yearlyPriceInDollars / 52.0
        // Example: 100,000,000 micros is 100.0, divided by 52 is 1.923..., rounded up to 1.93.
        return roundUpToCents(weeklyPrice)
    }

    /**
     * Always rounds toward positive infinity at two decimals, e.g. 1.921 becomes 1.93.
     */
    fun roundUpToCents(price: Double): Double = ceil(price * 100.0) / 100.0

    @JvmStatic
    fun getPricePremiumTrial(productDetails: ProductDetails?): ProductDetails.PricingPhase? {
        // Prefers the finite-recurring one-year ("P1Y") phase of offer "yearly-20"; if none exists
        // it falls back to that offer's first paid phase.
        productDetails?.subscriptionOfferDetails?.forEach { offerDetails ->
            if (offerDetails.offerId == "yearly-20") {
                (offerDetails.pricingPhases.pricingPhaseList
                    .firstOrNull { it.billingPeriod == "P1Y" && it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING }
                    ?: offerDetails.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros > 0L })
                    ?.let { pricingPhase ->
                        AppLogger.log("Iap: getPricePremiumTrial: ${pricingPhase.formattedPrice}")
                        return pricingPhase
                    }
            }
        }
        return null
    }

    @JvmStatic
    fun calculateYearlySaleOffPercent(skuDetails: HashMap<String, ProductDetails>): Int? {
        // Returns null if either product or its first paid phase is missing. getFirstPricingPhase
        // only returns positive prices, so the divisor below is never zero.
        val priceMonth = skuDetails["com.tp.produce.one_year"] ?: return null
        val priceSaleOffYear = skuDetails["com.tp.produce.one_year_saleoff"] ?: return null

        val priceYearly = getFirstPricingPhase(priceMonth)?.priceAmountMicros ?: return null
        val priceSaleOffYearly =
            getFirstPricingPhase(priceSaleOffYear)?.priceAmountMicros ?: return null

        // Percent saved relative to the regular yearly price. Example: 100,000,000 regular and
        // 60,000,000 sale micros give (1 − 0.6) × 100 = 40.
        return (((1 - ((priceSaleOffYearly * 1.0) / priceYearly)) * 100).roundToInt())
    }

    @JvmStatic
    fun calculateWeekSaleOffPercent(skuDetails: HashMap<String, ProductDetails>): Int? {
        val priceMonth = skuDetails["com.tp.produce.one_week"] ?: return null
        val priceSaleOffYear = skuDetails["com.tp.produce.one_year_saleoff"] ?: return null

        val priceWeekly = getFirstPricingPhase(priceMonth)?.priceAmountMicros ?: return null
        val priceSaleOffWeekly =
            getFirstPricingPhase(priceSaleOffYear)?.priceAmountMicros ?: return null

        // The sale yearly price is split into 52 weeks with Long division before conversion to
        // Double, so fractional micros are dropped. Example: sale 52,000,000 and weekly 2,000,000
        // micros give 1,000,000 / 2,000,000 = 0.5, so 50.
        val saleOffPercent = (1 - ((priceSaleOffWeekly / 52 * 1.0) / priceWeekly)) * 100

        AppLogger.log("RT-2327 Iap: getRateSaleOffWithWeek: $saleOffPercent")

        return saleOffPercent.roundToInt()

    }

    @JvmStatic
    fun hasRequestFreeTrialOffer(productDetails: ProductDetails?): Boolean {
        // True when any offer carries id "free-trial"; false when the product or its offer list is
        // null.
        val hasOffer = productDetails?.subscriptionOfferDetails?.any { offerDetails ->
            offerDetails.offerId == "free-trial"
        } ?: return false

        AppLogger.log("Iap: getRequestFreeTrialOfferPack hasOffer: $hasOffer")

        return hasOffer
    }

    @JvmStatic
    fun hasRequestRingOffer(productDetails: ProductDetails?): Boolean {
        // True when any offer carries id "request-ring"; false when the product or its offer list
        // is null.
        val hasOffer = productDetails?.subscriptionOfferDetails?.any { offerDetails ->
            offerDetails.offerId == "request-ring"
        } ?: return false

        AppLogger.log("Iap: getRequestRingOfferPack hasOffer: $hasOffer")
        return hasOffer
    }

    @JvmStatic
    fun getSaleOffDeadline(billingPres: BillingPreferences): Long? {
        // Returns null unless the running flag is set, so it only reports a deadline between
        // startSaleOff and resetSaleOffIfExpired.
        if (billingPres.isRunningSaleOff()) {
            val startTime =
                getSaleOffStartTime(billingPres)
            // getSaleOffDelayMillis is evaluated first and then discarded when isSaleOffEnabled is
            // false, leaving 15 minutes. Example: start 1,000,000 ms gives deadline 1,900,000 ms.
            val duration: Long = getSaleOffDelayMillis(billingPres).takeIf {
                isSaleOffEnabled()
            } ?: (15 * 60 * 1000L)

            return startTime + duration
        }
        return null
    }

    @JvmStatic
    fun getSaleOffStartTime(billingPres: BillingPreferences): Long {
        // Picks the same preference key that startSaleOff wrote for the current isSaleOffEnabled
        // result.
        return if (isSaleOffEnabled()) billingPres.getLastSaleOffTimeHoliday() else billingPres.getLastSaleOffTime()
    }

    @JvmStatic
    fun isSaleOffTimeUp(context: Context, billingPres: BillingPreferences): Boolean {
        val lastTime = getSaleOffStartTime(billingPres)
        // This window is the cooldown between sale starts, not the sale length used by
        // startSaleOff.
        val duration =
            if (isSaleOffEnabled()) getMillisUntilSaleOffEnd() else 12 * 60 * 60 * 1000L // 12 hours
        // Strictly greater, so exactly 12 hours after the last start is not yet time up; a start
        // time of zero makes it true at once.
        val isTimeUp = System.currentTimeMillis() - lastTime > duration

        // Cancels any queued sale-off worker once the cooldown has passed.
        if (!isSaleOffEnabled() && isTimeUp) {
            cancelSaleOffWork(context)
        }

        return isTimeUp
    }

    @JvmStatic
    fun resetSaleOffIfExpired(billingPres: BillingPreferences): Boolean {
        val lastTime = getSaleOffStartTime(billingPres)
        val duration = if (isSaleOffEnabled()) {
            getSaleOffDelayMillis(billingPres)
        } else {
            15 * 60 * 1000L // 15 minutes
        }

        val isTimeUp = System.currentTimeMillis() - lastTime > duration
        if (isTimeUp) {
            billingPres.setRunningSaleOff(false)
        }
        return isTimeUp
    }

    /**
     * Return the millisecond difference between now and the end of the sale.
     *
     * @return Milliseconds until the end of the sale.
     */
    fun getMillisUntilSaleOffEnd(): Long {
        // The end moment is a fixed local date-time with no zone, compared with the device's local
        // clock.
        val saleOffEndTime = LocalDateTime.of(
            /* year = */ 2025,
            /* month = */ 12,
            /* dayOfMonth = */ 2,
            /* hour = */ 0,
            /* minute = */ 0
        )

        val currentTime = LocalDateTime.now()

        return ChronoUnit.MILLIS.between(currentTime, saleOffEndTime)
    }

    /**
     * Reads the current LiveData value, so it returns null before product details have loaded or
     * when either product is missing.
     */
    fun getYearlySaleOffPercent(billingManager: BillingManager): Int? {
        val skuDetails = billingManager.productDetailsLiveData.value

        val percent = skuDetails?.let { calculateYearlySaleOffPercent(it) }
        if (percent != null) return percent

        return null
    }

    /**
     * Like getYearlySaleOffPercent but compares against the weekly product; null when details are
     * not loaded.
     */
    fun getWeekSaleOffPercent(billingManager: BillingManager): Int? {
        val skuDetails = billingManager.productDetailsLiveData.value

        val percent = skuDetails?.let { billingDetails ->
            calculateWeekSaleOffPercent(billingDetails)
        }

        if (percent != null) return percent

        return null
    }

    // The holiday sale is disabled.
    @Suppress("UNUSED_VARIABLE")
    fun isSaleOffEnabled(): Boolean {
        val initDate = LocalDate.of(2025, 11, 24)
        val endDate = LocalDate.of(2025, 11, 25)

        val currentDate = LocalDate.now(ZoneId.systemDefault())

        return false
    }
}

/*
 * Rounds half-up to decimalPlaces, e.g. 1.005 to 2 places gives 1.01; null, NaN, infinite or
 * failing input gives 0.0.
 */
package app.ads.config

import java.math.BigDecimal
import java.math.RoundingMode

fun Double?.roundToDecimals(decimalPlaces: Int): Double {
    return runCatching {
        if (this == null || this.isNaN() || this.isInfinite()) return 0.0
        this.toBigDecimal().setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()
    }.getOrDefault(0.0)
}

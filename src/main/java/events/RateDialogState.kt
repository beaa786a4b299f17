/*
 * The status, star count and data may be null, and data defaults to null; starCount is private.
 */
package events

import android.os.Bundle

class RateDialogState(
    val dialogRateEventId: Int,
    val isOk: Boolean,
    val rateStatus: String?,
    private val starCount: Int?,
    val data: Bundle? = null
)

package adevent

/** A remote-config rule: the event [nameEvent] is due once ad revenue passes [threshold]. */
data class AdsTaichiEvent(
    val nameEvent: String,
    val threshold: Float
)

package adevent

/** A remote-config rule: the event [nameEvent] is due once [count] ads of [type] were seen. */
data class AdsImpressionEvent(
    val nameEvent: String,
    val type: String,
    val count: Int
)

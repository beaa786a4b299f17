package com.lorbevel.best_ringtone.free2017.data.model

/** Remote config of the ad impression events (read with Gson): name, ad type and count. */
data class ImpressionConfigResponse(val impression_events: List<ImpressionEvent>? = null) {
    data class ImpressionEvent(
        val name_event: String? = null,
        val type: String? = null,
        val count: Int? = null
    )
}

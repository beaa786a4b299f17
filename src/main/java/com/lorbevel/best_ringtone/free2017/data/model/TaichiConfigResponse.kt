package com.lorbevel.best_ringtone.free2017.data.model

/** Remote config of the ad revenue ("taichi") events (read with Gson): name and threshold. */
data class TaichiConfigResponse(val taichi_events: List<TaichiEvent>? = null) {
    data class TaichiEvent(
        val name_event: String? = null,
        val threshold: Any? = null
    )
}

package adconfig

import app.ads.config.AdType

/** Whether one ad type is switched on. */
data class AdTypeConfig(val type: AdType, val enabled: Boolean)

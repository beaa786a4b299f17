package adconfig

/** The banner unit of one screen position. */
data class BannerConfig(val position: String, val adUnitId: String)

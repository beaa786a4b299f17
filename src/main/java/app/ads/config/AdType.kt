/*
 * Maps raw ad-type strings to entries ignoring case, e.g. "OpenAd" gives OPEN_AD; an unmatched
 * string gives UNKNOWN.
 */
package app.ads.config

enum class AdType(val rawValue: String) {
    NATIVE("native"),
    INTER("inter"),
    OPEN_AD("openad"),
    BANNER("banner"),
    REWARD("reward"),
    REWARD_INTER("rewardInter"),
    UNKNOWN("unknown");

    companion object {
        fun fromRawValue(value: String): AdType {
            return entries.find { it.rawValue.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}

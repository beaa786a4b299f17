package com.tp.tracking.event

/**
 * Where the user's country was taken from when the country load is recorded.
 */
enum class COUNTRY_TYPE(val value: String) {
    IP("ip"),
    SIM("sim");

    companion object {
        fun getValue(countryType: COUNTRY_TYPE): String {
            return countryType.value
        }
    }
}

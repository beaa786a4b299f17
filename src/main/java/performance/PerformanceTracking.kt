package performance

/**
 * Whether the load timings of the start (the config load and the country lookup) are tracked for
 * this user's country. SplashViewModel sets both from the remote config's country lists.
 */
object PerformanceTracking {
    var loadConfigTracked: Boolean = true
        private set
    var loadCountryTracked: Boolean = true
        private set

    fun setTrackingLoadConfig(enabled: Boolean) {
        loadConfigTracked = enabled
    }

    fun setTrackingLoadCountry(enabled: Boolean) {
        loadCountryTracked = enabled
    }
}

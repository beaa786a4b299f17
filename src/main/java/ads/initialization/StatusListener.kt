package ads.initialization

/** An interface for an ad network initialization state change listener. */
interface StatusListener {
  /**
   * Called with the [status][AdConfig] of an ad network.
   *
   * @param status The status of the ad network.
   */
  fun onStatusChanged(status: AdConfig)
}

package ads.initialization

/**
 * Reports one adapter's description, state and latency. The enum's state values run 0 to 4 in
 * declaration order, so each equals its ordinal.
 */
interface AdapterStatus {

  /**
   * Gets the description of the adapter.
   *
   * @return The description.
   */
    val description: String

  /**
   * Gets the initialization state of the adapter.
   *
   * @return The initialization state.
   */
    val initializationState: InitializationState

  /**
   * Gets the latency metric of the adapter.
   *
   * @return The latency.
   */
    val latency: Int

  /** The initialization state of an adapter, each with its numeric [state] value. */
  enum class InitializationState(val state: Int) {
    /** Initialization has not started. */
    NOT_STARTED(0),

    /** Initialization is in progress. */
    INITIALIZING(1),

    /** Initialization has completed. */
    COMPLETE(2),

    /** Initialization has timed out. */
    TIMED_OUT(3),

    /** Initialization has failed. */
    FAILED(4)
  }
}

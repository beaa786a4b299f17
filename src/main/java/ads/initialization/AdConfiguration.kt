/*
 * Holds the ad SDK settings as read-only properties; the private constructor means instances come
 * only from Builder.build, which copies the builder's current field values, starting from their
 * defaults, into a new configuration.
 */
package ads.initialization

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.common.D_2

/** Settings for the ad SDK, created through [Builder]. */
class AdConfiguration private constructor(
  val applicationId: String,
  val isTestMode: Boolean,
   val isDebugMode: Boolean ,
   val requestConfiguration: D_2 ,
   val extras: Bundle ,
   val settings: InitializationSettings?
) {

  class Builder(private val applicationId: String) {
    private var testMode = false
    private var debugMode = false
    private var settings: InitializationSettings? = null
    private var extras = Bundle()
    private var requestConfiguration : D_2 = D_2.a_2().a()
    /**
     * Returns the same builder so that setter calls can be chained before build.
     */
    fun enableTestMode(): Builder {
      testMode = true
      return this
    }
    fun build(): AdConfiguration {
      return AdConfiguration(
        /* applicationId= */ applicationId,
        /* isTestMode= */ testMode,
        /* isDebugMode= */ debugMode,
        /* requestConfiguration= */ requestConfiguration,
        /* extras= */ extras,
        /* settings= */ settings
      )
    }
  }

  companion object
}

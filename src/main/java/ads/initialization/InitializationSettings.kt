/*
 * Holds initialization options in properties that start at zero or empty sets and can only be
 * assigned from inside the class.
 */
package ads.initialization

import com.google.android.libraries.ads.mobile.sdk.common.f_2

class InitializationSettings {
  var timeoutMillis: Long = 0
    private set
  var adapterStatuses: Set<f_2> = emptySet()
    private set
  var tagNames: Set<String> = emptySet()
    private set
  var excludedNames: Set<String> = emptySet()
    private set
  var ids: Set<String> = emptySet()
    private set
  var durationMillis: Long = 0
    private set

}

package ads

import com.google.android.libraries.ads.mobile.sdk.common.e_2
import com.google.android.libraries.ads.mobile.sdk.common.z_2

/**
 * A callback for events of an [InterstitialAd].
 */
public interface AdEventCallback : e_2, z_2 {

  /**
   * Receives named data provided by the ad. Does nothing by default.
   *
   * @param name The name of the data.
   * @param data The value of the data, or `null`.
   */
  public override fun a(name: String, data: String?) {}
}

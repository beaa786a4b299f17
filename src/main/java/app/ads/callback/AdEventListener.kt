/*
 * Declares five callbacks for ad events; three pair an ad model with a nullable error of a
 * matching type, and two take only the ad model.
 */
package app.ads.callback

import app.ads.model.ClosedAd
import app.ads.model.FailedAd
import events.FailedAdError
import app.ads.model.LoadedAd
import events.LoadedAdError
import app.ads.model.ReadyAd
import events.ReadyAdError

interface AdEventListener {
    fun onErrorEvent(loadedAd: FailedAd, error: FailedAdError?)

    fun onLifecycleEvent(loadedAd: FailedAd)

    fun onShowEvent(loadedAd: ReadyAd, error: ReadyAdError?)

    fun onDismissEvent(loadedAd: LoadedAd, error: LoadedAdError?)
    fun onRewardEvent(loadedAd: ClosedAd)
}

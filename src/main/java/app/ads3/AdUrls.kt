/*
 * Builds ad request URLs over https, with the host chosen by ad type and the path taken from the
 * type's defaultValue.
 */
package app.ads3

import java.net.URL

 fun URL.toBaseUrl(): String = "$protocol://$host"

 fun AdConfig.AdType.hostOf(): String = when (this) {
    AdConfig.AdType.BANNER_GET -> AdConfig.AdSlot.DA.value
    else -> AdConfig.AdSlot.AD_GET.value
}

 fun AdConfig.AdType.buildUrl(): URL =
    URL("https", hostOf(), defaultValue)

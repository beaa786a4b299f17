/*
 * Declares one callback that receives a load failure, which may be null.
 */
package app.ads.callback

import events.AdLoadFailure

interface ErrorListener {
    fun onFailure(loadAdError: AdLoadFailure?)
}

// Stand-in for Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk),
// which no registry serves. Only the members the app calls; no ad is ever served: every load
// ends with a NO_FILL error delivered on the main thread, so each ad path takes its failure branch.
package com.google.android.libraries.ads.mobile.sdk.initialization


class InitializationConfig private constructor(val applicationId: String) {
    class Builder(private val applicationId: String) {
        fun build(): InitializationConfig = InitializationConfig(applicationId)
    }
}

/** Adapter states after start-up; the stand-in has no mediation adapters. */
class InitializationStatus(val adapterStatusMap: Map<String, String>)

fun interface OnAdapterInitializationCompleteListener {
    fun onAdapterInitializationComplete(initializationStatus: InitializationStatus)
}

// Stand-in for Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk),
// which no registry serves. Only the members the app calls; no ad is ever served: every load
// ends with a NO_FILL error delivered on the main thread, so each ad path takes its failure branch.
package com.google.android.libraries.ads.mobile.sdk

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.common.NoFill
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener

object MobileAds {
    var isInitialized = false
        private set

    fun initialize(context: Context, config: InitializationConfig, listener: OnAdapterInitializationCompleteListener?) {
        isInitialized = true
        listener?.let { NoFill.post { it.onAdapterInitializationComplete(InitializationStatus(emptyMap())) } }
    }
}

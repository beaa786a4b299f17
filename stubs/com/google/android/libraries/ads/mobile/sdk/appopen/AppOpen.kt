// Stand-in for Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk),
// which no registry serves. Only the members the app calls; no ad is ever served: every load
// ends with a NO_FILL error delivered on the main thread, so each ad path takes its failure branch.
package com.google.android.libraries.ads.mobile.sdk.appopen

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.NoFill
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

interface AppOpenAdEventCallback : FullScreenContentEventCallback

abstract class AppOpenAd {
    abstract val responseInfo: ResponseInfo
    abstract fun setAdEventCallback(callback: AppOpenAdEventCallback?)
    abstract fun show(activity: Activity)

    companion object {
        fun load(adRequest: AdRequest, callback: AdLoadCallback<AppOpenAd>) = NoFill.deliver(callback)
    }
}

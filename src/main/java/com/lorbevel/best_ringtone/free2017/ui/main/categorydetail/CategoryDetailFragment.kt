package com.lorbevel.best_ringtone.free2017.ui.main.categorydetail

import ads.NativeAdData
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.extensions.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.show
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import kotlin.time.Duration.Companion.milliseconds

class LiveDataFunctionObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean = when {
        // Equal when both wrap the same function, so two wrappers of one lambda match as one
        // observer in LiveData.
        other is Observer<*> && other is FunctionAdapter -> functionDelegate == (other as FunctionAdapter).functionDelegate
        else -> false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(t: Any?) = function(t)
}

class ShowLoadingRowAction(val isAdLoaded: Boolean, val fragment: CategoryDetailFragment) {

    suspend fun perform() {
        if (isAdLoaded) {
            fragment.ringtoneAdapter?.showLoadingRow(true)
        }

    }
}

class SongCountUpdater(
    private val list: List<Ringtone>,
    private val fragment: CategoryDetailFragment
) {

    suspend fun updateSongCount() {
        val songCount = list.size
        // Totals live on the fragment and grow with every batch, so the text shows the running sum
        // so far.
        fragment.totalListSizeResult += songCount // Update count

        val songCountText = String.format(
            fragment.getString(R.string.scanning_songs),
            fragment.totalListSizeResult.toString() // Show total count so far
        )

        // A ringtone with no duration adds 0.
        val totalDurationMillis = list.sumOf { ringtone -> ringtone.duration?.toLong() ?: 0L }
        fragment.totalTimeResult += totalDurationMillis // Update duration

        // Integer division truncates to whole minutes, so 150000 ms gives 2, and anything under
        // 60000 ms shows 0.
        val totalDurationMinutes = fragment.totalTimeResult / (1000 * 60)
        val durationText = String.format(
            fragment.getString(R.string.scanning_time),
            totalDurationMinutes.toString()
        )

        // Only the view update needs the main thread.
        withContext(Dispatchers.Main) {
            fragment.binding.tvSubInfo.text = "$songCountText • $durationText"
        }
    }
}

class HidePlayFloatingAction(val fragment: CategoryDetailFragment) {

    suspend fun perform() {
        // The floating play label stays visible for 10 seconds.
        delay(10000.milliseconds)
        fragment.binding.tvPlayFloating.hide()
    }
}

class CollapsibleNativeAdLoader(
    private val pendingAd: NativeAdData?,
    private val fragment: CategoryDetailFragment
) {

    suspend fun load() {
        // With no pending ad the container stays hidden.
        pendingAd ?: return
        delay(150.milliseconds)
        val activity = fragment.activity
        // A detached fragment has no activity, so the ad is skipped.
        if (activity != null) {
            val adView = LayoutInflater.from(activity).inflate(
                R.layout.layout_native_medium,
                null
            ) as NativeAdView
            fragment.binding.containerNativeCollapsible.show()
            fragment.admanager.loadNativeAd(
                adView,
                fragment.binding.containerNativeCollapsible,
                pendingAd,
                "",
                "list_collection"
            )
            fragment.isStateCollapsible = true
            fragment.binding.ivClose.show()
        }

    }
}

/*
 * Loads the ringtones for one collection screen, chosen from navigation arguments, and exposes
 * them through LiveData along with loading, no-network and slow-load message flags.
 * fetchRingToneByCollection either serves prefetched campaign ringtones or checks the network and
 * starts a CollectionCountdownTimer while nothing is loaded. It then calls
 * processFetchRingToneByCollection, which records the session source and tag, logs a screen-open
 * event and fetches on the IO dispatcher. The timer reads _ringOfCollection and countdownTimer
 * directly, so both are shared state with it. retryLoadDataNetworkConnected refetches only while
 * no list has been loaded.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import analytics.events.AnalyticsTracker
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ads.config.AdConfig
import app.domain.RingtoneApi
import app.domain.RingtoneStoreUseCase
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.tp.inappbilling.utils.SingleLiveEvent
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.RingtoneMerger
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.isHolidayCampaign
import com.lorbevel.best_ringtone.free2017.utils.extensions.isPremiumCampaign
import com.tp.inappbilling.utils.BillingLogger
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionDetailViewModel(
    val savedStateHandle: SavedStateHandle,
    private val ringtoneUseCase: RingtoneApi,
    private val ringtoneStore: RingtoneStoreUseCase,
    private val eventTrackingManager: AnalyticsTracker,
    private val appSessionApp: AppSessionApp,
    private val preferencesNew: RingtonePreferences,
) : BaseViewModel<RingtoneMerger>() {


    /**
     * Null means nothing has loaded yet, and the timer, createCountDown and retry all test for it.
     * A successful empty list counts as loaded.
     */
    internal val _ringOfCollection = MutableLiveData<List<Ringtone>?>(null)
    var isLoading = SingleLiveEvent<Boolean>()
    /**
     * Kept here so CollectionCountdownTimer can cancel itself through the model. Each
     * createCountDown call replaces it.
     */
    internal var countdownTimer: CountDownTimer? = null
    val showMessageLivaData = MutableLiveData<Boolean>()
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()
    private fun createCountDown() {
        val countdownTimeMillis = appSessionApp.getCountdownMillis()
        // start() returns the timer itself, so the stored reference is the running instance.
        countdownTimer = CollectionCountdownTimer(countdownTimeMillis, this).start()
    }

    companion object {
        const val TAG_NAME = "CollectionDetailViewModel"
    }
    private fun processFetchRingToneByCollection(colId: String, hashTag: String) {
        isLoading.postValue(true)

        // The tooltip is taken from the source tag value, so it is set after sourceTagValue.
        val instance = AppSessionMng.getInstance()
        instance.sourceTagValue = hashTag
        instance.source = colId
        instance.tooltip = instance.sourceTagValue
        trackingOpenCollection(hashTag)

        viewModelScope.launch(Dispatchers.IO) {
            // Known ids map to fixed feeds and ignore hashTag. Any other id, including the empty
            // one produced by a missing navigation argument, fetches by hashtag.
            val result = when (colId) {
                "Collection_Top_Trend_Id" -> ringtoneUseCase.fetchAlarmRingtones()
                "Collection_Top_New_Id" -> ringtoneUseCase.fetchTopNewRingtones()
                "Collection_Your_Artist_Id" -> ringtoneUseCase.fetchPickForYouRingtones()
                "Collection_Top_Down_Id" -> ringtoneUseCase.fetchTopDownRingtones()
                "Collection_Alarm_Id" -> ringtoneUseCase.fetchWorldCupRingtones()
                else -> ringtoneUseCase.fetchRingtonesByHashTag(hashTag)
            }

            // postValue is used because this runs on IO. On failure the list stays null, so the
            // timer message and retry remain possible.
            result.onSuccess { data ->
                _ringOfCollection.postValue(data)
                isLoading.postValue(false)
                AppLogger.logInfo("$TAG_NAME Fetch success: ${data.size} items")
            }.onFailure { e ->
                isLoading.postValue(false)
                AppLogger.logDebug("$TAG_NAME Fetch failed: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Resolves [fromUiSource] to a tracking source string ("collection_auto" for campaigns,
     * [UIType.HOME_COLLECTION] when empty).
     * Sets [ScreenName.HOME_COLLECTION] then synchronously calls
     * [AnalyticsTracker.logGoToScreen].
     */
    private fun trackingOpenCollection(hashTag: String) {

        // Resolve the source string
        val source = if (isFromCampaign()) {
            "collection_auto"
        } else {
            // fromUiSource already defaults when the argument is absent; ifEmpty also covers an
            // argument that was passed as an empty string.
            fromUiSource.ifEmpty { UIType.HOME_COLLECTION.value }
        }
        AppSessionMng.getInstance().updateType(source)

        // Set ScreenName.HOME_COLLECTION for this collection open event.
        appSessionApp.setScreenName(ScreenName.HOME_COLLECTION)

        eventTrackingManager.logGoToScreen(
            source,
            groupCollection = hashTag
        )
    }
    /** Navigation arg `collection_detail.collection` (may be null). */
    var extraCollection: ObjectCollection.Collection? = savedStateHandle["collection_detail.collection"]
    /** Navigation arg `collection_detail.from_ui` — tracking UIType label; null → [UIType.HOME_COLLECTION]. */
    var fromUiSource: String = savedStateHandle.get<String>("collection_detail.from_ui")
        ?: UIType.HOME_COLLECTION.value
    /** Navigation arg `collection_detail.is_auto_play`. */
    val isAutoPlay: Boolean = savedStateHandle.get<Boolean>("collection_detail.is_auto_play") == true
    /**
     * A missing collection yields empty strings, so isFromCampaign is false and the fetch uses the
     * hashtag branch with an empty tag.
     */
    val collectionId: String = extraCollection?.id ?: ""
    val collectionHashtag: String = extraCollection?.hashtag ?: ""
    val collectionName: String = extraCollection?.name ?: ""
    val collectionUrlImage: String = extraCollection?.fullImageUrl ?: ""
    fun fetchRingToneByCollection(colId: String, hashTag: String) {
        // Campaign collections: use the prefetched ringtones when available; on a
        // miss/empty result fall through to the regular fetch.
        if (isFromCampaign()) {
            val prefetched = ringtoneStore.takeCampaignPrefetchedRingtones(hashTag)
            if (!prefetched.isNullOrEmpty()) {
                AppLogger.logInfo("[RT-4545] | CollectionDetailViewModel -> fetchRingToneByCollection: using prefetched campaign data, size = ${prefetched.size} for hashtag = $hashTag")
                // Mirror processFetchRingToneByCollection's metadata/tracking so the UI state is identical.
                val instance = AppSessionMng.getInstance()
                instance.sourceTagValue = hashTag
                instance.source = colId
                instance.tooltip = instance.sourceTagValue
                trackingOpenCollection(hashTag)
                // The prefetched path posts the list directly, with no timer and no network check.
                _ringOfCollection.postValue(prefetched)
                isLoading.postValue(false)
                return
            }
        }

        // This coroutine runs on viewModelScope's main dispatcher.
        // processFetchRingToneByCollection below is called right after launching, whatever the
        // network result.
        viewModelScope.launch {
            if (!NetworkUtils.isNetworkAvailable()) {
                showDialogCheckNetworkLivaData.postValue(true)
            } else {
                // The timer only starts when no list is set, as on a first open. A value still
                // pending from postValue is not seen here.
                if (_ringOfCollection.value == null) {
                    createCountDown()
                }
            }
        }
        processFetchRingToneByCollection(colId, hashTag)
    }
    fun getListRingToneLiveData(): LiveData<List<Ringtone>?> {
        return _ringOfCollection
    }

    /**
     * True when the hashtag contains (or the id equals) "halloween"/"premiumringtones"
     * and [isFromCampaignHalloween] or [isFromCampaignPremium] passes.
     */
    fun isFromCampaign(): Boolean {
        // Hashtag matching ignores case, so "HalloweenHits" matches, but the id must equal
        // "halloween" exactly.
        val campaign1 = collectionHashtag.contains("halloween", true) ||
                collectionId == "halloween"

        val campaign2 = collectionHashtag.contains("premiumringtones", true) ||
                collectionId == "premiumringtones"

        // Because && short-circuits, isFromCampaignPremium runs only when the Halloween side fails
        // and the premium hashtag or id matches.
        return (campaign1 && isFromCampaignHalloween()) || (campaign2 && isFromCampaignPremium())
    }

    fun isFromCampaignHalloween(): Boolean {
        // Premium users count as a Halloween campaign whatever the campaign strings say; either
        // campaign value can also qualify.
        val isHalloweenCampaign = BillingLogger.isPremiumUser() ||
                isHolidayCampaign(preferencesNew.adjustCampaign) ||
                isHolidayCampaign(AdConfig.adjustCampaign)
        return isHalloweenCampaign
    }

    fun isFromCampaignPremium(): Boolean {
        val isPremiumCampaign = isPremiumCampaign(preferencesNew.adjustCampaign) ||
                isPremiumCampaign(AdConfig.adjustCampaign)
        // Each call writes the result to BillingLogger, so calling this is not free of side
        // effects.
        BillingLogger.setPremiumCampaign(isPremiumCampaign)
        return isPremiumCampaign
    }


    fun retryLoadDataNetworkConnected(colId: String, hashTag: String) {
        // Once any list, even an empty one, has been delivered, the retry does nothing.
        if (_ringOfCollection.value != null) return
        processFetchRingToneByCollection(colId, hashTag)
    }
}

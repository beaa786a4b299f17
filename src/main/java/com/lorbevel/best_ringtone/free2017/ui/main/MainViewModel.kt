/*
 * Drives the main screen's startup work and exposes the results as LiveData. Collections are
 * loaded from a local snapshot or the server, filtered and reordered, then posted to
 * listCollectionLiveData, which collectionHoliday later reads. Other methods keep open counts,
 * open times, trial state and campaign flags in preferences, or start background fetches of
 * templates, credits, request ringtones and purchase history. The template methods share the
 * firstItemTemplateAI cache. resetCountDownInDay reads lastOpenTime, which applicationOpenDate
 * overwrites on an IO coroutine, so its result depends on which of the two finishes first.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.config.AdConfig
import app.billing.BillingManager
import app.billing.prefs.BillingPreferences
import app.config.ConfigManager
import app.domain.MusicService
import app.domain.RingRemoteSource
import app.domain.RingtoneApi
import app.domain.RingtoneStoreUseCase
import app.prefs.RingtonePreferences
import app.remote.ApiRepository
import app.task.TaskBuilder
import app.task.TaskCallback
import app.task.TaskId
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.BuyConsumableRequest
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection.Collection
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.TemplateResponseModel
import com.lorbevel.best_ringtone.free2017.repository.MoreAppRepository
import com.lorbevel.best_ringtone.free2017.repository.StringProvider
import com.lorbevel.best_ringtone.free2017.repository.StorageRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.isHolidayCampaign
import com.lorbevel.best_ringtone.free2017.utils.extensions.isPremiumCampaign
import com.lorbevel.best_ringtone.free2017.utils.extensions.isProcessing
import com.skydoves.sandwich.message
import com.skydoves.sandwich.onError
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.onSuccess
import com.tp.inappbilling.room.BillingDatabase
import com.tp.inappbilling.utils.BillingLogger
import com.tp.inappbilling.utils.VendorDeviceHelper
import dagger.Lazy
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * The Lazy dependencies (res, apiClient, musicAiUseCase) are resolved only at their first get(),
 * so a constructor that never calls them never builds them.
 */
class MainViewModel(
	private val res: Lazy<MoreAppRepository>,
	private val apiClient: Lazy<ApiRepository>,
	private val appSessionApp: AppSessionApp,
	private val configManager: ConfigManager<CommonInfo>,
	private val billingManager: BillingManager,
	private val preferencesNew: RingtonePreferences,
	val ringtoneUseCase: RingtoneApi,
	private val resourceProvider: StringProvider,
	val ringtoneStore: RingtoneStoreUseCase,
	private val billingDatabase: BillingDatabase,
	private val requestRingUseCase: RingRemoteSource,
	private val billingPreferences: BillingPreferences,
	private val musicAiUseCase: Lazy<MusicService>,
	private val storageRepository: StorageRepository
) : BaseViewModel<Any>(), TaskCallback {

	fun onFetchDataOpenApp() {
		// The task receives its parameters in this order: API client, ringtone DAO, store,
		// ringtone API. It reports back to this ViewModel through onComplete.
		TaskBuilder(TaskId.FETCH_DATA_OPEN_APP).addParam(res.get().apiClient)
			.addParam(MainApp.instance.ringtoneDao.get()).addParam(
				ringtoneStore
			).addParam(ringtoneUseCase).setCallback(this).build().execute()
	}

	/**
	 * Holds null until fetchListRequestRingtone posts its first result, which is a sorted list on
	 * success or an empty list on failure.
	 */
	var listRequestRingtone = MutableLiveData<List<Ringtone>?>(null)

	/**
	 * Wraps a primary comparator and breaks its ties by createdDate in descending order, because
	 * the arguments go to compareValues as o2, o1. For example, two equally ranked items created
	 * at 100 and 200 come out as 200 first, then 100.
	 */
	private class CreatedDateTieBreakComparator(
		private val comparator: Comparator<Ringtone>
	) : Comparator<Ringtone> {
		override fun compare(o1: Ringtone, o2: Ringtone): Int {
			val cmp = comparator.compare(o1, o2)
			return if (cmp != 0) cmp else compareValues(o2.createdDate, o1.createdDate)
		}
	}

	/**
	 * Puts processing items first. The arguments are swapped and true compares greater than false,
	 * so compare(processing, idle) returns a negative value.
	 */
	private class RequestKeyComparator : Comparator<Ringtone> {
		override fun compare(o1: Ringtone, o2: Ringtone): Int {
			return compareValues(o2.isProcessing(), o1.isProcessing())
		}
	}


	override fun onComplete(taskId: TaskId, result: Any?) {
	}


	// list all collections...
	var listCollectionLiveData: MutableLiveData<List<ObjectCollection.Collection>?> = MutableLiveData()
	/**
	 * Receives true after every successful collection load. No method here ever posts false to it.
	 */
	var showChristmasLiveData: MutableLiveData<Boolean?> = MutableLiveData()
	/**
	 * Receives a value only when the load that succeeded was started with isRetry set.
	 */
	val retrySuccessLivaData = MutableLiveData<Boolean>()

	/**
	 * Shares its cache with fetchTemplateAI, but fills it from getAiTemplates rather than
	 * getCustomTemplates. When the fetch fails or returns no items, the cache stays null and the
	 * next call queries again.
	 */
	suspend fun getFirstTemplateAI(type: String = "alarm"): TemplateResponseModel? {
		// return the cached template if present
		firstItemTemplateAI?.let { return it }
		val templates = musicAiUseCase.get().getAiTemplates(type).getOrNull()
		// cache the first template, or null
		return templates?.firstOrNull().also { firstItemTemplateAI = it }
	}

	val setPaddingBannerLiveData = MutableLiveData<Boolean>()
	/** True once the IAP server holds no purchase history for the signed-in email. */
	val statusCheckAccNotExitsLiveData = MutableLiveData<Boolean>()

	/**
	 * Works in four steps: drop the excluded hashtags, move the configured priority hashtags to
	 * the front, prepend the Premium tab in premium countries, and store any World Cup
	 * collections. The World Cup entries are saved on the side but still stay in the returned
	 * list.
	 */
	private fun processCollections(rawList: List<ObjectCollection.Collection>): List<ObjectCollection.Collection> {
		val excludeSet = setOf("downworldwide", "topdown", "newringtone", "notificationsounds")

		val filteredList = rawList.filter { it.hashtag !in excludeSet }.toMutableList()


		val priorityHashtagsString = configManager.getConfig().priorityCollection
		if (!priorityHashtagsString.isNullOrEmpty()) {
			// The entries are not trimmed, so a config value of "a, b" yields " b", which matches
			// no hashtag "b".
			val priorityHashTags = priorityHashtagsString.split(",").map { it }.toSet()

			// Move to top
			val tmpPriorityList = filteredList.filter { it.hashtag in priorityHashTags }
			if (tmpPriorityList.isNotEmpty()) {
				// The moved items keep their order from rawList, not their order in the config.
				// For example, [a,b,c,d] with priority "d,b" becomes [b,d,a,c].
				filteredList.removeAll(tmpPriorityList.toSet())
				filteredList.addAll(0, tmpPriorityList)
			}
		}

		val priorityHashTags = collectionPremium  // add Premium tab at the first index
		if (AppUtils.isPremiumCountry()) {
			// The getter builds a new Collection on each access, so this contains check depends on
			// Collection equality, not identity. The Premium tab is inserted after the priority
			// move and ends up ahead of it.
			if (!filteredList.contains(priorityHashTags)) filteredList.add(0, priorityHashTags)
		}


		// Separate WorldCup collections
		val worldCupList = ArrayList<ObjectCollection.Collection>()
		val otherList = ArrayList<ObjectCollection.Collection>()
		filteredList.forEach { collection ->
			if (collection.hashtag.startsWith("worldcup_", ignoreCase = true)) {
				worldCupList.add(collection)
			} else {
				otherList.add(collection)
			}
		}

		// Only the World Cup half of the pair is used; the other half is discarded.
		val (worldCupCollections, _) = worldCupList to otherList
		if (worldCupCollections.isNotEmpty()) {
			ringtoneStore.saveWorldCupCollections(worldCupCollections)
			AppLogger.logInfo("BaseViewModel getListCollections: worldCupCollections: ${worldCupCollections.size}")
		}
		return filteredList
	}


	fun applicationOpenDate() {
		val scope = viewModelScope
		scope.launch(Dispatchers.IO) {
			val lc: Long = System.currentTimeMillis()
			// firstOpenTime is written only while it is not positive, so the first open time and
			// the welcome day of month are recorded once. lastOpenTime below is overwritten on
			// every call.
			preferencesNew.firstOpenTime.takeIf { it > 0 } ?: run {
				preferencesNew.firstOpenTime = lc
				preferencesNew.lastDayOpenAppShowWelcome = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
				Unit
			}
			preferencesNew.lastOpenTime = lc
			val firstOpen = preferencesNew.firstOpenTime
			val lastOpen = preferencesNew.lastOpenTime
			AppLogger.logInfo("RT-2888 applicationOpenDate: firstOpenTime=$firstOpen, lastOpenTime=$lastOpen")
		}
	}

	fun loadSingerImage() {
		viewModelScope.launch(Dispatchers.IO) {
			try {
				// Stops at once for countries whose config does not support singer hashtags. This
				// check uses preferencesNew.country, while the download below uses
				// configManager.getCountryCode().
				if (!configManager.getConfig().getSupportHashTagSinger(preferencesNew.country)) return@launch
				delay(1000.milliseconds)
				val country = configManager.getCountryCode()
				AppLogger.logDebug("SINGER --->  loadSingerImage country = $country")

				// The unzipped list is only logged here. Any exception, including a failed
				// download, is caught and logged.
				val listSinger = storageRepository.downloadZipToCacheAndUnzipV2(country)
				AppLogger.logDebug("SINGER --->  loadSingerImage done size = ${listSinger?.size}")
			} catch (e: Exception) {
				AppLogger.logDebug("SINGER ---> Error loadSingerImage: ${e.message}", e)
			}
		}
	}

	fun retryLoadDataNetworkConnected() {
		// retry only when the list collection is not available
		if (!ringtoneStore.collections.isNullOrEmpty()) return
		getListCollections(isRetry = true)
	}

	/**
	 * A non-empty local snapshot is processed and posted without any network call, and it is not
	 * saved again. Otherwise the remote list is fetched, processed, saved to the store and then
	 * posted. An empty response, an error, an exception or a thrown exception each post an empty
	 * list through postFailureResult.
	 */
	fun getListCollections(isRetry: Boolean) {
		val tag = "MainViewModel"
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val localData = ringtoneUseCase.fetchCollectionsSnapshot()
				if (localData.isNotEmpty()) {
					val processedList = processCollections(localData)
					postSuccessResult(processedList, isRetry)
					return@launch
				}
				val tabUrl = ServerUrls.getInstance()
					.getCollectionUrl()
					.withSupportLocalCollection(AppUtils.isLocalCollectionCountry())
					.toString()

				val response = apiClient.get().fetchCollections(tabUrl)

				// The three callbacks cover the three response outcomes: a success carrying a
				// body, a server error, and a transport exception. Each outcome posts exactly one
				// result.
				response.onSuccess {
					val responseList = data?.data
					if (!responseList.isNullOrEmpty()) {
						val processedRemoteList = processCollections(responseList)
						ringtoneStore.saveCollections(processedRemoteList)
						AppLogger.logInfoWithTag(
							tag,
							"RT-2841 getListCollections fetched: ${processedRemoteList.size}"
						)
						postSuccessResult(processedRemoteList, isRetry)
					} else {
						postFailureResult("Data list is empty")
					}
				}.onError {
					postFailureResult("onError: ${message()}")
				}.onException {
					postFailureResult("onException: ${message()}")
				}
			} catch (e: Exception) {
				postFailureResult("Exception caught: ${e.message}", e)
			}
		}
	}

	/**
	 * Uses postValue, so it can be called from the IO coroutine. Observers on the main thread may
	 * see only the latest of several rapid posts.
	 */
	private fun postSuccessResult(
		collections: List<ObjectCollection.Collection>,
		isRetry: Boolean
	) {
		listCollectionLiveData.postValue(collections)
		showChristmasLiveData.postValue(true)
		if (isRetry) retrySuccessLivaData.postValue(true)
	}

	private fun postFailureResult(message: String, exception: Exception? = null) {
		val tag = "MainViewModel"
		AppLogger.logDebugWithTag(tag, ">>>>>>>>>>>> getListCollections Failure: $message")
		exception?.let { AppLogger.logDebugWithTag(tag, "Exception Details: $it") }

		// Failure posts an empty list and never touches retrySuccessLivaData. An observer
		// therefore sees the same value for a failure and for a source that holds no collections.
		listCollectionLiveData.postValue(ArrayList<ObjectCollection.Collection>())
	}

	/**
	 * Returns three identical placeholders. Each carries the given id in its first three fields
	 * and an empty fourth field.
	 */
	fun createCollectionShimmerLoading(id: String): List<ObjectCollection.Collection> {
		val result = ArrayList<Collection>()
		for (i in 0 until 3) result.add(
			Collection(id, id, id, "")
		)
		return result.toMutableList()
	}

	/**
	 * Does nothing unless the trial flag is set and a positive purchase timestamp exists. If the
	 * device clock is behind the stored timestamp, the elapsed time is negative and no reset
	 * happens.
	 */
	fun checkAndResetTrialRequestMonth() {
		if (!preferencesNew.userTrialRequestMonth) {
			return
		}

		val timeStampBuy = preferencesNew.timeBuyRequestTrialMonth

		if (timeStampBuy <= 0) {
			return
		}

		val timeTrial = System.currentTimeMillis() - timeStampBuy

		// 3 days in milliseconds
		if (timeTrial >= 259200000L) {
			preferencesNew.userTrialRequestMonth = false
			preferencesNew.timeBuyRequestTrialMonth = -1L
			AppLogger.logInfo("RT-4526 | MainViewModel -> checkAndResetTrialRequestMonth: Reset userTrialRequestMonth = false & timeBuyRequestTrialMonth = -1L after 3 days")
		}
	}

	/**
	 * Volatile because IO coroutines write this field while other threads may read it. The private
	 * setter keeps every write inside this class.
	 */
	@Volatile
	var firstItemTemplateAI: TemplateResponseModel? = null
		private set


	fun fetchTemplateAI(type: String = "alarm") {
		viewModelScope.launch(Dispatchers.IO) {
			try {
				// Fetch templates and keep the first one
				val listItemAI = musicAiUseCase.get().getCustomTemplates(type).getOrNull()
				// Only a non-null first item overwrites the cache, so an empty or failed fetch
				// keeps the earlier template.
				listItemAI?.firstOrNull()?.let { firstItemTemplateAI = it }
			} catch (e: Exception) {
				AppLogger.logDebugWithTag(TAG, "fetchTemplateAI error: ${e.message}")
			}
		}
	}

	fun fetchAllMoodRingtones() {
		viewModelScope.launch(Dispatchers.IO) {
			try {
				// Only refreshes the config; failures are logged and swallowed.
				ringtoneUseCase.refreshConfig()
			} catch (e: Exception) {
				AppLogger.logDebugWithTag(TAG, "fetchAllMoodRingtones error: ${e.message}")
			}
		}
	}

	fun isCampaignUser(): Boolean {
		// The || operator stops at the first true value, so the BillingLogger marks in the later
		// checks run only when the earlier checks return false.
		return isFromPremiumCampaign() || isApplyIapHolidayAll() || isFromHolidayCampaign()
	}

	val collectionPremium: Collection
		get() = Collection(
			"premiumringtones",
			resourceProvider.getString(R.string.label_premium),
			"premiumringtones",
			"",
		)

	fun isFromPremiumCampaign(): Boolean {
		val isPremiumCampaign = (isPremiumCampaign(preferencesNew.adjustCampaign) ||
				isPremiumCampaign(AdConfig.adjustCampaign))

		// Unlike the holiday checks, this records the result whether it is true or false.
		BillingLogger.markPremiumCampaign(isPremiumCampaign)
		return isPremiumCampaign
	}

	fun isApplyIapHolidayAll(): Boolean {
		// Any Throwable while reading the config yields true, so a failed config read counts as
		// holiday pricing being applied.
		val applyIapHolidayAll = try {
			configManager.getConfig().applyIapHolidayAll
		} catch (e: Throwable) {
			true
		}
		if (applyIapHolidayAll) {
			BillingLogger.markHolidayCampaign(true)
		}
		return applyIapHolidayAll
	}

	fun isFromHolidayCampaign(): Boolean {
		val adjCampaign = (isHolidayCampaign(preferencesNew.adjustCampaign) ||
				isHolidayCampaign(AdConfig.adjustCampaign))

		if (adjCampaign) {
			BillingLogger.markHolidayCampaign(true)
		}
		return adjCampaign
	}

	val collectionHalloween: Collection
		get() = collectionHoliday

	/**
	 * Searches the collections already posted for an id or hashtag containing "halloween",
	 * ignoring case. Before any load, or when nothing matches, it builds a new fallback Collection
	 * on each access.
	 */
	val collectionHoliday: Collection
		get() = listCollectionLiveData.value?.firstOrNull { collection ->
			collection.id.contains("halloween", ignoreCase = true) || collection.hashtag.contains(
				"halloween",
				ignoreCase = true
			)
		} ?: Collection(
			"halloween",
			resourceProvider.getString(R.string.halloween),
			"halloween",
			"",
		)

	companion object {
		const val TAG = "MainViewModel"
	}


	val currentCountOpenIapHome: Int
		get() = if (isCampaignUser()) preferencesNew.openCountCampaignHomeIap else preferencesNew.openCountHomeIap

	fun isMaxCountOpenIapHome(): Boolean {
		val maxLimit = 3
		// The limit here is 3, while both increment methods keep counting up to 5. For example, a
		// count of 3 or 4 already reports the maximum.
		return currentCountOpenIapHome >= maxLimit
	}

	fun countOpenCampaignHomeIap() {
		val maxLimit = 5
		val currentCount = preferencesNew.openCountCampaignHomeIap
		// The counter stops at 5, so repeated calls cannot push it past that value.
		if (currentCount >= maxLimit) return

		val newVal = currentCount + 1
		preferencesNew.openCountCampaignHomeIap = newVal
		AppLogger.logInfo("[RT-4545] | MainViewModel -> countOpenCampaignHomeIap: new countOpen = $newVal")
	}

	fun countOpenIapHomeAuto() {
		// Calls isCampaignUser again, so the BillingLogger marks may be written again as a side
		// effect.
		if (isCampaignUser()) {
			countOpenCampaignHomeIap()
		} else {
			countOpenIapHomeIn12h()
		}
	}

	/**
	 * Has no time window of its own; it only caps the counter at 5.
	 */
	fun countOpenIapHomeIn12h() {
		val maxLimit = 5

		val currentCount = preferencesNew.openCountHomeIap
		if (currentCount >= maxLimit) return

		val newCount = currentCount + 1
		preferencesNew.openCountHomeIap = newCount
	}

	fun increaseOpenAppCount() {
		// Has no upper bound.
		val newCount = preferencesNew.countOpenApp + 1
		preferencesNew.countOpenApp = newCount
	}

	fun resetCountDownInDay() {
		val mTime = if (preferencesNew.lastOpenTime <= 0L) System.currentTimeMillis() else preferencesNew.lastOpenTime
		val toCalendar = Calendar.getInstance()
		// toDay must be read before the apply below, because apply changes the same Calendar
		// instance to mTime.
		val toDay = toCalendar.get(Calendar.DAY_OF_YEAR)
		val mCalendar = toCalendar.apply { timeInMillis = mTime }
		val lastDay = mCalendar.get(Calendar.DAY_OF_YEAR)
		// Compares only the day of the year, so the same day of the year in a different year
		// counts as the same day. When lastOpenTime is not positive, mTime is the current time and
		// no reset happens.
		if (toDay != lastDay) {
			preferencesNew.countDownDay = 0
			preferencesNew.playCountInDay = 0
			AppLogger.logInfo("RT-2888 resetCountPlayOrDownloadInDay: toDay=$toDay, lastDay=$lastDay, countPlayInDay=${preferencesNew.playCountInDay}")
		}
	}

	fun checkShowDialogAppUpdate(): Boolean {
		val updateAppLink =
			appSessionApp.getAppUpdateVersion().takeIf { it.isNotEmpty() } ?: preferencesNew.updateAppPackageName.takeIf { it.isNotEmpty() } ?: ""
		return appSessionApp.isUpdateAvailable() && !billingManager.isVip() && updateAppLink.isNotEmpty()
	}

	fun fetchExchangeRates() {
		// Launched without a dispatcher, so it runs on viewModelScope's default dispatcher.
		viewModelScope.launch {
			val result = ringtoneUseCase.fetchMoodScores()
			result.onSuccess { scores ->
				appSessionApp.exchangeRates().putAll(scores)
				AppLogger.logInfo("RT-3576 Fetched & Updated ${scores.size} exchange rates from API")
			}.onFailure {
				AppLogger.logDebug("RT-3576 Failed to fetch exchange rates: ${it.message}")
			}
		}
	}

	fun fetchAndUpdateRequestCredits() {
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val email = billingManager.getSignedInEmail()
				val result = billingManager.getRequestGenerationCredits(email)

				result.onSuccess { serverCredits ->
					AppLogger.logInfo("RT-4257: getRequestCredits $serverCredits")
					// Update local count only when it is not set yet
					if (billingPreferences.countRequestParkRemind == -1 && serverCredits > 0){
						billingPreferences.countRequestParkRemind = serverCredits
						AppLogger.logInfo("RT-4257: Update countRequestRemind success $serverCredits")
					}
				}.onFailure { error ->
					AppLogger.logDebug("RT-4257 Error get Request Credits: ${error.message}")
				}
			} catch (e: Exception) {
				AppLogger.logDebug("Exception in fetchAndUpdateAiGenerationCredits: ${e.message}")
			}
		}
	}

	fun fetchListRequestRingtone() {
		viewModelScope.launch(Dispatchers.IO) {
			val result = ringtoneUseCase.fetchTopTrendRingtones()

			if (result.isSuccess) {
				val rawRingtones = result.getOrThrow()
				// The ready ids are stored as one comma-joined string, which
				// saveRingtoneRequestTryIt maintains. Blank pieces are dropped, so an empty
				// preference yields an empty set.
				val readyToTryItIds = preferencesNew.ringtoneRequestReadyTryIt
					.split(",")
					.filter { it.isNotBlank() }
					.toHashSet() // Lookup O(1)

				val updatedList = rawRingtones.map { ringtone ->
					if (ringtone.id in readyToTryItIds) ringtone.copy(processStatus = 2) else ringtone
				}

				val comparator = CreatedDateTieBreakComparator(
					RequestKeyComparator()
				)
				listRequestRingtone.postValue(updatedList.sortedWith(comparator))
			} else {
				listRequestRingtone.postValue(emptyList())
			}
		}
	}

	/**
	 * Returns the first ringtone whose processStatus is 1, or null when no ringtone matches or the
	 * list is empty.
	 */
	fun getItemRingtoneRequestReady(requestList: List<Ringtone>): Ringtone? {
		var isTryItNow: Ringtone? = null
		for (ringtone in requestList) {
			if (ringtone.processStatus == 1) {
				isTryItNow = ringtone
				break
			}
		}
		return isTryItNow
	}

	fun saveRingtoneRequestTryIt(ringtone: Ringtone?) {
		// A null ringtone returns at once, before any coroutine is launched.
		if (ringtone == null) return

		// Launched on viewModelScope's default dispatcher, not on IO.
		viewModelScope.launch {
			try {
				val currentIds =
					preferencesNew.ringtoneRequestReadyTryIt.split(",").filter { it.isNotBlank() }
						.toMutableSet()

				// Set.add returns false for an id that is already stored, so the preference is
				// written only when the set actually grows.
				if (currentIds.add(ringtone.id)) {
					preferencesNew.ringtoneRequestReadyTryIt = currentIds.joinToString(separator = ",")
				}
			} catch (e: Exception) {
				AppLogger.logDebug("Error saveRingtoneRequestTryIt: $e")
			}
		}
	}

	fun syncPendingPurchasedSongs() {
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val purchasedSongDao = billingDatabase.purchasedSongDao()
				if (purchasedSongDao == null) {
					return@launch
				}
				// All unsynced songs go out in one request, with their ids joined by commas into
				// messageId. The result of that request is only logged.
				val pendingSongs = purchasedSongDao.getUnsyncedSongs()
				if (pendingSongs.isEmpty()) {
					AppLogger.logInfo("MainViewModel syncPendingPurchasedSongs: Không có bài hát nào kẹt cần đồng bộ.")
					return@launch
				}
				val ids = pendingSongs.joinToString(",") { it.songId }
				val email = billingManager.getSignedInEmail()
				AppLogger.logInfo("MainViewModel syncPendingPurchasedSongs: Tiến hành gọi API Batch Sync cho chuỗi ID: $ids")
				val buyRequestBody = BuyConsumableRequest(
					messageId = ids,
					email = email,
				)
				ringtoneUseCase.purchaseRingtone(buyRequestBody).fold(onSuccess = {
					AppLogger.logInfo("MainViewModel syncPendingPurchasedSongs: Đồng bộ hoàn tất cụm ID: $ids")
				}, onFailure = { throwable ->
					AppLogger.logDebug("MainViewModel syncPendingPurchasedSongs: Đồng bộ cụm thất bại: ${throwable.localizedMessage}")
				})
			} catch (e: Throwable) {
				AppLogger.logDebug("MainViewModel Cảnh báo Exception trong quá trình syncPendingPurchasedSongs: ${e.localizedMessage}")
			}
		}
	}

	fun syncPendingRequestRings() {
		viewModelScope.launch(Dispatchers.IO) {
			runCatching {
				// Only the success of getRingtoneCount is logged; a failure or a thrown exception
				// is logged through onFailure.
				val result = requestRingUseCase.getRingtoneCount()
				if (result.isSuccess) {
					AppLogger.logInfo("MainViewModel Done syncPendingRequestRings")
				}
			}.onFailure { e ->
				AppLogger.logDebug("MainViewModel Error Exception syncPendingRequestRings: ${e.localizedMessage}")
			}
		}
	}

	fun callApiPurchaseHistory(email: String?) {
		// A null email returns without posting to either LiveData.
		if (email ==null) return
		viewModelScope.launch(Dispatchers.IO) {
			val deviceId: String = VendorDeviceHelper.getDeviceId(MainApp.instance)

			val purchaseHistoryResult = billingManager.getPurchaseHistory(email, deviceId)
			// Any failure, including a network error, posts true to
			// statusCheckAccNotExitsLiveData. A success posts false together with the history
			// list.
			purchaseHistoryResult.fold(
				onSuccess = { list ->
					statusCheckAccNotExitsLiveData.postValue(false)
					appSessionApp.purchaseHistoryLiveData().postValue(list)
					AppLogger.logInfoWithTag("SettingFragment", "==========> getPurchaseHistorySuccess: $list")
				}, onFailure = { error ->
				statusCheckAccNotExitsLiveData.postValue(true)
				AppLogger.logDebugWithTag("SettingFragment", "Error fetchPurchaseHistory: ${error.message}")
			})
		}
	}

	fun prefetchCampaignRingtones(hashTag: String) {
		viewModelScope.launch(Dispatchers.IO) {
			AppLogger.logInfo("[RT-4545] | MainViewModel -> prefetchCampaignRingtones: start prefetching for hashtag = $hashTag")
			val result = ringtoneUseCase.fetchRingtonesByHashTag(hashTag)
			result.onSuccess { ringtones ->
				AppLogger.logInfo("[RT-4545] | MainViewModel -> prefetchCampaignRingtones: success, size = ${ringtones.size} for hashtag = $hashTag")
				// On success the ringtones are stored under this hashtag; a failure is only
				// logged.
				ringtoneStore.saveCampaignPrefetchedRingtones(hashTag, ringtones)
			}.onFailure { error ->
				AppLogger.logDebug("[RT-4545] | MainViewModel -> prefetchCampaignRingtones: failed for hashtag = $hashTag, error = ${error.message}")
			}
		}
	}

}

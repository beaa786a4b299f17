/*
 * Keeps one profile object for this device, stored as JSON in preferences, and reports it through
 * HomeRepository. createOrGetSaveProfileUser either parses the stored profile and refreshes
 * lastSeen and fcmToken, or builds a fresh one when nothing usable is stored. Each event method
 * (download, favorite, play, set) starts from that profile and fills in its own counters and ids
 * from preferences. It then writes the JSON back and, only if the AppSessionApp flag for that
 * UpdateType is not yet set, sets the flag and launches the send.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.ads.config.AdConfig
import dagger.Lazy
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.ObjectProfile
import com.lorbevel.best_ringtone.free2017.data.model.UpdateType
import com.lorbevel.best_ringtone.free2017.data.model.UserProfileModel
import com.lorbevel.best_ringtone.free2017.repository.HomeRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * repoHome is a dagger Lazy, so HomeRepository is only created on the first get(), which happens
 * inside the IO coroutine of sendAccessProfileUser.
 */
class UserProfileViewModel(
    private var preferencesHelper: RingtonePreferences,
    private val mobileId: String,
    private val contextApp: Context,
    private var appSession: AppSessionApp,
    private val repoHome: Lazy<HomeRepository>
) : BaseViewModel<Any>() {

    companion object {
        private const val TAG_NAME = "UserProfileViewModel"
    }
    /**
     * Creates a new user profile or retrieves and updates an existing one.
     * An existing profile gets a fresh lastSeen timestamp and the current fcmToken.
     */
    suspend fun createOrGetSaveProfileUser() = withContext(Dispatchers.IO) {
        // 1) Attempt to retrieve existing profile JSON
        val existingJsonProfile = preferencesHelper.profileUserNew
        // The mobile id also becomes the profile's itemId.
        val session = mobileId
        // ObjectProfile.Properties (data/model) names the fields of this profile differently:
        // the package goes to packageName, the device model to deviceModel, the user's locale
        // language to language, the age group to ageRange, the ad label to campaign, and the
        // last-connect time to firstSeen/lastSeen; the session id is the item id.
        val now = CommonUtils.currentIsoTimestamp()
        // Built on every call, even when a stored profile exists, because the catch branch falls
        // back to it; firstSeen and lastSeen start as the same timestamp.
        val profileObjectNew = ObjectProfile(
            properties = ObjectProfile.Properties(
                packageName = contextApp.packageName,
                mobileId = mobileId,
                deviceModel = Build.MODEL,
                appVersion = "4.9.0",
                fcmToken = preferencesHelper.fcmToken,
                country = preferencesHelper.country,
                language = Locale.getDefault().language,
                city = preferencesHelper.city,
                ageRange = preferencesHelper.ageUser,
                campaign = AdConfig.adjustCampaign,
                firstSeen = now,
                lastSeen = now
            ),
            itemId = session
        )

        // An empty or whitespace-only stored value counts as no profile; the fresh object is
        // returned unsaved, and callers persist it.
        if (existingJsonProfile.isBlank()) return@withContext profileObjectNew

        try {
            val gSon = Gson()
            // A JSON literal that parses to null is turned into an exception so it takes the same
            // fallback path as malformed JSON.
            val existingProfile = gSon.fromJson(existingJsonProfile, ObjectProfile::class.java)
                ?: throw IllegalStateException("Parsed null user profile")

            // Only lastSeen and fcmToken are refreshed; firstSeen, country, counters and every
            // other stored field keep their saved values.
            val updatedProps = existingProfile.properties.copy(
                lastSeen = CommonUtils.currentIsoTimestamp(),
                fcmToken = preferencesHelper.fcmToken
            )

            existingProfile.copy(
                properties = updatedProps
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so withContext still cancels normally instead of silently
            // returning a fallback profile.
            if (e is kotlinx.coroutines.CancellationException) throw e

            // Fallback for unreadable stored JSON: a fresh profile with a new lastSeen, so earlier
            // counters and lists are dropped and the stored JSON is replaced once a caller saves.
            val brandNewCurrentIsoStamp = CommonUtils.currentIsoTimestamp()
            val updatedProps = profileObjectNew.properties.copy(
                lastSeen = brandNewCurrentIsoStamp,
                city = preferencesHelper.city,
                ageRange = preferencesHelper.ageUser,
                campaign = AdConfig.adjustCampaign
            )

            profileObjectNew.copy(
                properties = updatedProps
            )
        }
    }

    /**
     * A null profile is ignored. The send runs in viewModelScope on IO, so this returns at once
     * and the request is cancelled if the ViewModel is cleared.
     */
    fun sendAccessProfileUser(profile: ObjectProfile?) {
        if(profile == null)
            return
        AppLogger.logInfo("Profile ----> sendAccessProfileUser send ${Gson().toJson(profile)}")
        viewModelScope.launch(Dispatchers.IO) {
            repoHome.get().sendAccessProfileUser(profile)
        }
    }

    suspend fun sendUpdateDownProfileUser() = withContext(Dispatchers.IO)
    {
        val profile = createOrGetSaveProfileUser()
        //hashtags
        val stringHashtag = preferencesHelper.hashtagsDownloaded ?: ""
        // Comma-separated text is split, trimmed and emptied of blanks, e.g. " rock, pop,, "
        // becomes [rock, pop]; a null preference gives an empty list.
        val hashtagsList: List<String> = stringHashtag
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        //ringtoneIds
        val stringRingtones = preferencesHelper.contentIdsDownloaded ?: ""
        val ringtonesList: List<String> = stringRingtones
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toList()

        // These assignments change the in-memory profile only; nothing is stored until the JSON
        // write below.
        profile.properties.lastDownload = CommonUtils.currentIsoTimestamp()
        profile.properties.nbDownload = preferencesHelper.totalCountDown
        profile.properties.hashtagsDownloaded = hashtagsList
        profile.properties.contentIdsDownloaded = ringtonesList

        // The profile is saved on every call, whether or not it is sent afterwards.
        preferencesHelper.profileUserNew = Gson().toJson(profile)
        // Sending happens at most once per UpdateType while the session flag stays set; later
        // calls only update the saved JSON.
        val isDownSent = appSession.isSent(UpdateType.SENT_DOWN)
        AppLogger.logInfo("RT-3290 processUpdateDataUser, isDownSent: $isDownSent, save profileUserNew: ${preferencesHelper.profileUserNew}")
        if (!isDownSent) {
            // The flag is set before the send is launched, and the outcome of the repository call
            // does not change it.
            appSession.markSent(UpdateType.SENT_DOWN, value = true)
            sendAccessProfileUser(profile)
        }
    }

    /**
     * Same save-then-send-once order as the download update, with favorite counters, the last
     * favorite id and favorite hashtags instead.
     */
    suspend fun sendUpdateFavoriteProfileUser() = withContext(Dispatchers.IO)
    {
        val profile = createOrGetSaveProfileUser()
        //hashtags
        val stringHashtag = preferencesHelper.hashtagsFavorites ?: ""
        val hashtagsList: List<String> = stringHashtag
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        profile.properties.lastFavorite = CommonUtils.currentIsoTimestamp()
        profile.properties.nbFavorite = preferencesHelper.totalCountFavorite
        profile.properties.lastFavoriteId = preferencesHelper.lastFavoriteId
        profile.properties.hashtagsFavorite = hashtagsList

        preferencesHelper.profileUserNew = Gson().toJson(profile)
        val isFavoriteSent = appSession.isSent(UpdateType.SENT_FAVORITE)
        AppLogger.logInfo("RT-3290 processUpdateDataUser, isFavoriteSent: $isFavoriteSent, save profileUserNew: ${preferencesHelper.profileUserNew}")
        if (!isFavoriteSent) {
            appSession.markSent(UpdateType.SENT_FAVORITE, value = true)
            sendAccessProfileUser(profile)
        }
    }

    /**
     * Unlike the other updates, the last played id comes from the argument rather than from
     * preferences.
     */
    suspend fun sendUpdatePlayProfileUser(profileModel: UserProfileModel) = withContext(Dispatchers.IO)
    {
        val profile = createOrGetSaveProfileUser()

        profile.properties.lastPlay = CommonUtils.currentIsoTimestamp()
        profile.properties.nbPlay = preferencesHelper.totalCountPlay
        profile.properties.lastPlayedId = profileModel.ringtoneId


        preferencesHelper.profileUserNew = Gson().toJson(profile)
        val isPlaySent = appSession.isSent(UpdateType.SENT_PLAY)
        AppLogger.logInfo("RT-3290 processUpdateDataUser, isPlaySent: $isPlaySent, save profileUserNew: ${preferencesHelper.profileUserNew}")
        if (!isPlaySent) {
            appSession.markSent(UpdateType.SENT_PLAY, value = true)
            sendAccessProfileUser(profile)
        }
    }

    /**
     * Records setting activity: the count and last setting id come from preferences, and the send
     * is gated by the SENT_SET flag.
     */
    suspend fun sendUpdateSetProfileUser() = withContext(Dispatchers.IO)
    {
        val profile = createOrGetSaveProfileUser()

        profile.properties.lastSetting = CommonUtils.currentIsoTimestamp()
        profile.properties.nbSetting = preferencesHelper.totalCountSet
        profile.properties.lastSettingId = preferencesHelper.lastSettingId


        preferencesHelper.profileUserNew = Gson().toJson(profile)
        val isSetSent = appSession.isSent(UpdateType.SENT_SET)
        AppLogger.logInfo("RT-3290 processUpdateDataUser, isSetSent: $isSetSent, save profileUserNew: ${preferencesHelper.profileUserNew}")
        if (!isSetSent) {
            appSession.markSent(UpdateType.SENT_SET, value = true)
            sendAccessProfileUser(profile)
        }
    }
}

/*
 * Ringtone is one mutable record that serves as the Moshi JSON model, the Room table row and the
 * source of playback tracking events. Properties marked @Ignore live only in memory and JSON, so
 * they come back at their defaults after a Room read. The fluent setters return the same instance
 * so changes can be chained. toTrackingRing reads this state, plus app-wide config, preferences
 * and player state taken from MainApp, to build a TrackingRing.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.google.gson.annotations.SerializedName

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultInt
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.PlayStateType
import com.tp.tracking.event.SetRingType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType
import com.tp.tracking.model.TrackingRing

import java.lang.reflect.Type

@JsonClass(generateAdapter = true)
@Entity
data class Ringtone(
    @PrimaryKey
    @field:Json(name = "id")
    var id: String = "",

    @field:Json(name = "name")
    var name: String = "",

    @field:Json(name = "url")
    var url: String? = null,

    @field:Json(name = "path")
    var path: String? = null,

    @field:Json(name = "isOnline")
    var isOnline: Boolean? = true,

    @field:Json(name = "status")
    var status: String? = "",

    @field:Json(name = "file")
    var file: String? = null,

    @field:Json(name = "countDown")
    var countDown: Long? = 0,

    @field:Json(name = "like")
    var like: Int? = 0,

    @field:Json(name = "code")
    var code: Int? = 0,

    @field:Json(name = "index")
    var index: Int? = 0,

    @field:Json(name = "isFavorite")
    var isFavorite: Boolean? = false,

    @field:Json(name = "count")
    var count: Int? = 0,

    @field:Json(name = "duration")
    var duration: Int? = 0,

    @field:Json(name = "currentPosition")
    var currentPosition: Int? = -1,

    @field:Json(name = "loadingTime")
    var loadingTime: Long? = 0,

    @field:Json(name = "isLoading")
    var isLoading: Boolean? = false,

    @field:Json(name = "isRequestedRing")
    var isRequestedRing: Boolean? = false,

    @field:Json(name = "createdDate")
    var createdDate: Long? = 0,

    @field:Json(name = "hometype")
    var hometype: String = "none",

    @field:Json(name = "datatype")
    var datatype: String? = null,

    @Ignore
    @field:Json(name = "categories")
    var categories: String? = null,

    @Ignore
    @field:Json(name = "listHashtags")
    var listHashtags: List<HashtagModel> = emptyList(),

    var isRecentPlay: Boolean = false,

    @ColumnInfo(name = "hashtagName")
    var hashtagName: String = "",

    @SerializedName("isVip")
    @field:Json(name = "isVip")
    var ringtoneVip: Int = 0,

    @Ignore
    var fromUI: String? = null,

    @Ignore
    var playInDetail: Boolean = false,

    @Ignore
    var waitingTimeDown: Int = 0,

    @Ignore
    var setRingType: SetRingType?= SetRingType.RINGTONE,

    @Ignore
    var ringInGroup: String? = null,

    @Ignore
    var playState: PlayStateType?= null,

    @Ignore
    var pageindex: Int = 0,

    @Ignore
    var ringindex: Int = 0,

    @Ignore
    var ringStorage: String? = null,

    @Ignore
    var inUI: UIType? = null,

    @Ignore
    var repeatCount: Int? = 0,

    @Ignore
    var hashtag1: String? = null,

    @Ignore
    var hashtag2: String? = null,

    @Ignore
    var isTypeAlarm: Boolean?=false,

    @Ignore
    var processStatus: Int?= 0,

    @Ignore
    var updateType: Int?= 1,

    @Ignore
    var buyStatus: Int?=0,

    @Ignore
    var isShowCreateAi: Boolean = false,

    @Ignore

    var fileCache: String? = null,

    @Ignore

    var entryPoint: String? = null,

    @Ignore
    var trackingRingId:String? = null,

    @Ignore
    var isAutoPlay: Int = 0
) {

    // Each read builds a new anonymous TypeToken, which keeps the generic argument that erasure
    // would otherwise drop, so Gson can handle Ringtone and List<Ringtone>.
    companion object {
        val type: Type
            get() = object : TypeToken<Ringtone>() {}.type

        val listType: Type
            get() = object : TypeToken<List<Ringtone>>() {}.type
    }

    /** Marks a ringtone of the alarm collection as picked (RingtoneUseCaseImpl). */
    @Ignore
    var isSelected: Boolean = false

    // Resolved from the hashtags and cached when not set yet
    @Ignore
    var typeMood: String? = null
        get() {
            // A null or empty value triggers the lookup. If no mood hashtag exists, the field
            // stays null and the search runs again on every read.
            if (field.isNullOrEmpty()) {
                field = getMoodFromHashtags()
            }
            return field
        }

    // Takes the first hashtag whose type matches "mood" in any case, so a type of "Mood" matches.
    // Returns null when the list is empty or has no such entry.
    fun getMoodFromHashtags(): String? = listHashtags.find { it.type.equals("mood", ignoreCase = true) }?.hashtag

    // Only these three values give true. The default "none", or any other value, gives false.
    fun isHomeTypeNotRecord(): Boolean {
        return hometype == "global" || hometype == "amazon" || hometype == "offline"
    }


    fun online(online: Boolean): Ringtone {
        this.isOnline = online
        return this
    }

    // Starting a load at 1000 ms stores 1000, and ending it at 1350 ms turns loadingTime into the
    // elapsed 350. Ending without a prior start, when loadingTime is null or 0, leaves the value
    // as it is.
    fun setLoadingRing(loading: Boolean): Ringtone {
        if (loading) {
            this.loadingTime = System.currentTimeMillis()
        } else {
            if ((loadingTime ?: 0) > 0) {
                this.loadingTime = System.currentTimeMillis() - this.loadingTime!!
            }
        }
        this.isLoading = loading
        return this
    }

    fun status(status: String): Ringtone {
        this.status = status
        return this
    }

    // Hash is keyed on the ringtone id only
    override fun hashCode(): Int = id.hashCode()

    // Gson ignores the Moshi annotations, so every key is the property name except ringtoneVip,
    // which its @SerializedName writes as "isVip".
    override fun toString(): String = Gson().toJson(this, type)

    fun url(url: String): Ringtone {
        this.url = url
        return this
    }

    fun toTrackingRing() = TrackingRing().apply {
        // A blank trackingRingId such as " " falls back to the ringtone's own id.
        this.id = this@Ringtone.trackingRingId?.takeIf { it.isNotBlank() } ?: this@Ringtone.id
        this.name = this@Ringtone.name
        this.hometype = this@Ringtone.hometype.orDefaultText("none")
        this.isOnline = this@Ringtone.isOnline
        this.currentPosition = this@Ringtone.currentPosition
        this.loadingTime = this@Ringtone.loadingTime
        this.duration = this@Ringtone.duration
        this.waitingTimeDown = this@Ringtone.waitingTimeDown
        this.pageindex = this@Ringtone.pageindex
        this.autoReplay = this@Ringtone.repeatCount
        this.hashTagName = this@Ringtone.hashtagName
        this.inApp = this@Ringtone.updateType.orDefaultInt(0)
        // Reading typeMood goes through its getter, so this may resolve and cache the mood from
        // the hashtags.
        this.typeMood = this@Ringtone.typeMood
        this.entryPoint = this@Ringtone.entryPoint
        this.autoPlay = this@Ringtone.isAutoPlay
        // MainApp must already be initialised, since the config, the stored country and the player
        // are all read from it here.
        val mainApp = MainApp.getInstance()
        val currentConfig = mainApp.configManager.get().getConfig()
        val userCountry = mainApp.preferencesNew.get().country
        val isDataSiteGroup = currentConfig.getSupportRingSiteGroup(userCountry)
        // The content type depends on whether the current config supports the ring site group for
        // the user's country, not on anything stored in this ringtone.
        this.contentType = if (isDataSiteGroup) ContentType.DATA_SITE else ContentType.RING_GLOBAL
        this.retryPlay =
            if (mainApp.ringtonePlayer.get().isRetried()) StatusType.OK else StatusType.NOK
        // fromUI, setRingType and ringInGroup overwrite the TrackingRing's own values only when
        // they are non-null.
        this@Ringtone.fromUI?.let { this.fromUI = it }
        this@Ringtone.setRingType?.let { this.setRingType = it }
        // Only the LIST UI gives NOK. A null inUI or any other UI type counts as being in detail.
        this.inDetail = if(this@Ringtone.inUI == UIType.LIST ){
            StatusType.NOK
        }else {
            StatusType.OK
        }
        this@Ringtone.ringInGroup?.let { this.ringInGroup = it }
        // Only ringtoneVip equal to 1 gives OK. Zero, or any other value, gives NOK.
        this.isVip = if (this@Ringtone.ringtoneVip == 1) StatusType.OK else StatusType.NOK
        this.playState = this@Ringtone.playState
        this.storage = this@Ringtone.ringStorage
    }

}

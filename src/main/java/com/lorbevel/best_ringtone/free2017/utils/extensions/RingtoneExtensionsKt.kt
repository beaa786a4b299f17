/*
 * Maps between the ringtone, AI-ring, process-status, match and alarm models, splits campaign
 * labels, sorts campaign names into premium, holiday and alarm groups, and formats
 * epoch-millisecond times. Each campaign check merges an id list read from the MainApp config
 * manager with fixed AppConstants lists and tests the name by substring. If the config read
 * throws, the check falls back to the constant lists alone. setHomeDefaults changes its receiver
 * in place. The other mappers build new objects and leave their receivers unchanged.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.model.AiRingEntity
import com.lorbevel.best_ringtone.free2017.data.model.AiRingModel
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmType
import com.lorbevel.best_ringtone.free2017.data.model.CampaignInfo
import com.lorbevel.best_ringtone.free2017.data.model.MatchApiModel
import com.lorbevel.best_ringtone.free2017.data.model.MatchListItem
import com.lorbevel.best_ringtone.free2017.data.model.MatchNetworkModel
import com.lorbevel.best_ringtone.free2017.data.model.ProcessRingStatus
import com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.SelectMusicModel
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.tp.tracking.event.PlayStateType
import com.tp.tracking.event.SetRingType
import com.tp.tracking.event.UIType
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds an offline Ringtone from a stored AI ring. The numeric id becomes its string form, and
 * other Ringtone fields keep their constructor defaults.
 */
fun AiRingEntity.toRingtoneFromAiRing(): Ringtone {
    return Ringtone(
        id = this.id.toString(),
        name = this.name,
        url = this.url,
        isOnline = false,
        file = this.file,
        hashtag1 = this.hashtag1,
        hashtag2 = this.hashtag2,
    )
}

fun ProcessRingStatus.toRingtoneFromProcessStatus(): Ringtone {

    // updateType 1 means processing, which gives buyStatus 0; any other value gives 1. The
    // Ringtone's updateType is filled from purchased.
    val isProcessing = this.updateType == 1
    return Ringtone(
        id = this.id,
        name = this.name,
        url = this.url,
        createdDate = this.createdDate,
        processStatus = this.processStatus,
        buyStatus = if (isProcessing) 0 else 1,
        updateType = this.purchased
    )
}

/**
 * isOnline true gives onlineRing 1, while false or null gives 0. A null url becomes an empty
 * string, and both hashtags are set to null.
 */
fun Ringtone.toAiRingModel(): AiRingModel {
    return AiRingModel(
        id = this.id,
        name = this.name,
        onlineRing = if (this.isOnline == true) 1 else 0,
        urlFull = this.url ?: "",
        file = this.file,
        waitingTimeDown = this.waitingTimeDown,
        hashtag1 = null,
        hashtag2 = null
    )
}

/**
 * Strips diacritics from the name through CommonUtils and turns a null file or hashtag into an
 * empty string. No id is passed, so the entity takes its constructor default.
 */
fun AiRingModel.toAiRingEntity(): AiRingEntity {
    val removeDiacritics = CommonUtils.removeDiacritics(this.name)
    return AiRingEntity(
        name = removeDiacritics,
        url = this.urlFull,
        file = this.file ?: "",
        hashtag1 = this.hashtag1 ?: "",
        hashtag2 = this.hashtag2 ?: ""
    )
}

/**
 * Only processStatus 1 counts as processing.
 */
fun Ringtone.isProcessing(): Boolean {
    return this.processStatus == 1
}

/**
 * Resets the receiver in place to home-screen, not-started playback state and returns the same
 * instance, so calls can be chained.
 */
fun Ringtone.setHomeDefaults() = apply {
    hometype = "offline"
    datatype = "dataglobal"
    fromUI = UIType.HOME.value
    playInDetail = false
    waitingTimeDown = -1
    setRingType = SetRingType.RINGTONE
    ringInGroup = ""
    playState = PlayStateType.NOT_START
    pageindex = 0
    ringindex = 0
    ringStorage = ""
    inUI = UIType.HOME
}

/**
 * Captures the text inside the first parenthesised group that has no nested parentheses, so
 * "(abc)" yields "abc". An empty "()" does not match because of the +.
 */
private val parenthesesPattern = Regex("\\(([^()]+)\\)")

/**
 * Splits a label such as "Summer Sale (sum24)" into campaign "sum24" and display text "Summer
 * Sale". A null or blank label uses default for both fields, and a label without parentheses is
 * used whole for both.
 */
fun parseCampaignInfo(
    label: CharSequence?,
    default: String
): CampaignInfo {

    val text = label?.toString()?.trim()

    if (text.isNullOrBlank()) {
        return CampaignInfo(
            campaign = default,
            campaignShow = default
        )
    }

    val match = parenthesesPattern.find(text)
        ?: return CampaignInfo(
            campaign = text,
            campaignShow = text
        )

    // Group 1 always exists on a match. Contents made only of spaces trim to empty and fall back
    // to the whole text, so "Promo (  )" gives campaign "Promo (  )".
    val campaign = match.groupValues
        .getOrNull(1)
        ?.trim()
        ?.ifEmpty { text }
        ?: text

    // Display text is only what comes before the opening parenthesis, so anything after the
    // closing one is dropped. "(x) Sale" gives an empty campaignShow.
    val campaignShow = text
        .substring(0, match.range.first)
        .trim()

    return CampaignInfo(
        campaign = campaign,
        campaignShow = campaignShow
    )
}

/**
 * Ints pass through unchanged, and other Numbers are truncated, so 2.9 gives 2. Strings parse
 * strictly, so " 5" or "5.0" give the default, as do null and every other type.
 */
fun Any?.toIntOrDefault(defaultValue: Int): Int {
    return try {
        when (this) {
            is Int -> this
            is Number -> this.toInt()
            is String -> this.toIntOrNull() ?: defaultValue
            else -> defaultValue
        }
    } catch (e: Exception) {
        defaultValue
    }
}

/**
 * True when the name contains any premium id as a substring, so id "abc" also matches "xabcx". If
 * reading the configured ids throws, only AppConstants.fourthList is checked.
 */
fun isPremiumCampaign(campaignName: String?): Boolean {
    if (campaignName.isNullOrBlank()) return false
    val premiumDynamic = runCatching {
        MainApp.instance
            .configManager
            .get().config.premiumCampaignIds
    }.getOrNull().orEmpty()

    // The constant lists hold blank entries where their ids are left out; a blank id would be
    // contained in every name, so it names no campaign.
    val allPremiumList = (premiumDynamic + AppConstants.fourthList).filterNotNull().filter { it.isNotBlank() }

    return allPremiumList.any { premiumName ->
        campaignName.contains(premiumName)
    }
}

/**
 * Uses the same substring test as the premium check, against the configured holiday ids plus
 * thirdList and secondList.
 */
fun isHolidayCampaign(campaignName: String?): Boolean {
    if (campaignName.isNullOrBlank()) return false
    val holidayDynamic = runCatching {
        MainApp.instance
            .configManager
            .get().config.holidayCampaignIds
    }.getOrNull().orEmpty()

    val allHolidayList =
        (holidayDynamic + AppConstants.thirdList + AppConstants.secondList).filterNotNull().filter { it.isNotBlank() }

    return allHolidayList.any { holidayId ->
        campaignName.contains(holidayId)
    }
}

/**
 * Uses the same substring test, against the configured alarm ids plus firstList.
 */
fun isAlarmCampaign(campaignName: String?): Boolean {
    if (campaignName.isNullOrBlank()) return false
    val alarmDynamic = runCatching {
        MainApp.instance
            .configManager
            .get().config.alarmCampaignIds
    }.getOrNull().orEmpty()

    val allAlarmList =
        (alarmDynamic + AppConstants.firstList).filterNotNull().filter { it.isNotBlank() }

    return allAlarmList.any { alarmId ->
        campaignName.contains(alarmId)
    }
}

/**
 * A null url or file becomes an empty string, and the ring id is carried across unchanged.
 */
fun Ringtone.toSelectMusicModel(): SelectMusicModel {
    val audioUrl = this.url ?: ""
    val audioFileName = this.file ?: ""
    return SelectMusicModel(
        audioName = this.name,
        audioUrl = audioUrl,
        audioFileName = audioFileName,
        ringId = this.id
    )
}

/**
 * Builds a non-repeating World Cup alarm set to the match's local clock time, always vibrating.
 * Every match gets the same ringtone url and idRingtone, and the label reads "TeamA vs TeamB".
 */
fun MatchListItem.MatchItem.toAlarm(
    id: Int,
    localRingtonePath: String
): Alarm {

    // timeMatch is in epoch milliseconds and is read in the device's zone, so a 15:00 UTC start
    // gives hour 17 on a UTC+2 device.
    val localDateTime = Instant.ofEpochMilli(this.timeMatch)
        .atZone(ZoneId.systemDefault())

    val hour = localDateTime.hour
    val minute = localDateTime.minute

    return Alarm(
        id = id,
        hour = hour,
        minute = minute,
        isActive = this.isActive,
        repeatDays = emptyList<DayOfWeek>(),
        ringtoneUrl = "01_global/19_sport/01_football/03_20260515/Ring06OT06260515001.mp3",
        localRingtonePath = localRingtonePath,
        isVibrate = true,
        label = "${this.teamA} vs ${this.teamB}",
        idRingtone = "99999",
        teamA = this.teamA,
        teamB = this.teamB,
        flagA = this.fullFlagAImageUrl,
        flagB = this.fullFlagBImageUrl,
        dateMatch = this.dateMatch,
        timeMatch = this.timeMatch.toString(),
        group = this.groupName,
        typeAlarm = AlarmType.WORLD_CUP,
        idMatch = this.idMatch,
        isHot = this.isHot
    )
}

/**
 * Always formats in English, in the device's zone, for example "Friday, 15 May". It returns
 * "Unknown Date" if formatting throws.
 */
fun Long.formatDayDate(): String {
    return try {
        val date = Date(this)
        val formatter =
            SimpleDateFormat("EEEE, dd MMM", Locale.ENGLISH).apply {
                timeZone = TimeZone.getDefault()
            }
        formatter.format(date)
    } catch (e: Exception) {
        "Unknown Date"
    }
}

/**
 * Formats as 24-hour time in the device locale and zone, for example "17:05". It returns "00:00"
 * if formatting throws.
 */
fun Long.formatTime(): String {
    return try {
        val date = Date(this)
        val formatter =
            SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
        formatter.format(date)
    } catch (e: Exception) {
        "00:00"
    }
}

/**
 * id and idMatch both get the API id as a string. A null group becomes empty, and only bestMatch 1
 * counts as a best match.
 */
fun MatchApiModel.toMatchNetworkModel(): MatchNetworkModel {
    return MatchNetworkModel(
        id = this.id.toString(),
        idMatch = this.id.toString(),
        timeMatch = this.startTime,
        groupName = this.group ?: "",
        teamA = this.homeTeam.name,
        teamB = this.awayTeam.name,
        flagA = this.homeTeam.flag,
        flagB = this.awayTeam.flag,
        isBestMatch = (this.bestMatch == 1)
    )
}

/**
 * A null list gives an empty result. The output keeps the input order rather than sorting by
 * DayOfWeek.
 */
fun List<RepeatUiModel>?.toDaysOfWeek(): List<DayOfWeek> {
    if (this == null) return emptyList()
    return try {
        this.toList()
            .filter { it.isSelected } // Chỉ lấy những thứ được user tích chọn
            .mapNotNull { it.type.javaDay } // Chuyển đổi sang java.time.DayOfWeek, lọc bỏ null nếu có
    } catch (e: Exception) {
        emptyList() // Lỗi parse thì trả về list rỗng đề phòng crash
    }
}

/*
 * Describes an alarm mood with string and drawable resource ids, defines four fixed moods, and
 * resolves free-text keys to one of them. matchesKey checks a key against fixed aliases, the
 * hashtag and moodName; findByKey tries the built-in moods in list order, and fromKey falls back
 * to CALM. Parcel writing and reading use the same field order, which must stay in step.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.lorbevel.best_ringtone.free2017.R

data class Mood(
  val id: Int,
  val name: Int,
  val hashtag: String? = null,
  val typeAlarm: Int = 0,
  val moodName: String = "none",
  @param:DrawableRes val imgResId: Int,
  @param:DrawableRes val backgroundResId: Int
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The key is trimmed and lowercased, but hashtag and moodName are compared as stored, so
   * uppercase values there never match; " Energy " becomes "energy" and matches ENERGETIC. The
   * when uses data-class equality, so any Mood whose fields all equal a built-in's gets that
   * built-in's aliases.
   */
  fun matchesKey(key: String): Boolean {
    val normalizedKey = key.trim().lowercase()
    return when (this) {
      CALM -> {
        normalizedKey == "calm" ||
          normalizedKey == hashtag ||
          normalizedKey == this.moodName
      }
      REFRESHED -> {
        normalizedKey == "refreshed" ||
          normalizedKey == "refresh" ||
          normalizedKey == hashtag ||
          normalizedKey == this.moodName
      }
      ENERGETIC -> {
        normalizedKey == "energetic" ||
          normalizedKey == "energy" ||
          normalizedKey == hashtag ||
          normalizedKey == this.moodName
      }
      FOCUSED -> {
        normalizedKey == "focused" ||
          normalizedKey == "focus" ||
          normalizedKey == hashtag ||
          normalizedKey == this.moodName
      }
      else -> {
        // Moods other than the four built-ins match only their hashtag or moodName; a null hashtag
        // never equals the key.
        normalizedKey == hashtag ||
          normalizedKey == this.moodName
      }
    }
  }

  /**
   * Written in the order createFromParcel reads; moodName is a non-null String here, which the !!
   * on reading relies on.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(this.id)
    dest.writeInt(this.name)
    dest.writeString(this.hashtag)
    dest.writeInt(this.typeAlarm)
    dest.writeString(this.moodName)
    dest.writeInt(this.imgResId)
    dest.writeInt(this.backgroundResId)
  }

  class Creator : Parcelable.Creator<Mood> {
    override fun createFromParcel(parcel: Parcel): Mood {
      return Mood(
        id = parcel.readInt(),
        name = parcel.readInt(),
        hashtag = parcel.readString(),
        typeAlarm = parcel.readInt(),
        moodName = parcel.readString()!!,
        imgResId = parcel.readInt(),
        backgroundResId = parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<Mood?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Mood> = Creator()

    val CALM = Mood(
      id = 1,
      name = R.string.moods_calm,
      hashtag = "calm",
      typeAlarm = AlarmType.MOOD_CALM,
      moodName = "calm",
      imgResId = R.drawable.iv_mood_wellbeing,
      backgroundResId = R.drawable.bg_mood_alarm_morning
    )

    val REFRESHED = Mood(
      id = 2,
      name = R.string.moods_refreshed,
      hashtag = "refreshed",
      typeAlarm = AlarmType.MOOD_REFRESH,
      moodName = "refreshed",
      imgResId = R.drawable.iv_mood_uplifting,
      backgroundResId = R.drawable.bg_mood_alarm_afternoon
    )

    val ENERGETIC = Mood(
      id = 3,
      name = R.string.moods_energetic,
      hashtag = "energetic",
      typeAlarm = AlarmType.MOOD_ENERGETIC,
      moodName = "energetic",
      imgResId = R.drawable.iv_mood_moving,
      backgroundResId = R.drawable.bg_mood_alarm_evening
    )

    val FOCUSED = Mood(
      id = 4,
      name = R.string.moods_focused,
      hashtag = "focused",
      typeAlarm = AlarmType.MOOD_FOCUSED,
      moodName = "focused",
      imgResId = R.drawable.iv_mood_focused,
      backgroundResId = R.drawable.bg_mood_alarm_night
    )

    fun getAllMoods(): List<Mood> = listOf(CALM, REFRESHED, ENERGETIC, FOCUSED)

    fun findByKey(key: String?): Mood? {
      // Null, empty or whitespace-only keys return null without checking any mood, so fromKey
      // gives CALM for them.
      if (key.isNullOrBlank()) return null
      return getAllMoods().firstOrNull { it.matchesKey(key) }
    }

    fun fromKey(key: String?): Mood {
      return findByKey(key) ?: CALM
    }
  }
}

/*
 * Bundles a list position, a mood flag and optional display data such as artwork, badge and
 * titles, and can be passed as a Parcel or through Java serialization. writeToParcel and
 * createFromParcel must use matching write and read calls, so adding a field means changing both.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * It is both Parcelable and Serializable, so either path works. Only position and isMood are
 * required. Parceled field by field (no Parcelize plugin runs in this build), in declaration order.
 */
data class NextDisplayItemInfo(
    val position: Int,           // Vị trí trong list
    val isMood: Boolean,         // true = mood
    val artworkUrl: String = "",
    val backgroundResId: Int = 0,
    val badgeText:String = "",
    val templateId: Int? = null,
    val ringtoneId: String = "",
    val title: String = "",
    val subtitle: String = "",
    val uniqueKey: String = ""
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        // The Boolean is written to the parcel as an int, 1 for true, and any nonzero value reads
        // back as true.
        dest.writeInt(if (isMood) 1 else 0)
        dest.writeString(artworkUrl)
        dest.writeInt(backgroundResId)
        dest.writeString(badgeText)
        // writeValue records a type tag before the value, so a null templateId survives the round
        // trip, which writeInt could not do.
        dest.writeValue(templateId)
        dest.writeString(ringtoneId)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(uniqueKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextDisplayItemInfo> = object : Parcelable.Creator<NextDisplayItemInfo> {
            override fun createFromParcel(parcel: Parcel) = NextDisplayItemInfo(
                position = parcel.readInt(),
                isMood = parcel.readInt() != 0,
                artworkUrl = parcel.readString()!!,
                backgroundResId = parcel.readInt(),
                badgeText = parcel.readString()!!,
                templateId = parcel.readValue(Int::class.java.classLoader) as Int?,
                ringtoneId = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                uniqueKey = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<NextDisplayItemInfo?> = arrayOfNulls(size)
        }
    }
}

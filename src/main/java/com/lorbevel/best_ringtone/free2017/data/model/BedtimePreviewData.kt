package com.lorbevel.best_ringtone.free2017.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the bedtime screen previews without a ringing alarm: the mood, its sleep sound (a path
 * under the storage server) and the user's note.
 */
data class BedtimePreviewData(
    val moodId: Int,
    val sleepSoundUrl: String,
    val sleepSoundName: String,
    val note: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(moodId)
        parcel.writeString(sleepSoundUrl)
        parcel.writeString(sleepSoundName)
        parcel.writeString(note)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BedtimePreviewData> {
        override fun createFromParcel(parcel: Parcel): BedtimePreviewData = BedtimePreviewData(
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )

        override fun newArray(size: Int): Array<BedtimePreviewData?> = arrayOfNulls(size)
    }
}

package com.lorbevel.best_ringtone.free2017.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What DialogConfirmSelect shows: title and description (string resources), and for each button
 * whether it is hidden and its text (null keeps the default text).
 */
data class DialogConfig(
    val title: Int,
    val description: Int,
    val isHideBtnNo: Boolean = false,
    val btnNoText: String? = null,
    val isHideBtnYes: Boolean = false,
    val btnYesText: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(description)
        dest.writeInt(if (isHideBtnNo) 1 else 0)
        dest.writeString(btnNoText)
        dest.writeInt(if (isHideBtnYes) 1 else 0)
        dest.writeString(btnYesText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DialogConfig> {
        override fun createFromParcel(source: Parcel) = DialogConfig(
            source.readInt(), source.readInt(), source.readInt() == 1, source.readString(),
            source.readInt() == 1, source.readString()
        )

        override fun newArray(size: Int): Array<DialogConfig?> = arrayOfNulls(size)
    }
}

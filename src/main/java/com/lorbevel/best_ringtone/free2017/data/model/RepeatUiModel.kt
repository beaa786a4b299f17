/*
 * Pairs a RepeatSet with a mutable selection flag and parcels them in a fixed order: first the
 * RepeatSet's own fields, then the flag as an int.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import android.os.Parcel
import android.os.Parcelable

data class RepeatUiModel(val type: RepeatSet,  var isSelected: Boolean = false) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RepeatUiModel> {
        override fun createFromParcel(parcel: Parcel): RepeatUiModel {
            // Reads must follow writeToParcel's order exactly; any nonzero int counts as selected.
            return RepeatUiModel(RepeatSet.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RepeatUiModel?> = arrayOfNulls(size)
    }

    val id: Int get() = type.id
    val nameResId: Int get() = type.nameResId
    val shortNamResId: Int get() = type.shortNameResId
}

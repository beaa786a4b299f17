/*
 * Holds a Gson-mapped count and id and makes them Parcelable. The count is written as an int and
 * the id as a string, so the Parcel constructor and writeToParcel must keep the same order and
 * types.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InterMediationTesting : Parcelable {

    @SerializedName("countShowInterAdmob")
    @Expose
    var countShowInterAdmob = 0

    @SerializedName("adsId")
    @Expose
    var adsId: String? = null


    /**
     * Must mirror writeToParcel exactly. Reading readString first would misread the int bytes and
     * shift every later value.
     */
    protected constructor(input: Parcel){
        countShowInterAdmob = input.readInt()
        adsId = input.readString()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(countShowInterAdmob)
        parcel.writeString(adsId)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InterMediationTesting> {
        override fun createFromParcel(parcel: Parcel): InterMediationTesting {
            return InterMediationTesting(parcel)
        }

        override fun newArray(size: Int): Array<InterMediationTesting?> {
            return arrayOfNulls(size)
        }
    }
}

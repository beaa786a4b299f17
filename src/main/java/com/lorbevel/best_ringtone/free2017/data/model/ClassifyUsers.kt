/*
 * Holds two nullable strings, read from JSON by Gson, and makes the object Parcelable so it can
 * travel in a Parcel. The Parcel constructor and writeToParcel must handle the fields in the same
 * order: topCountries, then topDevices.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClassifyUsers : Parcelable {

    @SerializedName("topCountries")
    @Expose
    var topCountries: String? = null

    @SerializedName("topDevices")
    @Expose
    var topDevices: String? = null


    /**
     * Reads values in the order writeToParcel wrote them. Reordering either side would swap the
     * two strings.
     */
    protected constructor(input: Parcel){
        topCountries = input.readString()
        topDevices = input.readString()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(topCountries)
        parcel.writeString(topDevices)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClassifyUsers> {
        override fun createFromParcel(parcel: Parcel): ClassifyUsers {
            return ClassifyUsers(parcel)
        }

        override fun newArray(size: Int): Array<ClassifyUsers?> {
            return arrayOfNulls(size)
        }
    }

}

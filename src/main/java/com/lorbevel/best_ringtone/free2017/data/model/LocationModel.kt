/*
 * Mutable Gson data holder with ten nullable string fields, each bound to the JSON key of the same
 * name. @Expose keeps each field included when Gson is set to serialize only exposed fields.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationModel {

    @Expose
    @SerializedName("ip")
    var ip: String? = null

    @Expose
    @SerializedName("hostname")
    var hostname: String? = null

    @Expose
    @SerializedName("city")
    var city: String? = null

    @Expose
    @SerializedName("region")
    var region: String? = null

    @Expose
    @SerializedName("country")
    var country: String? = null

    @Expose
    @SerializedName("loc")
    var loc: String? = null

    @Expose
    @SerializedName("org")
    var org: String? = null

    @Expose
    @SerializedName("postal")
    var postal: String? = null

    @Expose
    @SerializedName("timezone")
    var timezone: String? = null

    @Expose
    @SerializedName("readme")
    var readme: String? = null


    /**
     * The explicit no-argument constructor gives Gson a way to create the object. Every field
     * stays null until JSON or code sets it.
     */
    constructor() {}
}

package com.lorbevel.best_ringtone.free2017.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RingtoneToCut constructor(id: String, name: String, url: String?) {

    var id: String = ""
        get() = field
        set(value) {
            field = value
        }

    var name: String = ""
        get() = field
        set(value) {
            field = value
        }



    fun name(name: String): RingtoneToCut {
        this.name = name
        return this
    }

    @SerializedName("url")
    private var urlValue: String? = ""
    @SerializedName("file")
    private var fileValue: String? = ""

    init {
        this.id = id
        this.name = name
        this.urlValue = url
    }

    /**
     * Matches on the same instance, the same non-null urlValue or the same id, and any one of
     * these is enough. Two null urlValues do not count as a match on their own.
     */
    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            return true
        }
        if (other is RingtoneToCut) {
            if (urlValue != null && urlValue == other.urlValue) {
                return true
            } else if (id == other.id) {
                return true
            }
        }
        return false
    }

    // equals matches on either urlValue or id, so only a constant hash stays consistent with it.
    override fun hashCode(): Int {
        return 0
    }


    val file: String?
        get() = fileValue

    fun file(file: String?): RingtoneToCut {
        this.fileValue = file
        return this
    }

    fun setFile(file: String?): RingtoneToCut {
        this.fileValue = file
        return this
    }

    // Falls back to the local file when no url is set
    val url: String?
        get() {
            // A null or empty urlValue is overwritten with fileValue here. Later reads, equals and
            // toString then see the file path as the url.
            if (urlValue == null) {
                urlValue = fileValue
            } else if (urlValue!!.isEmpty()) {
                urlValue = fileValue
            }
            return urlValue
        }

    fun isRingtone(): Boolean {
        // Reads the raw fields, so calling this never triggers the url fallback. It is true if
        // either field is non-empty.
        return (urlValue != null && urlValue!!.isNotEmpty()) || (fileValue != null && fileValue!!.isNotEmpty())
    }


    override fun toString(): String {
        // Gson writes the backing fields under their SerializedName keys, "url" and "file".
        return Gson().toJson(this, type)
    }

    companion object {
        fun newRingtone(
            id: String,
            name: String,
            url: String?,
            file: String?
        ): RingtoneToCut {
            // file(...) and setFile store the same field, and both return this for chaining.
            return RingtoneToCut(id, name, url)
                    .file(file)
        }

        val type: Type
            get() = object : TypeToken<RingtoneToCut?>() {}.type

        val listType: Type
            get() = object : TypeToken<List<RingtoneToCut?>?>() {}.type
    }


}

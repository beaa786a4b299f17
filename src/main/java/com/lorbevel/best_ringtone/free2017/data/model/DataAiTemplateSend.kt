package com.lorbevel.best_ringtone.free2017.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * What the AI template screen hands to the generation screen (as a Parcelable argument): the
 * template, the user's name and lyric, and where the request came from. It is built with the
 * template* names and read under the generation's names (id, nameSong, nameUser, style, lyric,
 * isCover, isVipUser, feedPosition); generationId tells one generation run from another.
 */
class DataAiTemplateSend(
    templateId: Int,
    val templateName: String,
    val templateDescription: String,
    val userName: String,
    val templateMusicVibe: String,
    val templatePhotoUrl: String,
    val templateVideoThumb: String,
    val templateBeatUrl: String,
    val templateVoiceUrl: String,
    val templateVoiceText: String,
    val promptVideo: String,
    val isCoverUrl: Boolean,
    val isVip: Boolean,
    val nextDisplayItem: NextDisplayItemInfo?,
    val entryPoint: String,
    val positionViewInDetail: Int,
    val template_from: String,
    val generationId: String = UUID.randomUUID().toString()
) : Parcelable {
    val id: Int = templateId
    val templateId: String = templateId.toString()
    val nameSong: String get() = templateName
    val nameUser: String get() = userName
    val style: String get() = templateMusicVibe
    val lyric: String get() = promptVideo
    val isCover: Boolean? get() = isCoverUrl
    val isVipUser: Boolean get() = isVip
    val feedPosition: Int get() = positionViewInDetail

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(templateName)
        dest.writeString(templateDescription)
        dest.writeString(userName)
        dest.writeString(templateMusicVibe)
        dest.writeString(templatePhotoUrl)
        dest.writeString(templateVideoThumb)
        dest.writeString(templateBeatUrl)
        dest.writeString(templateVoiceUrl)
        dest.writeString(templateVoiceText)
        dest.writeString(promptVideo)
        dest.writeInt(if (isCoverUrl) 1 else 0)
        dest.writeInt(if (isVip) 1 else 0)
        dest.writeParcelable(nextDisplayItem, flags)
        dest.writeString(entryPoint)
        dest.writeInt(positionViewInDetail)
        dest.writeString(template_from)
        dest.writeString(generationId)
    }

    companion object CREATOR : Parcelable.Creator<DataAiTemplateSend> {
        override fun createFromParcel(source: Parcel) = DataAiTemplateSend(
            source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!,
            source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
            source.readString()!!, source.readString()!!, source.readString()!!,
            source.readInt() == 1, source.readInt() == 1,
            source.readParcelable(NextDisplayItemInfo::class.java.classLoader),
            source.readString()!!, source.readInt(), source.readString()!!, source.readString()!!
        )

        override fun newArray(size: Int): Array<DataAiTemplateSend?> = arrayOfNulls(size)
    }
}

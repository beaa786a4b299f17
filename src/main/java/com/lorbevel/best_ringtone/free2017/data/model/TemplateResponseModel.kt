/*
 * Holds one ringtone template as read from JSON and turns its relative paths into full URLs.
 * buildUrlHttp resolves each path against the storage base from StorageConfig plus a
 * generate_ringtone folder. Values that already start with http or https pass through unchanged.
 * fullImageUrl, videoThumb and mapToAiTemplateModel all use that resolver, and it runs on every
 * read, so results follow whatever StorageConfig returns at the time.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import android.content.Context
import app.config.StorageConfig
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi picks up TemplateResponseModelJsonAdapter for this class. Every field except id has a
 * default that applies when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class TemplateResponseModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "imageUrl")
    val imageUrl: String = "",
    @Json(name = "template")
    val template: String = "",
    @Json(name = "country")
    val country: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "beatUrl")
    val beatUrl: String = "",
    @Json(name = "voiceUrl")
    val voiceUrl: String = "",
    @Json(name = "voiceText")
    val voiceText: String = "",
    @Json(name = "lyric")
    val lyric: String = "",
    @Json(name = "isCover")
    val isCover: Int = 0,
    @Json(name = "videoUrl")
    val videoUrl: String = "",
    @Json(name = "hasVideo")
    val hasVideo: Int = 0
) : Serializable {
    val fullImageUrl: String
        get() =
            if (imageUrl.isNotEmpty()) {
                buildUrlHttp(imageUrl)
            } else {
                ""
            }

    /**
     * Example: with a base of cdn/root and itemUrl a/b.png the result is
     * cdn/root/generate_ringtone/a/b.png. A base that already ends in a slash gets no second one.
     */
    private fun buildUrlHttp(itemUrl: String) =
        if (itemUrl.startsWith("http://") || itemUrl.startsWith("https://")) {
            itemUrl
        } else {
            val basePath = StorageConfig.selectStoragePath("")
            val normalizedBase = if (basePath.endsWith("/")) basePath else "$basePath/"
            val fullPath = "generate_ringtone/$itemUrl"
            "$normalizedBase$fullPath"
        }

    private fun buildUrlPlay(itemUrl: String) = "generate_ringtone/$itemUrl"

    /**
     * Example: x/v/clip.mp4 becomes x/v/thumb/clip.jpg. A file name without a dot just gains .jpg,
     * and a value with no slash is returned as is.
     */
    private fun deriveVideoThumbUrl(urlVideo: String): String {
        if (urlVideo.isBlank()) return ""
        val slashIndex = urlVideo.lastIndexOf('/')
        if (slashIndex == -1) return urlVideo
        val imagePart = urlVideo.substring(0, slashIndex)
        val fileName = urlVideo.substring(slashIndex + 1)
        val base = fileName.substringBeforeLast('.')
        val thumbName = "$base.jpg"
        return "$imagePart/thumb/$thumbName"
    }

    /** Always derived from videoUrl – never stored separately. */
    val videoThumb: String get() = deriveVideoThumbUrl(if (videoUrl.isNotEmpty()) buildUrlHttp(videoUrl) else "")

    /**
     * Empty URL fields stay empty instead of resolving to the bare folder path, and an empty name
     * falls back to "AI Ringtone". The context argument is not read.
     */
    fun mapToAiTemplateModel(@Suppress("UNUSED_PARAMETER") contextApp: Context): AiTemplateModel {
        val resolvedVideoUrl = if (videoUrl.isNotEmpty()) buildUrlHttp(videoUrl) else ""
        AppLogger.logInfo("RT-4473 videoUrl: $videoUrl, resolvedVideoUrl: $resolvedVideoUrl")
        return AiTemplateModel(
            id = id,
            template = template,
            description = name.ifEmpty { "AI Ringtone" },
            url = if (url.isNotEmpty()) buildUrlHttp(url) else "",
            imageUrl = if (imageUrl.isNotEmpty()) buildUrlHttp(imageUrl) else "",
            videoUrl = resolvedVideoUrl,
            videoThumb = videoThumb,
            templateBeatUrl = if (beatUrl.isNotEmpty()) buildUrlHttp(beatUrl) else "",
            templateVoiceUrl = if (voiceUrl.isNotEmpty()) buildUrlHttp(voiceUrl) else "",
            templateVoiceText = voiceText,
            lyric = lyric,
            isCover = isCover,
            hasVideo = hasVideo
        )
    }
}

/*
 * Supplies AI ringtone templates and passes the music, cover, status and ringtone calls straight
 * through to RingtoneApi. getCustomTemplates tries the server first. If the call fails or returns
 * an empty or null list, it reads the bundled ai_data.json through getTemplateAiHomeOffline. The
 * list that loads is kept in the shared templates field, which getAiTemplates and
 * getCachedTemplates then serve. onlineLoaded records whether that list came from the server.
 */
package app.domain

import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.AiRingEntity
import com.lorbevel.best_ringtone.free2017.data.model.AiRingModel
import com.lorbevel.best_ringtone.free2017.data.model.MusicCoverTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.MusicRequestResponse
import com.lorbevel.best_ringtone.free2017.data.model.MusicStatusData
import com.lorbevel.best_ringtone.free2017.data.model.MusicTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.TemplateResponseModel
import com.lorbevel.best_ringtone.free2017.repository.RingtoneApi
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.bumptech.glide.Glide
import com.google.firebase.SecurityToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicAiUseCaseImpl(
    private val context: Context,
    private val moshi: Moshi,
    private val musicRepository: RingtoneApi,
    private val appSession: AppSessionApp,
    private val mobileId: String,
    private val appId: String
) : MusicService {
    /**
     * Volatile makes a list written on an IO-dispatcher thread visible to callers on other
     * threads; an empty list means nothing has loaded yet.
     */
    @Volatile private var templates: List<TemplateResponseModel> = emptyList()
    /**
     * True only after the latest load got a non-empty list from the server; every offline read
     * resets it to false.
     */
    @Volatile private var onlineLoaded = false
    override fun isInitialized(): Boolean = onlineLoaded
    override fun getCachedTemplates(): List<TemplateResponseModel> = templates

    /**
     * Any non-empty cache, including one filled from the offline file, is returned without a
     * network call, whatever the category; only an empty cache leads to getCustomTemplates.
     */
    override suspend fun getAiTemplates(category: String): Result<List<TemplateResponseModel>> = withContext(Dispatchers.IO) {
        if (templates.isNotEmpty()) {
            preloadTopTemplates(templates)
            Result.success(templates)
        } else {
            getCustomTemplates(category)
        }
    }

    override suspend fun createMusicRequest(url: String, token: String, authorization: String, request: MusicTemplateRequest): Result<MusicRequestResponse> {
        return musicRepository.submitMusicTemplate(url, token, authorization, request)
    }

    override suspend fun createCoverRequest(url: String, token: String, authorization: String, request: MusicCoverTemplateRequest): Result<MusicRequestResponse> {
        return musicRepository.submitCoverTemplate(url, token, authorization, request)
    }

    override suspend fun getMusicStatus(url: String, token: String, authorization: String): Result<MusicStatusData> {
        return musicRepository.fetchMusicStatus(url, token, authorization)
    }

    override suspend fun applyAiRing(ringtone: AiRingModel, ringSetType: RingSetType): AiRingModel {
        return musicRepository.applyRingSetType(ringtone, ringSetType)
    }

    override suspend fun getCustomTemplates(category: String): Result<List<TemplateResponseModel>> = withContext(Dispatchers.IO) {
        // Falls back to an empty string when SecurityToken.d() returns null, so the request is
        // still sent.
        val timestamp = SecurityToken.d() ?: ""
        val baseUrl = ServerUrls.getInstance().language2
        val result = musicRepository.fetchTemplate(baseUrl, mobileId, timestamp, appId, category)
        
        // A failed call returns early from withContext with the offline result; if that succeeds,
        // the cache is replaced and preloaded again.
        result.exceptionOrNull()?.let { e ->
            onlineLoaded = false
            AppLogger.logDebugWithTag("MusicAiUseCase", "fetchTemplateAI online error: ${e.message}, fallback to offline")
            return@withContext getTemplateAiHomeOffline().also { r ->
                r.getOrNull()?.let { templates = it; preloadTopTemplates(templates) }
            }
        }
        
        // getOrThrow cannot throw here because the failure case returned above; data may still be
        // null, which the check below treats like an empty list.
        val onlineList = result.getOrThrow().data
        if (!onlineList.isNullOrEmpty()) {
            onlineLoaded = true
            templates = onlineList
            preloadTopTemplates(templates)
            AppLogger.logInfoWithTag("MusicAiUseCase", "fetchTemplateAI online success: ${onlineList.size} items")
            Result.success(onlineList)
        } else {
            // Example: a server reply with an empty data list leaves onlineLoaded false, and the
            // result comes from ai_data.json, or is a failure if that file is blank or cannot be
            // parsed.
            onlineLoaded = false
            AppLogger.logVerbose("MusicAiUseCase", "fetchTemplateAI online data empty, fallback to offline")
            getTemplateAiHomeOffline().also { r ->
                r.getOrNull()?.let { templates = it; preloadTopTemplates(templates) }
            }
        }
    }

    override suspend fun saveAiRing(model: AiRingEntity) {
        musicRepository.saveAiRing(model)
    }

    override suspend fun prepareRingtone(ringtone: Ringtone): Ringtone {
        return musicRepository.updateRingtone(ringtone)
    }

    suspend fun getTemplateAiHomeOffline(): Result<List<TemplateResponseModel>> = withContext(Dispatchers.IO) {
        // Reset first so that any read of the bundled file, successful or not, marks the state as
        // not loaded from the server.
        onlineLoaded = false
        try {
            val jsonString = appSession.readJsonFile(context, "ai_data.json")
            // Blank or missing content is reported as a failure rather than parsed, and the cache
            // stays unchanged.
            if (jsonString.isNullOrBlank()) {
                AppLogger.logDebugWithTag("MusicAiUseCase", "ai_data.json is null or empty")
                return@withContext Result.failure(Exception("JSON file is empty or null"))
            }
            // Moshi needs the element type to build an adapter for a generic list, so the
            // List<TemplateResponseModel> type is built at runtime.
            val type = Types.newParameterizedType(List::class.java, TemplateResponseModel::class.java)
            val result = moshi.adapter<List<TemplateResponseModel>>(type).fromJson(jsonString)
            if (result != null) {
                AppLogger.logInfoWithTag("MusicAiUseCase", "fetchTemplateAiHome offline success: ${result.size} items")
                // Fills only an empty cache here; getCustomTemplates overwrites the cache after a
                // successful return anyway.
                if (templates.isEmpty()) templates = result
                preloadTopTemplates(result)
                Result.success(result)
            } else {
                AppLogger.logDebugWithTag("MusicAiUseCase", "Parse result is null")
                Result.failure(Exception("Failed to parse JSON data"))
            }
        } catch (e: Exception) {
            AppLogger.logDebugWithTag("MusicAiUseCase", "Error at getTemplateAiHomeOffline: ${e.localizedMessage}")
            Result.failure(e)
        }
    }

    // Warms the image cache with the thumbnails of the first two templates.
    private fun preloadTopTemplates(templates: List<TemplateResponseModel>) {
        try {
            templates.take(2).forEach { model ->
                val url = model.videoThumb.ifBlank { model.fullImageUrl }
                // Uses videoThumb, or fullImageUrl when videoThumb is blank; entries where both
                // are blank are skipped, and take(2) means a shorter list simply preloads fewer
                // images.
                if (!url.isBlank()) {
                    Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).preload()
                }
            }
        } catch (e: Exception) {
            // Glide errors are only logged, so preloading never fails a template load.
            AppLogger.logDebugWithTag("MusicAiUseCase", "preloadTopTemplates error: ${e.message}")
        }
    }

    companion object
}

/*
 * Declares music and AI-ringtone operations: saving generated rings, preparing and applying
 * ringtones, fetching templates with a cached copy, and client calls that take the endpoint url,
 * token and authorization on every call rather than holding them. Template and client calls return
 * Result, so failures can reach callers as values.
 */
package app.domain

import com.lorbevel.best_ringtone.free2017.data.model.AiRingEntity
import com.lorbevel.best_ringtone.free2017.data.model.AiRingModel
import com.lorbevel.best_ringtone.free2017.data.model.MusicCoverTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.MusicRequestResponse
import com.lorbevel.best_ringtone.free2017.data.model.MusicStatusData
import com.lorbevel.best_ringtone.free2017.data.model.MusicTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.TemplateResponseModel

interface MusicService {
    suspend fun saveAiRing(model: AiRingEntity)
    suspend fun prepareRingtone(ringtone: Ringtone): Ringtone
    suspend fun applyAiRing(ringtone: AiRingModel, ringSetType: RingSetType): AiRingModel
    /**
     * When the caller omits type, it defaults to alarm, whereas getCustomTemplates requires it
     * explicitly.
     */
    suspend fun getAiTemplates(type: String = "alarm"): Result<List<TemplateResponseModel>>
    suspend fun getCustomTemplates(type: String): Result<List<TemplateResponseModel>>
    /**
     * Unlike the template fetches, this is not suspend, so callers can read it outside a
     * coroutine, and isInitialized lets them check readiness first.
     */
    fun getCachedTemplates(): List<TemplateResponseModel>
    fun isInitialized(): Boolean
    
    // AI Client APIs
    suspend fun createMusicRequest(
        url: String,
        token: String,
        authorization: String,
        request: MusicTemplateRequest
    ): Result<MusicRequestResponse>

    suspend fun createCoverRequest(
        url: String,
        token: String,
        authorization: String,
        request: MusicCoverTemplateRequest
    ): Result<MusicRequestResponse>

    /**
     * Unlike the two create calls, this has no request parameter, so whatever identifies the job
     * is carried by url or the headers.
     */
    suspend fun getMusicStatus(
        url: String,
        token: String,
        authorization: String
    ): Result<MusicStatusData>
}

/*
 * Declares suspend operations for ringtones, AI ring models and remote music templates. The fetch
 * and submit calls take their endpoint and credentials as plain strings and return their outcome
 * in a Result. The update, apply and save calls instead return a model, or nothing, directly.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.AiRingEntity
import com.lorbevel.best_ringtone.free2017.data.model.AiRingModel
import com.lorbevel.best_ringtone.free2017.data.model.MusicCoverTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.MusicRequestResponse
import com.lorbevel.best_ringtone.free2017.data.model.MusicStatusData
import com.lorbevel.best_ringtone.free2017.data.model.MusicTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.TemplateResponse

interface RingtoneApi {

    suspend fun fetchRingtones(): Result<List<Ringtone>>

    /**
     * Unlike fetchRingtones, this returns the Ringtone itself rather than a Result, so no failure
     * comes back as a value.
     */
    suspend fun updateRingtone(ringtone: Ringtone): Ringtone

    suspend fun applyRingSetType(
        ringtone: AiRingModel,
        ringSetType: RingSetType
    ): AiRingModel

    suspend fun saveAiRing(model: AiRingEntity)

    suspend fun fetchTemplate(
        lang: String,
        mobileId: String,
        token: String,
        appId: String,
        type: String,
    ): Result<TemplateResponse>

    suspend fun submitMusicTemplate(
        url: String,
        token: String,
        authorization: String,
        request: MusicTemplateRequest,
    ): Result<MusicRequestResponse>

    suspend fun submitCoverTemplate(
        url: String,
        token: String,
        authorization: String,
        request: MusicCoverTemplateRequest,
    ): Result<MusicRequestResponse>

    /**
     * Takes the same url, token and authorization arguments as the two submit calls.
     */
    suspend fun fetchMusicStatus(
        url: String,
        token: String,
        authorization: String,
    ): Result<MusicStatusData>
}

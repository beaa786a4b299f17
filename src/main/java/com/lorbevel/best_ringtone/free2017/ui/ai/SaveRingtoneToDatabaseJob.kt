/*
 * Converts an AI ring model to its entity form and suspends while the view model's music AI use
 * case saves it.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.lorbevel.best_ringtone.free2017.data.model.AiRingModel
import com.lorbevel.best_ringtone.free2017.utils.extensions.toAiRingEntity

suspend fun saveRingtoneToDatabaseJob(
    ringtoneToSave: AiRingModel,
    viewModel: ScreenAiProcessViewModel
) {
    val entityToSave = ringtoneToSave.toAiRingEntity()
    viewModel.musicAiUseCase.saveAiRing(entityToSave)
}

/*
 * Moves the view model's UI state to success, bundling the audio URL, lyric, next template and
 * next display item.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.lorbevel.best_ringtone.free2017.data.model.AiTemplateModel
import com.lorbevel.best_ringtone.free2017.data.model.DataAiTemplateSend
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

fun handleSuccessUpdate(
    viewModel: ScreenAiProcessViewModel,
    finalAudioUrl: String,
    finalLyric: String,
    finalDataModel: Ref.ObjectRef<AiTemplateModel>,
    dataTemplate: DataAiTemplateSend
) {
    // The template is read from the Ref at this moment, and the duration text resets to "00:00"
    // while the other state fields carry over.
    viewModel._uiState.update {
        it.copy(
            processState = AiGenerationState.Success(
                audioUrl = finalAudioUrl,
                promptLyric = finalLyric,
                nextTemplate = finalDataModel.element,
                nextDisplayItem = dataTemplate.nextDisplayItem
            ),
            totalDurationString = "00:00"
        )
    }
}

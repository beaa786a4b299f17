package com.lorbevel.best_ringtone.free2017.ui.ai

import com.lorbevel.best_ringtone.free2017.data.model.AiTemplateModel
import com.lorbevel.best_ringtone.free2017.data.model.NextDisplayItemInfo

/**
 * 定义AI生成音频流程中的所有可能状态。
 */
sealed class AiGenerationState {
    /** 空闲状态 */
    object Idle : AiGenerationState()

    /** 正在加载 */
    object Loading : AiGenerationState()

    /** 音频生成任务成功，并包含后续展示流程的数据 */
    data class Success(
        val audioUrl: String,
        val promptLyric: String,
        val nextTemplate: AiTemplateModel?,
        val nextDisplayItem: NextDisplayItemInfo?
    ) : AiGenerationState()

    /** 任务失败或发生错误 */
    data class Failure(val message: String) : AiGenerationState()

    /** 当前状态的文本反馈 */
    data class CurrentStatus(val status: String) : AiGenerationState()
}

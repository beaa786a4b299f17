/*
 * Immutable snapshot of the AI template screen: loading flag, listed items, current position and
 * item, user name and guide visibility.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.lorbevel.best_ringtone.free2017.data.model.AiTemplateModel

/**
 * Equality covers only the six constructor fields, so the derived currentTemplate never affects
 * it.
 */
data class AiTemplateUiState(
    val isLoading: Boolean = false,
    val items: List<AiListItem> = emptyList(),
    val currentIndex: Int = 0,
    val currentItem: AiListItem? = null,
    val userName: String = "",
    val isGuideShown: Boolean = false
) {
    /** Convenience — template item hiện tại (null nếu là ad) */
    val currentTemplate: AiTemplateModel?
        get() = (currentItem as? AiListItem.TemplateItem)?.template
}

package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.CategoryOnboardItem
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

internal suspend fun RingtoneAdapter.AlarmCategoryLoader(
        categories: List<CategoryOnboardItem>,
        holder: RingtoneAdapter.AlarmViewHolder,
) {
    // ── Cross-category dedup tracking ────────────────────────────────────
    // We pick up to 2 preview ringtones per category, avoiding ones already
    // picked for an earlier category.
    val onboardingRingtones = ringtoneStore.getFavoriteOnboardingOrCache()
    // Blank ids are dropped so a ringtone with a blank id is never excluded as an onboarding pick.
    val onboardingIds = onboardingRingtones.map { it.id }.filter { it.isNotBlank() }.toSet()
    // A candidate is skipped if its id, url or trimmed lowercase title was already picked; blank
    // fields never count as a match.
    val perfectCatKeys = HashSet<String>()
    val perfectAudioKeys = HashSet<String>()
    val perfectTitleKeys = HashSet<String>()

    // ── Build CategoryCard items ──────────────────────────────────────────
    val cardItems = categories.map { category ->
        val categoryId = category.id.toString()
        val categoryName = category.name
        val previewRingtones = category.ringtones.filter { !onboardingIds.contains(it.id) }
        val candidates = previewRingtones
                .distinctBy { it.id.ifBlank { it.url ?: it.hashCode().toString() } }

        // ── PICK 2 small preview ringtones for the inner list ─────────────
        val smallPreviewRingtones = run {
            val unique = candidates.filter { r ->
                (r.id.isBlank() || r.id !in perfectCatKeys) &&
                        (r.url.isNullOrBlank() || r.url !in perfectAudioKeys) &&
                        (r.name.isBlank() || r.name.trim().lowercase() !in perfectTitleKeys)
            }
            // With fewer than two unique candidates, slots are refilled from candidates that may
            // repeat an earlier category's picks; under two candidates gives a shorter list.
            if (unique.size >= 2) {
                unique.take(2)
            } else {
                // Not enough unique — fill remaining slots with any remaining candidates
                val remaining = 2 - unique.size
                (unique + candidates.filter { unique.none { u -> u.id == it.id } }.take(remaining))
            }
        }

        // Track selected previews for cross-category deduplication
        for (r in smallPreviewRingtones) {
            // Keys are recorded after picking, so categories earlier in the list take precedence.
            if (r.id.isNotBlank()) perfectCatKeys.add(r.id)
            r.url?.takeIf { it.isNotBlank() }?.let { perfectAudioKeys.add(it) }
            if (r.name.isNotBlank()) perfectTitleKeys.add(r.name.trim().lowercase())
        }

        // ── Full pool for the player; falls back to all category ringtones ─
        val allRingtones = candidates.ifEmpty { category.ringtones }

        HomeListItem.CategoryCard(
                categoryId = categoryId,
                categoryName = categoryName,
                ringtones = smallPreviewRingtones,
                allRingtones = allRingtones,
                imageUrl = category.url,
        )
    }

    // EmptyCard is appended when there are two or fewer cards, including zero.
    val finalItems = if (cardItems.size > 2) {
        cardItems
    } else {
        cardItems + HomeListItem.EmptyCard
    }

    // ── Update the nested CategoryAdapter ─────────────────────────────────
    categoryAdapterGlobal?.submitList(finalItems)
    // Flushes the binding now rather than on the next frame.
    holder.binding.executePendingBindings()
}

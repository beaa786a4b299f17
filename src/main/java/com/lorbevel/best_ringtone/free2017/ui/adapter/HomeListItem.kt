/*
 * Models the two row kinds of a home list: a category card carrying its ringtone lists and image
 * URL, or one shared empty placeholder object.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

sealed class HomeListItem {
    data class CategoryCard(
        val categoryId: String,
        val categoryName: String,
        val ringtones: List<Ringtone>,
        val allRingtones: List<Ringtone>,
        val imageUrl: String
    ) : HomeListItem()

    object EmptyCard : HomeListItem()
}

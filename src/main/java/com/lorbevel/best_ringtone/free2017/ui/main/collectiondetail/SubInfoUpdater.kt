/*
 * Writes the two strings to the sub-info view, joined by a spaced bullet; call on the main thread.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

class SubInfoUpdater(
    private val fragment: CollectionDetailFragment,
    private val first: String,
    private val second: String
) {

    fun update() {
        fragment.binding.tvSubInfo.text = first + " • " + second
    }
}

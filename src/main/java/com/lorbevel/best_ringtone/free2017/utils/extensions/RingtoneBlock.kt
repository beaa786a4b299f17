/*
 * Bundles six ringtone lists into one value object. allRingtones joins them into a single list in
 * a fixed order, and isAllEmpty checks whether all six are empty. equals and hashCode compare the
 * lists by content, so two blocks built from equal lists are equal.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

class RingtoneBlock(
    private val cateMood: List<Ringtone>,
    private val hashtag: List<Ringtone>,
    private val topdown: List<Ringtone>,
    private var regionAge: List<Ringtone>,
    private val trending: List<Ringtone>,
    private val newItems: List<Ringtone>
) {
    fun allRingtones(): List<Ringtone> {
        // The capacity is the sum of all six sizes, so the adds never need to grow the array.
        // Items that appear in more than one list are kept as duplicates.
        val setAll = ArrayList<Ringtone>(
            cateMood.size + hashtag.size + regionAge.size + topdown.size + trending.size + newItems.size
        )
        setAll.addAll(cateMood)
        setAll.addAll(hashtag)
        // regionAge comes before topdown here, unlike the constructor order.
        setAll.addAll(regionAge)
        setAll.addAll(topdown)
        setAll.addAll(trending)
        setAll.addAll(newItems)
        return setAll
    }

    /**
     * Returns false as soon as any one list has an item.
     */
    fun isAllEmpty(): Boolean {
        return cateMood.isEmpty() &&
                hashtag.isEmpty() &&
                regionAge.isEmpty() &&
                topdown.isEmpty() &&
                trending.isEmpty() &&
                newItems.isEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RingtoneBlock) return false

        // List equality checks elements in order, so the same items in a different order make the
        // blocks unequal.
        if (cateMood != other.cateMood) return false
        if (hashtag != other.hashtag) return false
        if (topdown != other.topdown) return false
        if (regionAge != other.regionAge) return false
        if (trending != other.trending) return false
        if (newItems != other.newItems) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the lists with a multiplier of 31, in the same order that equals compares them, so
        // equal blocks get equal hashes.
        var result = cateMood.hashCode()
        result = 31 * result + hashtag.hashCode()
        result = 31 * result + topdown.hashCode()
        result = 31 * result + regionAge.hashCode()
        result = 31 * result + trending.hashCode()
        result = 31 * result + newItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "Block(cateMood=$cateMood, hashtag=$hashtag, topdown=$topdown, regionAge=$regionAge, trending=$trending, newItems=$newItems)"
    }
}

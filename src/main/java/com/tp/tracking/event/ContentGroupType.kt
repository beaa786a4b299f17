/*
 * Lists content grouping kinds; each value adds a group_ prefix, so CATEGORY gives group_category.
 */
package com.tp.tracking.event

enum class ContentGroupType(val value: String) {
    CATEGORY("group_category"),
    COLLECTION("group_collection"),
    HASHTAG("group_hashtag");

    companion object {
        fun getValue(groupType: ContentGroupType): String = groupType.value
    }
}

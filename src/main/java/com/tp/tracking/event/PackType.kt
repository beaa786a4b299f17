/*
 * Lists the pack kinds, each paired with the string that its value field and getValue return.
 */
package com.tp.tracking.event

enum class PackType(val value: String) {
    NONE("none"),
    WEEKLY("week"),
    MONTH("month"),
    YEAR("year"),
    YEAR_OFF("year_off"),
    LIFE_TIME("lifetime"),
    YEAR_TRIAL("year_trial"),
    ITEM("item");

    companion object {
        fun getValue(packType: PackType): String {
            return packType.value
        }
    }
}

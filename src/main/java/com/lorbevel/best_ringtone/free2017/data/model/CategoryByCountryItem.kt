package com.lorbevel.best_ringtone.free2017.data.model

/** A category of the bundled per-country list (category_by_country_data.json, read with Gson). */
data class CategoryByCountryItem(
    val id: Int = 0,
    val name: String = "",
    val url: String = "",
    val categoryCode: String = ""
)

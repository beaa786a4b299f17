/*
 * Pairs an ad group's display name with its id string.
 */
package com.lorbevel.best_ringtone.free2017.data.model

data class AdGroupItem(
    val name: String,
    val id: String
)

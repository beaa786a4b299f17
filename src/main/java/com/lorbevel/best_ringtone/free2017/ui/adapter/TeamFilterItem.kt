/*
 * Holds one team row's name and its selection state.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

data class TeamFilterItem(
    val name: String,
    val isSelected: Boolean
)

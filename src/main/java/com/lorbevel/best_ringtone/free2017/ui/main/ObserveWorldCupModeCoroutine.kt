/*
 * Collects the nav view model's world-cup flag, restyling bottom navigation per value; suspends
 * while collecting.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

internal suspend fun observeWorldCupModeCoroutine(activity: MainActivity) {
    activity.navViewModel.isWorldCupMode.collect(ObserveWorldCupModeCollector(activity))
}

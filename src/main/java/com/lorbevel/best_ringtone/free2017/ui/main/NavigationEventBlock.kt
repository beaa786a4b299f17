/*
 * Collects the view model's navFlow, handing each event to one NavigationCollector.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

suspend fun collectNavigation(activity: MainActivity) {
    activity.navViewModel.navFlow.collect(NavigationCollector(activity))
}

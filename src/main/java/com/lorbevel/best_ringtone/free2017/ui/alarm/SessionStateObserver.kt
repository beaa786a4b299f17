/*
 * Suspends while collecting session states, handing each one to a SessionStateCollector bound to
 * this activity.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

private suspend fun RingingActivity.observeSessionState() {
    sessionManager.stateFlow.collect(SessionStateCollector(this))
}

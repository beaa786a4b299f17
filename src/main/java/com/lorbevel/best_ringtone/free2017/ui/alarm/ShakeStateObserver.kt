/*
 * Suspends while collecting shake progress, handing each remaining count to a
 * RemainingShakesCollector.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

private suspend fun RingingActivity.observeShakeState() {
    shakeStateManager.progress.collect(RemainingShakesCollector(this))
}

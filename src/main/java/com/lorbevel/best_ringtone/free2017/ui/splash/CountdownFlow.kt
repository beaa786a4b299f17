package com.lorbevel.best_ringtone.free2017.ui.splash

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountdownFlow {

    // Emits the values 0 to 499, one per second
    suspend fun execute(flowCollector: FlowCollector<Int>) {
        // The delay comes before each emit, so 0 arrives after one second and 499 after 500
        // seconds.
        for (index in 0..<500) {
            delay(1000L)  // Delay for 1 second
            flowCollector.emit(index)  // Emit the index
        }
    }
}

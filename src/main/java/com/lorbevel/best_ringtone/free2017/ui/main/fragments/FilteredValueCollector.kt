package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import kotlinx.coroutines.flow.FlowCollector

/** Passes only `true` values on to [collector]. */
class FilteredValueCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False emissions are dropped, so the downstream collector only ever receives true.
        if (value) {
            collector.emit(value)
        }
    }
}

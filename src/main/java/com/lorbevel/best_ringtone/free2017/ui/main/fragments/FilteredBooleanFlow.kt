/*
 * Wraps a Boolean flow so that collectors receive only its true values, through
 * FilteredValueCollector; false values are dropped.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredBooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FilteredValueCollector(collector))
    }
}

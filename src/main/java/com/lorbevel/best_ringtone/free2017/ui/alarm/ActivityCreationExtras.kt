/*
 * Supplies CreationExtras for an activity-scoped view model as a function called on demand.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A non-null producer wins; otherwise requireActivity throws if the fragment is not
        // attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

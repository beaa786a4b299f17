/*
 * Supplies ViewModel creation extras for the fragment's host activity, and looks up the activity
 * only when the producer is missing or returns null.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer : (() -> CreationExtras)?,
    private val fragment : Fragment
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // Produced extras win; otherwise use the activity's defaults
        val extras : CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run only after attachment.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras for an activity-scoped view model: a non-null result from the given
 * supplier wins, otherwise the host activity's defaults are used.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(
    private val supplier: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        supplier?.invoke()?.let { return it }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

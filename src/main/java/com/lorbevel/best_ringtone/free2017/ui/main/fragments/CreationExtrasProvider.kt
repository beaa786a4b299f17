/*
 * Supplies CreationExtras for view model creation, using the given producer when it exists and
 * otherwise the host activity's default extras, which throws when the fragment has no activity.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

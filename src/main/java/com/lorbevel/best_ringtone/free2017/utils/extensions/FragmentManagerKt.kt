/*
 * Adds a FragmentManager helper that clears the whole back stack at once by popping up to and
 * including its first entry.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

import androidx.fragment.app.FragmentManager

fun FragmentManager.popAllBackStack() {
    if (backStackEntryCount > 0) {
        val firstEntryId = getBackStackEntryAt(0).name
        popBackStackImmediate(firstEntryId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

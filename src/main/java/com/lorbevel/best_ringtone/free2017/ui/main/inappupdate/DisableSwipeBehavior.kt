/*
 * Swipe behavior for snackbar layouts that blocks dismissing them by swiping.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.inappupdate

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.Snackbar

class DisableSwipeBehavior : SwipeDismissBehavior<Snackbar.SnackbarLayout>() {
    /**
     * Returning false for every view rejects each swipe gesture.
     */
    override fun canSwipeDismissView(view: View): Boolean = false
}

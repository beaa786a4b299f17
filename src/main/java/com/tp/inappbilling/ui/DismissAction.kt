/*
 * Resets billing state when invoked and, unless the activity was opened from "home", also drops
 * the pending purchase callback.
 */
package com.tp.inappbilling.ui

import o9.BillingManager

internal class DismissAction(
    private val billing: BillingManager,
    private val activity: IAPActivity
) : () -> Unit {

    override fun invoke() {
        billing.resetState()
        if (activity.fromUi != "home") {
            billing.purchaseCallback = null
        }
    }
}

/*
 * Its one static setter writes a BillingManager straight into DialogPaywallRequestItem's
 * billingManager field. There is no null check, and the last call wins.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import app.billing.BillingManager;

public final class PaywallRequestItemFieldInjector {
    public static void setBillingManager(DialogPaywallRequestItem dialogPaywallRequestItem,
    		BillingManager billingManager) {
        dialogPaywallRequestItem.billingManager = billingManager;
    }
}

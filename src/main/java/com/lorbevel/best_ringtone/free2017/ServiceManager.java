/*
 * Supplies ServiceBase with the service intent for this app, one aimed at NotificationService in
 * the given context.
 */
package com.lorbevel.best_ringtone.free2017;

import android.content.Context;
import android.content.Intent;

public class ServiceManager extends com.android.internal.commons.service.ServiceBase {

    @Override
    protected Intent createServiceIntent(Context context) {
        return new Intent(context, NotificationService.class);
    }
}

/*
 * Adapts the base notification job service for this app: tapping a notification opens
 * MainActivity, the service supplies the message and notify icons, and for collection
 * notifications it stores the search key in prefs.
 */
package com.lorbevel.best_ringtone.free2017;

import android.content.Context;
import android.content.Intent;

import com.android.internal.commons.AppPrefs;
import com.android.internal.commons.job.BaseNotificationJobService;
import com.android.internal.commons.model.Notify;

public class NotificationJobService extends BaseNotificationJobService {

    @Override
    protected Intent getContentIntent(final Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void saveLastCollection(final Notify notify) {
        if ("collection".equals(notify.getType())) {
            // The "keysearch:#" prefix is stripped, so "keysearch:#pop" is stored as "pop". Other
            // notification types leave lastCollection unchanged.
            AppPrefs.getInstance().put("lastCollection", notify.getObjectId().replace("keysearch:#", ""));
        }
    }

    @Override
    protected int getMessageIcon() {
        return R.drawable.message_icon;
    }


    @Override
    protected int getNotifyIcon() {
        return R.drawable.ic_notify;
    }
}

/*
 * Supplies the app-specific parts that the base alarm notification needs: an intent that opens
 * MainActivity, the message and notify icons, and an empty hook that runs once the notification is
 * shown.
 */
package com.lorbevel.best_ringtone.free2017;

import android.content.Context;
import android.content.Intent;

import com.android.internal.commons.service.BaseAlarmNotification;

public class AlarmNotification extends BaseAlarmNotification {
    @Override
    protected Intent getLaunchIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected int getMessageIcon() {
        return R.drawable.message_icon;
    }

    @Override
    protected int getNotifyIcon() {
        return R.drawable.ic_notify;
    }

    @Override
    protected void onNotificationShown() {

    }
}

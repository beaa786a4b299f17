/*
 * Plugs AlarmNotification into BaseNotificationService, returning a new instance from each
 * createNotification call.
 */
package com.lorbevel.best_ringtone.free2017;

import com.android.internal.commons.service.BaseNotification;
import com.android.internal.commons.service.BaseNotificationService;

public class NotificationService extends BaseNotificationService {
    @Override
    public BaseNotification createNotification() {
        return new AlarmNotification();
    }
}

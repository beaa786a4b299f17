package com.lorbevel.best_ringtone.free2017.alarm;

import alarm.AlarmReceiverInjector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the receiver's fields from the application component on its first broadcast.
 */
public abstract class Hilt_AlarmReceiver extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((AlarmReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectAlarmReceiver(UnsafeCasts.<AlarmReceiver>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }
}

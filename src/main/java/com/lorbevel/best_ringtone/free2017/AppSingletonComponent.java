package com.lorbevel.best_ringtone.free2017;

import alarm.AlarmActionReceiverInjector;
import alarm.AlarmReceiverInjector;

import app.billing.prefs.BillingPreferencesProvider;

import com.lorbevel.best_ringtone.free2017.alarm.RescheduleAlarmsWorker.AlarmWorkerEntryPoint;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Joins receiver, worker, billing, context-check and manager entry points into one abstract type.
 * An instance can be cast to each of them, so removing one makes such a cast throw
 * ClassCastException.
 */
public abstract class AppSingletonComponent
    implements
    AlarmReceiverInjector,
    AlarmActionReceiverInjector,
    AlarmWorkerEntryPoint,
    BillingPreferencesProvider,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
  public abstract void injectMainApp(MainApp mainApp);
}

package com.lorbevel.best_ringtone.free2017;

import alarm.AlarmActionReceiverInjector;
import alarm.AlarmReceiverInjector;
import alarm.BootReceiverInjector;

import app.billing.prefs.BillingPreferencesProvider;

import com.lorbevel.best_ringtone.free2017.alarm.RescheduleAlarmsWorker.AlarmWorkerEntryPoint;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import contextfix.AppContextFixChecker;
import generated.GeneratedComponent;
import managers.ServiceManager;

/**
 * Joins receiver, worker, billing, context-check and manager entry points into one abstract type.
 * An instance can be cast to each of them, so removing one makes such a cast throw
 * ClassCastException.
 */
public abstract class AppEntryPointBase
    implements
    AdConfig,
    AlarmReceiverInjector,
    BootReceiverInjector,
    AlarmActionReceiverInjector,
    AlarmWorkerEntryPoint,
    BillingPreferencesProvider,
    AppContextFixChecker.EntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceManager.BuilderEntryPoint,
    GeneratedComponent {
}

package com.lorbevel.best_ringtone.free2017;

import alarm.AlarmServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import service.ServiceInjector;

/**
 * Service counterpart of the fragment type: abstract, so a concrete subclass implements every
 * listed interface.
 */
public abstract class AppServiceComponent
    implements
    AlarmServiceInjector,
    ServiceInjector,
    ServiceComponent,
    GeneratedComponent {
}

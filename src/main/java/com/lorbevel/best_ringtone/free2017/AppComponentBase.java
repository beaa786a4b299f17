package com.lorbevel.best_ringtone.free2017;

import alarm.AlarmServiceInjector;

import components.ServiceComponent;
import generated.GeneratedComponent;
import service.ServiceInjector;

/**
 * Service counterpart of the fragment type: abstract, so a concrete subclass implements every
 * listed interface.
 */
public abstract class AppComponentBase
    implements
    AlarmServiceInjector,
    ServiceInjector,
    ServiceComponent,
    GeneratedComponent {
}

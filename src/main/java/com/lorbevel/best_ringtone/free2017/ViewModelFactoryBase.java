package com.lorbevel.best_ringtone.free2017;

import components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import generated.GeneratedComponent;

/**
 * View-model level type that is abstract, so a subclass must supply every inherited method.
 */
public abstract class ViewModelFactoryBase
    implements
    ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}

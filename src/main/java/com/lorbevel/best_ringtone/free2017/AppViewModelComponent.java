package com.lorbevel.best_ringtone.free2017;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;

/**
 * View-model level type that is abstract, so a subclass must supply every inherited method.
 */
public abstract class AppViewModelComponent
    implements
    ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}

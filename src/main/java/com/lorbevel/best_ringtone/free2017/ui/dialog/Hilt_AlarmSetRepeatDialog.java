/*
 * Gives AlarmSetRepeatDialog Hilt injection as a BaseDialog subclass. Either onAttach overload
 * wraps the context once through FragmentComponentManager and injects once via
 * AlarmSetRepeatDialogInjector. The two overloads and getContext share the wrapper, the injected
 * flag and the fix flag. getComponentManager builds the FragmentComponentManager lazily, behind
 * double-checked locking.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog;

/**
 * Base of AlarmSetRepeatDialog. inject() casts UnsafeCasts.unsafeCast(this) to that type, so only that class should
 * extend this one.
 */
public abstract class Hilt_AlarmSetRepeatDialog<DB extends ViewDataBinding> extends BaseDialog<DB> implements GeneratedComponentManagerHolder {
  /**
   * Set once and kept across detach and reattach. onAttach(Activity) compares its activity with
   * the new host.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that the component's inject method runs at most once for this instance.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. If the fix flag read at attach was false,
    // null is returned; if true, the old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Set before the call, so the second onAttach overload in the same attach skips injection.
    if (!injected) {
      injected = true;
      ((AlarmSetRepeatDialogInjector) generatedComponent()).inject((AlarmSetRepeatDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager getComponentManager() {
    // Only the first caller that sees null under the lock calls createComponentManager. Subclasses
    // can override that factory to supply another manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone see the wrapped context. The inflater returned by
    // super is left unchanged.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On first attach componentContext is null and the check passes. On a later attach the
    // activity found in the wrapper must be the same object, or an IllegalStateException carries
    // this message.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}

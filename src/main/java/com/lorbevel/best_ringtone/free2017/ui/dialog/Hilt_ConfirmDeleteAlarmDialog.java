/*
 * Provides Hilt dependency injection for ConfirmDeleteAlarmDialog through BaseDialog. Attaching
 * wraps the context once via FragmentComponentManager and injects the dialog once through
 * ConfirmDeleteAlarmDialogInjector, obtained from generatedComponent(). Context lookups and
 * ViewModel default factories then go through that wrapper and component. The component manager is
 * created lazily, under double-checked locking.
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
 * Base of ConfirmDeleteAlarmDialog. inject() casts UnsafeCasts.unsafeCast(this) to that type, so other subclasses
 * fail at attach.
 */
public abstract class Hilt_ConfirmDeleteAlarmDialog<DB extends ViewDataBinding> extends BaseDialog<DB> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext call that builds it, and never cleared afterwards.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Guards only the creation of componentManager.
   */
  private final Object componentManagerLock = new Object();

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
    // The flag is false before any wrapper exists, so a context-less dialog returns null here
    // rather than wrapping a null context.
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
    // Checked and set without a lock. Both onAttach overloads are expected on one thread, and the
    // Activity overload is marked @MainThread.
    if (!injected) {
      injected = true;
      ((ConfirmDeleteAlarmDialogInjector) generatedComponent()).inject((ConfirmDeleteAlarmDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Whichever onAttach overload runs first does the wrapping and injection; the later one finds
    // both done.
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager getComponentManager() {
    // After the first assignment, callers read the volatile field and never take the lock.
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
    // The clone inflates with the FragmentComponentManager.createContextWrapper context. The inflater returned by super is not altered.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet, or when the wrapper's activity is this same one.
    // Otherwise Preconditions throws with this message.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}

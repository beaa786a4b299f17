/*
 * Each onAttach runs the superclass first, then builds one context wrapper tied to this dialog,
 * then injects once by casting the component to FeedbackHardToUseLayoutDialogInjector. getContext
 * hands out that cached wrapper, and the layout inflater and default ViewModel factory are also
 * bound to this dialog. The component manager is created on first use under a private lock and
 * then kept.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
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

/** Base dialog that creates its Hilt component and injects the dialog's members on attach. */
public abstract class Hilt_FeedbackHardToUseLayoutDialog<DB extends ViewDataBinding> extends BaseDialogInviteRateApp<DB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a reader outside the lock in lazyComponentManager never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Captured together with the wrapper; when true, getContext keeps returning the wrapper even
   * after the host context becomes null.
   */
  private boolean disableGetContextFix;

  /**
   * Flipped before the injector runs, so a second attach never injects again.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and this flag is still false, so the
    // result is null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The cast to FeedbackHardToUseLayoutDialog assumes this object is that subclass, and a
   * component lacking the injector interface makes the first cast fail.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FeedbackHardToUseLayoutDialogInjector) generatedComponent()).inject(UnsafeCasts.<FeedbackHardToUseLayoutDialog>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Calls super first, so super.getContext() is already set when the wrapper is built from it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // The cached wrapper is never rebuilt, so a later attach to a different activity fails this
    // check instead of reusing stale state.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
      return componentManager;
  }
}

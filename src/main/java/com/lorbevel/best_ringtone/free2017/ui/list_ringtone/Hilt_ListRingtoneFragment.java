/*
 * Injects dependencies into the ringtone list screen, built on BaseFragment, through Hilt. The
 * first attach builds a context wrapper around the host context and reads a flag that shapes later
 * getContext results. inject() lazily obtains the component from a FragmentComponentManager and
 * passes this object, cast to ListRingtoneFragment, to its ListRingtoneFragmentInjector. The
 * layout inflater and view model factory are wrapped so that views and view models created here
 * see the same component.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment;

public abstract class Hilt_ListRingtoneFragment<DB extends ViewDataBinding> extends BaseFragment<DB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile, paired with the lock in lazyComponentManager, so the manager is published safely to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  /**
   * Captured once from the base context. While false, getContext gives null whenever the fragment
   * has no host context.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one run even though both onAttach overloads call inject().
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // The first attach builds the wrapper. Any later attach keeps the original, so the context
    // never changes for this instance.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  // Double-checked locking so the manager is created only once.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes when no wrapper exists yet. Otherwise the activity unwrapped from the wrapper must be
    // the argument itself, so reattaching to another activity throws.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Example: before the first attach the flag is false and the base context is null, so this
    // returns null and no wrapper is built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The parent inflater is cloned into a fragment-scoped wrapper, so inflated views reach this
    // fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Requests for view models go through Hilt's fragment factory, with the base factory handed to
    // it.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a second attach does nothing here.
      injected = true;
      ((ListRingtoneFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ListRingtoneFragment>unsafeCast(this));
    }
  }
}

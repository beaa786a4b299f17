/*
 * Connects a fragment to Hilt's dependency injection. On attach it wraps the host context in a
 * component-aware wrapper and asks the fragment component to inject members into
 * ListRequestFragment. The component manager is created lazily, and both generatedComponent and
 * componentManager go through it. The wrapper is built once and reused. Layout inflaters are
 * cloned around the fragment so inflated views reach its component, and the default ViewModel
 * factory is wrapped so Hilt can supply view models.
 */
package com.lorbevel.best_ringtone.free2017.ui.listrequest;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment;

public abstract class Hilt_ListRequestFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements GeneratedComponentManagerHolder {
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * Stays null until a host context exists; once built it is kept for every later attach, which
   * onAttach(Activity) checks against the new activity.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is first built; while false, getContext returns
   * null whenever the underlying fragment has no context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Sets both fields together from the same host context, so every call after the first does
   * nothing.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Before attach there is no host context, unless the fix is disabled.
  @Override
  public Context getContext() {
    if ((super.getContext() == null) && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory so view models provided through Hilt can be created for
    // this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the members only once, however often the fragment is attached.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ListRequestFragmentInjector) generatedComponent()).injectListRequestFragment(((ListRequestFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Super runs first so that super.getContext() already returns the host when the wrapper is
    // built, and the component is reachable before injection.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned over a wrapper of itself, so views inflated for this fragment
    // resolve the fragment's component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // The unlocked read keeps later calls lock-free, and the second check inside the lock stops
    // two threads from each creating a manager.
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
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Only a first attach, or a re-attach to the same activity, passes. A kept instance attached
    // to a different activity fails the state check because the wrapper still points at the old
    // one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}

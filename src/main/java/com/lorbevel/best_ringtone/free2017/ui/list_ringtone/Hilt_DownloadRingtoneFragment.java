/*
 * Sets up DownloadRingtoneFragment for Hilt. onAttach attaches the superclass, caches one context
 * wrapper for this fragment, then injects once through the component cast to
 * DownloadRingtoneFragmentInjector. getContext returns the cached wrapper, and the inflater and
 * default ViewModel factory are also routed through this fragment. The component manager is
 * created lazily under a lock.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone;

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

import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment;

/** Base fragment that creates its Hilt component and injects the fragment's members on attach. */
public abstract class Hilt_DownloadRingtoneFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentManagerLock and read without it, which is why it is volatile.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Stays false until the wrapper is built, so getContext returns null whenever the host context
   * is null before then.
   */
  private boolean disableGetContextFix;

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
    // Builds the component manager on first use if needed, then asks it for the component.
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach with the fix not disabled, super.getContext() is null, so the method
    // returns null.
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
   * Guarded by the injected flag, so calls from both onAttach overloads inject only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DownloadRingtoneFragmentInjector) generatedComponent()).inject(UnsafeCasts.<DownloadRingtoneFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The activity check compares against this local copy of the cached wrapper, taken before
    // initialization.
    ContextWrapper componentContext = this.componentContext;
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
    // Clones instead of changing the superclass inflater, giving the copy a context bound to this
    // fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: the first test avoids locking once the field is set, and the second
    // limits concurrent callers to one manager.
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

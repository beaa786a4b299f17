/*
 * Binds the fragment to a Hilt component: the manager is created lazily, and attaching wraps the
 * host context once and runs injection once through InviteSettingSystemNotifyFragmentInjector.
 * Both onAttach overloads follow the same order (superclass, then wrapper, then inject), and their
 * guards turn a repeat into a no-op. getContext, the inflater and the ViewModel factory all reuse
 * the state set up here.
 */
package com.lorbevel.best_ringtone.free2017.ui.inivite_permission;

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
public abstract class Hilt_InviteSettingSystemNotifyFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null until a call runs while the host context is non-null; after that it is reused
   * unchanged.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the same lazily created manager as lazyComponentManager, typed as the interface.
   */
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
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory into Hilt's fragment factory rather than replacing it.
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The cast assumes this object is an InviteSettingSystemNotifyFragment; setting injected first
   * keeps re-entry or a second attach from injecting twice.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InviteSettingSystemNotifyFragmentInjector) generatedComponent()).inject(UnsafeCasts.<InviteSettingSystemNotifyFragment>unsafeCast(this));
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
    // Reads the field before initializeComponentContext, so the check compares against the wrapper
    // from any earlier attach.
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
    // The clone gets a wrapper bound to this fragment, so views inflated here see a context tied
    // to it.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two racing threads from each creating a
      // manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
      return componentManager;
  }
}

/*
 * Provides Hilt dependency injection for DetailArtistFragment by extending BaseFragment. At
 * attach, the fragment's context is wrapped once through FragmentComponentManager, and the
 * DetailArtistFragmentInjector reached through generatedComponent() fills the fragment's fields
 * once. Later context requests, layout inflation and default ViewModel factories all use that
 * wrapper or that component. The component manager is built lazily, under a private lock.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail_artist;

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

import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment;

/**
 * Base of DetailArtistFragment. inject() casts UnsafeCasts.unsafeCast(this) to that type, so no other subclass can
 * attach without failing the cast.
 */
public abstract class Hilt_DetailArtistFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements GeneratedComponentManagerHolder {
  /**
   * Created by the first initializeComponentContext call that finds it null. Nothing resets it, so
   * every later getContext returns this same wrapper.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Read from FragmentGetContextFix when the wrapper is first made, and false until then. When
   * true, getContext keeps returning the wrapper even after the host context becomes null.
   */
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
    // With the fix active, a detached fragment (super context null) reports null, as a plain
    // fragment would, and the stored wrapper is not handed out.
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
    if (!injected) {
      // Marked before injecting, so repeated attaches and both onAttach overloads inject the
      // fields at most once per instance.
      injected = true;
      ((DetailArtistFragmentInjector) generatedComponent()).inject((DetailArtistFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Both onAttach overloads run the same two steps. Whichever runs first builds the wrapper and
    // injects, and the later one finds both already done.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager getComponentManager() {
    // The lock is taken only while the volatile field is null. The inner check keeps a thread that
    // waited on the lock from replacing a manager that another thread just built.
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
    // The clone inflates views with the wrapped context, while the inflater from super keeps its
    // own.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, or when FragmentComponentManager.findActivity(componentContext) is this same activity. Fields
    // injected for one host are never redone for another.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}

/*
 * Adds Hilt injection to AlarmTimeDialog, extending BaseDialog. The first onAttach wraps the
 * context via FragmentComponentManager, and inject hands the dialog to AlarmTimeDialogInjector,
 * obtained by casting generatedComponent(). The component manager is made lazily and shared by
 * componentManager(), getComponentManager and generatedComponent. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see the wrapper.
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
 * Base of AlarmTimeDialog. inject() casts UnsafeCasts.unsafeCast(this) to that type, so another subclass fails the
 * cast on attach.
 */
public abstract class Hilt_AlarmTimeDialog<DB extends ViewDataBinding> extends BaseDialog<DB> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile, so the unlocked null check in getComponentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock object, so outside code cannot hold the monitor that guards manager creation.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the same super context just wrapped, and only when the wrapper is
      // first made.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the same manager as getComponentManager, typed as GeneratedComponentManager.
   */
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
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from super is passed in along with this dialog, and
    // DefaultViewModelFactories supplies what is returned.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Raised before injecting. Later calls return at once, so fields are set once even if the
      // dialog attaches again.
      injected = true;
      ((AlarmTimeDialogInjector) generatedComponent()).inject((AlarmTimeDialog) UnsafeCasts.unsafeCast(this));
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
    // Each call wraps the inflater and clones it, so every inflater returned carries a wrapped
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, or when FragmentComponentManager.findActivity(componentContext) is this same activity. Nothing
    // resets the wrapper, so a new host is rejected with this message.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}

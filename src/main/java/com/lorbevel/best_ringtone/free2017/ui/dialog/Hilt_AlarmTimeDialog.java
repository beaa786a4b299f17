package com.lorbevel.best_ringtone.free2017.ui.dialog;

import P7.a_2;

import T7.d_2;

import W7.b_2;
import W7.c_2;
import W7.e_2;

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
 * Base of AlarmTimeDialog. inject() casts e_2.a(this) to that type, so another subclass fails the
 * cast on attach.
 */
public abstract class Hilt_AlarmTimeDialog<DB extends ViewDataBinding> extends BaseDialog<DB> implements c_2 {
  private ContextWrapper componentContext;

  /**
   * Volatile for the double-checked creation in getComponentManager(). Without it, a thread could
   * see a partly built manager.
   */
  private volatile d_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against the second inject() call. AndroidX runs onAttach(Activity) from within
   * onAttach(Context).
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = d_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  public b_2 componentManager() {
    return getComponentManager();
  }

  protected d_2 createComponentManager() {
    return new d_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached with the flag false gives null. With the flag true, the wrapper from first attach
    // comes back instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return S7.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AlarmTimeDialogInjector) generatedComponent()).inject((AlarmTimeDialog) e_2.a(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * The lock is taken only while the manager is still null. After that, reads go through the
   * volatile field alone.
   */
  public final d_2 getComponentManager() {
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
    return layoutInflater.cloneInContext(d_2.c(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, or when d_2.d(componentContext) is this same activity. Nothing
    // resets the wrapper, so a new host is rejected with this message.
    W7.d_2.d(
        componentContext == null
            || d_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}

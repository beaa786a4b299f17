/*
 * Connects a BaseDialog subclass to Hilt's fragment component so that its fields are injected. On
 * attach, it wraps the host context once, lazily builds the FragmentComponentManager, and passes
 * this dialog to DialogPaywallRequestMonthTrialInjector exactly once. getContext, the layout
 * inflater and the default ViewModel factory all go through that same wrapper and component.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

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

import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog;

public abstract class Hilt_DialogPaywallRequestMonthTrial<DB extends ViewDataBinding> extends BaseDialog<DB> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Read when the wrapper is built. While it is false, getContext returns null after detach
    * rather than the stale wrapper.
    */
   private boolean disableGetContextFix;
   /**
    * Marked volatile so that the unlocked null check in fragmentComponentManager sees a manager
    * that another thread has fully built.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public GeneratedComponentManager componentManager() {
      return this.fragmentComponentManager();
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Example: once detached, super.getContext() is null. With the flag false this returns null;
      // with the flag true it falls through to the wrapper kept from the earlier attach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // The flag is set before injecting, so both onAttach overloads firing, or a re-attach,
      // inject the fields only once.
      if (!this.injected) {
         this.injected = true;
         ((DialogPaywallRequestMonthTrialInjector)this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      // super.onAttach runs first so the host context that the wrapper is built from is set.
      // Injection comes last.
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Returns a clone bound to a component-aware context, so views inflated here can reach this
      // dialog's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily creates the component manager under double-checked locking.
   public final FragmentComponentManager fragmentComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @MainThread
   @CallSuper
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A first attach has no wrapper yet and passes. A later attach must bring the same activity
      // that sits behind the stored wrapper.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Throws if a retained instance is attached to a new activity, because the stored wrapper
      // still refers to the old activity.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}

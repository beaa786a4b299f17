package com.lorbevel.best_ringtone.free2017.ui.alarm;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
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

/**
 * Gives the fragment a wrapped context, injects its fields once on attach, and supplies a
 * view-model factory.
 */
public abstract class Hilt_MoodSoundListFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean disableGetContextFix;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads run these two steps, and the injected flag stops the second from
        // injecting again.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if an earlier wrapper points to a different activity, as when a retained fragment
        // is re-attached elsewhere. The first attach, or a re-attach to the same activity, passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context built from the original inflater and this
        // fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // After detach this returns null, unless FragmentGetContextFix set disableGetContextFix; in that
        // case the earlier wrapper is still returned.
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

    private void initializeComponentContext() {
        // The wrapper is made only once, so later attaches keep the first wrapper and the first
        // disableGetContextFix value.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the call, so a repeated inject() does nothing, even if the
            // first injection threw.
            this.injected = true;
            ((MoodSoundListInjector)this.generatedComponent()).injectMoodSoundListFragment((MoodSoundListFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    public GeneratedComponentManager componentManager() {
        return this.fragmentComponentManager();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking: the volatile field means one manager is built and every thread
        // sees it.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.fragmentComponentManager().generatedComponent();
    }
}

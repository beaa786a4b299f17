/*
 * Abstract base for ScreenAiProcessFragment that attaches a Hilt component and injects the
 * fragment when it is attached. Both onAttach overloads first build a context wrapper, only once,
 * and then call inject. inject gets the generated component from a lazily created
 * FragmentComponentManager and hands this fragment to ScreenAiProcessInjector. getContext returns
 * the same wrapper, and inflaters are cloned around a wrapper, so the component can be reached
 * from both.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai;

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

public abstract class Hilt_ScreenAiProcessFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements GeneratedComponentManagerHolder {

    /**
     * Created on the first initializeComponentContext call and kept for the life of the instance;
     * nothing here clears it.
     */
    private ContextWrapper componentContext;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile, pairing with componentManagerLock for the double-checked creation in
     * fragmentComponentManager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from FragmentGetContextFix when the wrapper is made; getContext uses it after detach.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so the component is asked to inject this fragment at most once.
     */
    private boolean injected = false;

    /**
     * Only the first call does work; the wrapper and the flag are both set from the current
     * super.getContext().
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach this returns null, unless FragmentGetContextFix set disableGetContextFix; in that
        // case the earlier wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so view models can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the component call; a throw there still leaves the flag true, so there is
            // no retry.
            injected = true;
            ((ScreenAiProcessInjector) generatedComponent()).injectScreenAiProcessFragment(
                    (ScreenAiProcessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The superclass attaches first so super.getContext() is available to the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager fragmentComponentManager() {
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
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws if a wrapper already exists and resolves to a different activity; a first attach
        // always passes.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}

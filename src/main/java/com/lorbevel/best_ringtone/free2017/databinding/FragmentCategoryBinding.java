/*
 * Declares typed references to six views of a layout with a RecyclerView list and a loading
 * ProgressBar. It also declares two bindable variables, a CategoryViewModel and a
 * ProgressViewUtils.CategoryType. Subclasses implement the setters for those variables, while the
 * getters just return the stored fields. Callers obtain an instance through the static bind or
 * inflate methods and then set the variables. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which all use one fixed layout id.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tp.inappbilling.ui.custome.CustomTextView;
import com.lorbevel.best_ringtone.free2017.ui.main.category.CategoryViewModel;

import app.binding.ProgressViewUtils;

public abstract class FragmentCategoryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout categoryContainer;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout containerDiscovery;

    @NonNull
    public final RecyclerView listCategory;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final CustomTextView titleDiscovery;

    /**
     * Written by the subclass's setVm. It is protected so the implementation can read it when
     * bindings run.
     */
    @Bindable
    protected CategoryViewModel mVm;

    /**
     * Written by the subclass's setType and handed back unchanged by getType.
     */
    @Bindable
    protected ProgressViewUtils.CategoryType mType;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register
     * listeners for. The view arguments are stored one-to-one, in the order the subclass supplies
     * them.
     */
    protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout categoryContainer, RelativeLayout container, RelativeLayout containerDiscovery, RecyclerView listCategory, ProgressBar progressBarLoading, CustomTextView titleDiscovery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryContainer = categoryContainer;
        this.container = container;
        this.containerDiscovery = containerDiscovery;
        this.listCategory = listCategory;
        this.progressBarLoading = progressBarLoading;
        this.titleDiscovery = titleDiscovery;
    }

    /**
     * Implementations decide whether setting this variable marks bindings dirty and schedules a
     * rebind.
     */
    public abstract void setVm(@Nullable CategoryViewModel vm);

    @Nullable
    public CategoryViewModel getVm() {
        return mVm;
    }

    /**
     * Implementations receive the type as given, and null is permitted.
     */
    public abstract void setType(@Nullable ProgressViewUtils.CategoryType type);

    @Nullable
    public ProgressViewUtils.CategoryType getType() {
        return mType;
    }

    public static FragmentCategoryBinding bind(@NonNull View view) {
        return FragmentCategoryBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentCategoryBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated use FragmentCategoryBinding.bind(view)
     */
    @Deprecated
    public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding created for the view under the same layout id the inflate methods use.
        return (FragmentCategoryBinding) bind(component, view, 2131558517);
    }

    /**
     * @Deprecated use FragmentCategoryBinding.inflate(inflater, root, attachToRoot)
     */
    @NonNull
    @Deprecated
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
        // provides layout parameters.
        return (FragmentCategoryBinding) ViewDataBinding.inflateInternal(inflater, 2131558517, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentCategoryBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated use FragmentCategoryBinding.inflate(inflater)
     */
    @NonNull
    @Deprecated
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the view comes back detached and the caller must place it in a
        // container.
        return (FragmentCategoryBinding) ViewDataBinding.inflateInternal(inflater, 2131558517, null, false, component);
    }
}

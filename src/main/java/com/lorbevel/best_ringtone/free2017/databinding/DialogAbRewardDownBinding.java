/*
 * Gives typed access to the five views of a dialog layout. The protected constructor stores views
 * that a subclass has already located. The static bind and inflate methods create an instance
 * either from an existing view or by inflating the layout. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads do the
 * actual work, all with one fixed layout id.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogAbRewardDownBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnNo;

    @NonNull
    public final CustomTextView btnYes;

    @NonNull
    public final CustomTextView firstMessage;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CustomTextView secondMessage;

    /**
     * Subclasses pass in views already found in the inflated hierarchy. The fields are final, so
     * each reference stays fixed for the life of the instance.
     */
    protected DialogAbRewardDownBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnNo, CustomTextView btnYes, CustomTextView firstMessage, AppCompatImageView imageView, CustomTextView secondMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.firstMessage = firstMessage;
        this.imageView = imageView;
        this.secondMessage = secondMessage;
    }

    public static DialogAbRewardDownBinding bind(@NonNull View view) {
        return DialogAbRewardDownBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAbRewardDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogAbRewardDownBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated use DialogAbRewardDownBinding.bind(view)
     */
    @Deprecated
    public static DialogAbRewardDownBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Creates the binding for the given view under the same layout id the inflate overloads
        // use, then casts it to this type.
        return (DialogAbRewardDownBinding) bind(component, view, 2131558474);
    }

    /**
     * @Deprecated use DialogAbRewardDownBinding.inflate(inflater, root, attachToRoot)
     */
    @NonNull
    @Deprecated
    public static DialogAbRewardDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (DialogAbRewardDownBinding) ViewDataBinding.inflateInternal(inflater, 2131558474, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAbRewardDownBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogAbRewardDownBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated use DialogAbRewardDownBinding.inflate(inflater)
     */
    @NonNull
    @Deprecated
    public static DialogAbRewardDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the result is detached and gets no parent layout
        // parameters; the caller must add it to a container.
        return (DialogAbRewardDownBinding) ViewDataBinding.inflateInternal(inflater, 2131558474, null, false, component);
    }
}

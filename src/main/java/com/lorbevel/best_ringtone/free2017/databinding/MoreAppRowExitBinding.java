/*
 * Declares the typed binding for the more_app_row_exit layout: an icon, a title, the root
 * ConstraintLayout, and a bindable MoreAppRowViewModel held in mVm. Pushing values into the views
 * is left to a subclass that implements setVm. This class only stores the view references and
 * routes every inflate and bind overload to ViewDataBinding with this layout id. Overloads without
 * a component argument use DataBindingUtil's default component, while the deprecated ones take a
 * component explicitly.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

import viewmodel.MoreAppRowViewModel;

public abstract class MoreAppRowExitBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setVm; it is null until a view model has been set, and getVm returns
   * it as is.
   */
  @Bindable
  protected MoreAppRowViewModel mVm;

  @NonNull
  public final AppCompatImageView iconMoreApp;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView titleMoreApp;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may register
   * listeners on.
   */
  protected MoreAppRowExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconMoreApp, ConstraintLayout layoutRoot, AppCompatTextView titleMoreApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconMoreApp = iconMoreApp;
    this.layoutRoot = layoutRoot;
    this.titleMoreApp = titleMoreApp;
  }

  public abstract void setVm(@Nullable MoreAppRowViewModel vm);

  @Nullable
  public MoreAppRowViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MoreAppRowExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreAppRowExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreAppRowExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object for that layout id, cast
    // to this type. root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<MoreAppRowExitBinding>inflateInternal(inflater, R.layout.more_app_row_exit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MoreAppRowExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreAppRowExitBinding>inflateInternal(inflater, R.layout.more_app_row_exit, null, false, component);
  }

  public static MoreAppRowExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreAppRowExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(component, view, layoutId) returns the binding for that layout; the cast
    // assumes view was inflated from more_app_row_exit.
    return (MoreAppRowExitBinding)bind(component, view, R.layout.more_app_row_exit);
  }
}

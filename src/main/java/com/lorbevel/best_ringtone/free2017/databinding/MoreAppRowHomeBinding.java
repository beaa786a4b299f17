/*
 * Declares the typed binding for the more_app_row_home layout, together with the bindable
 * MoreAppRowViewModel held in mVm. The layout holds an install image, a rating bar, an app image,
 * a name text and the root ConstraintLayout. Filling mVm and updating the views is left to a
 * subclass that implements setVm. This class keeps the view references passed to its constructor
 * and sends every inflate and bind overload to ViewDataBinding with the more_app_row_home layout
 * id. Overloads without a component argument fall back to DataBindingUtil's default component.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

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

public abstract class MoreAppRowHomeBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setVm runs; getVm returns it without any fallback.
   */
  @Bindable
  protected MoreAppRowViewModel mVm;

  @NonNull
  public final ImageView btnInstall;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView imgMoreApp;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView txtNameMoreApp;

  /**
   * The views arrive already resolved; _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected MoreAppRowHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnInstall, ConstraintLayout containerLayout, AppCompatImageView imgMoreApp,
      RatingBar ratingBar, AppCompatTextView txtNameMoreApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInstall = btnInstall;
    this.containerLayout = containerLayout;
    this.imgMoreApp = imgMoreApp;
    this.ratingBar = ratingBar;
    this.txtNameMoreApp = txtNameMoreApp;
  }

  public abstract void setVm(@Nullable MoreAppRowViewModel vm);

  @Nullable
  public MoreAppRowViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MoreAppRowHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreAppRowHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot false the returned row is not yet a child
    // of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreAppRowHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreAppRowHomeBinding>inflateInternal(inflater, R.layout.more_app_row_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MoreAppRowHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's own layout parameters have no container to be built
    // against.
    return ViewDataBinding.<MoreAppRowHomeBinding>inflateInternal(inflater, R.layout.more_app_row_home, null, false, component);
  }

  public static MoreAppRowHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreAppRowHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the binding registered for the layout id; the cast assumes view
    // came from more_app_row_home.
    return (MoreAppRowHomeBinding)bind(component, view, R.layout.more_app_row_home);
  }
}

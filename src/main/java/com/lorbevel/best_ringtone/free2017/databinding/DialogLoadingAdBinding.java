/*
 * Holds three views of a loading dialog: a ConstraintLayout, a circular progress indicator and a
 * text view. Static factories either inflate the dialog_loading_ad layout or bind a view tree
 * already inflated from it. Each short overload fills in DataBindingUtil's default component and
 * forwards to the overload that takes an explicit component. That overload passes this layout id
 * to a ViewDataBinding helper and casts the result back to this type. A concrete subclass supplies
 * the view references through the protected constructor.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class DialogLoadingAdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final AppCompatTextView titleWaitingContent;

  protected DialogLoadingAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CircularProgressIndicator loadingView,
      AppCompatTextView titleWaitingContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loadingView = loadingView;
    this.titleWaitingContent = titleWaitingContent;
  }

  /**
   * Binds an existing view tree instead of inflating a new one, using the default component.
   */
  public static DialogLoadingAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout params; attachToRoot decides whether the inflated tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogLoadingAdBinding)bind(component, view, R.layout.dialog_loading_ad);
  }

  @Deprecated
  @NonNull
  public static DialogLoadingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLoadingAdBinding)inflateInternal(inflater, R.layout.dialog_loading_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree unattached, with no parent to resolve
    // the root's layout attributes against.
    return (DialogLoadingAdBinding)inflateInternal(inflater, R.layout.dialog_loading_ad, null, false, component);
  }
}

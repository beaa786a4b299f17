/*
 * Holds typed references to the views of the fragment_related_list layout, including the
 * banner-ads include as its own binding. The static inflate and bind methods pass the layout id to
 * ViewDataBinding or DataBindingUtil, which return the concrete binding for that layout. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentRelatedListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LayoutBannerAdsBinding layoutAds;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView lvRingtone;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatImageView scrollToTop;

  @NonNull
  public final AppCompatTextView txtTitleTop;

  /**
   * Receives views that a subclass has already located. _localFieldCount sets how many observer
   * slots the subclass can register.
   */
  protected FragmentRelatedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView iconBack, LayoutBannerAdsBinding layoutAds,
      ConstraintLayout layoutTop, RecyclerView lvRingtone, ProgressBar progressBarLoading,
      AppCompatImageView scrollToTop, AppCompatTextView txtTitleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconBack = iconBack;
    this.layoutAds = layoutAds;
    this.layoutTop = layoutTop;
    this.lvRingtone = lvRingtone;
    this.progressBarLoading = progressBarLoading;
    this.scrollToTop = scrollToTop;
    this.txtTitleTop = txtTitleTop;
  }

  @NonNull
  public static FragmentRelatedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component in place of an explicit one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRelatedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent have their usual LayoutInflater meaning: parent supplies layout
    // params, and the view is added to it only when attachToParent is true.
    return ViewDataBinding.<FragmentRelatedListBinding>inflateInternal(inflater, R.layout.fragment_related_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRelatedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRelatedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view is returned on its own.
    return ViewDataBinding.<FragmentRelatedListBinding>inflateInternal(inflater, R.layout.fragment_related_list, null, false, component);
  }

  public static FragmentRelatedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelatedListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, such as one that is already inflated, by matching it against the
    // fragment_related_list layout id and casting the result.
    return (FragmentRelatedListBinding)bind(component, view, R.layout.fragment_related_list);
  }
}

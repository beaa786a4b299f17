/*
 * Holds typed references to the views of the fragment_list_detail layout and creates instances by
 * inflating that layout or by binding a view that was already inflated from it. Every static
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * substituting DataBindingUtil's default component when the caller passes none. The protected
 * constructor only stores the references it is handed, and a concrete subclass decides which
 * mapped view fills each field. layoutAds is a nested binding for an included layout, not a plain
 * view.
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

/**
 * Fields are in alphabetical order, the same order the constructor takes them in, so adding a view
 * means inserting it at matching positions in both.
 */
public abstract class FragmentListDetailBinding extends ViewDataBinding {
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
   * Each reference is stored once in a final field, so it never changes for the life of the
   * binding; _localFieldCount tells ViewDataBinding how many observable fields the subclass
   * tracks.
   */
  protected FragmentListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so both one-argument forms behave the same as the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root is not added to any
    // view group.
    return ViewDataBinding.<FragmentListDetailBinding>inflateInternal(inflater, R.layout.fragment_list_detail, null, false, component);
  }

  @NonNull
  public static FragmentListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root as well as
    // returned.
    return ViewDataBinding.<FragmentListDetailBinding>inflateInternal(inflater, R.layout.fragment_list_detail, root, attachToRoot, component);
  }

  public static FragmentListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for this layout id on an existing view, and the cast narrows it to
    // this type.
    return (FragmentListDetailBinding)bind(component, view, R.layout.fragment_list_detail);
  }
}

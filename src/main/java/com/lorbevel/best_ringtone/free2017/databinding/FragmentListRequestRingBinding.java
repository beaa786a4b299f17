/*
 * Gives typed access to the views of the fragment_list_request_ring layout: a CoordinatorLayout
 * root, an AppBarLayout with a CollapsingToolbarLayout and Toolbar, a RecyclerView, two kinds of
 * progress indicator, several LinearLayout buttons, text and image views, and an included
 * banner-ads binding. Instances come from static factories that inflate the layout or bind an
 * existing view through ViewDataBinding, substituting DataBindingUtil's default component when
 * none is given. The protected constructor only stores what it receives in final fields, and a
 * concrete subclass chooses which mapped view fills each one. Callers reach the views directly
 * through these public fields.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Fields are listed alphabetically by view id, the same order as the constructor parameters, so a
 * new view must be inserted at matching positions in both lists.
 */
public abstract class FragmentListRequestRingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout btnRequest;

  @NonNull
  public final LinearLayout btnRequest2;

  @NonNull
  public final LinearLayout btnTryAgain;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout containerResultGetRequest;

  @NonNull
  public final AppCompatTextView desRequest;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final AppCompatImageView ivResultRequest;

  /**
   * layoutAds is a whole binding for the included layout, not a view; the banner views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutBannerAdsBinding layoutAds;

  @NonNull
  public final LinearLayout layoutRequest;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutWaitingRequest;

  /**
   * loadingView is a Material CircularProgressIndicator, kept separate from progressBarLoading,
   * which is a platform ProgressBar.
   */
  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final RecyclerView lvRingtone;

  @NonNull
  public final AppCompatTextView nameSongRequest;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatImageView scrollToTop;

  @NonNull
  public final AppCompatTextView titleWaitingContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvResultRequest;

  @NonNull
  public final AppCompatTextView txtTitleTop;

  /**
   * All 23 references are positional, so swapping two arguments of the same type, such as the
   * LinearLayout buttons or the AppCompatTextView fields, still compiles but wires the wrong view.
   */
  protected FragmentListRequestRingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout btnRequest,
      LinearLayout btnRequest2, LinearLayout btnTryAgain, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout container, ConstraintLayout containerResultGetRequest,
      AppCompatTextView desRequest, ImageView iconBack, AppCompatImageView ivResultRequest,
      LayoutBannerAdsBinding layoutAds, LinearLayout layoutRequest, ConstraintLayout layoutTop,
      ConstraintLayout layoutWaitingRequest, CircularProgressIndicator loadingView,
      RecyclerView lvRingtone, AppCompatTextView nameSongRequest, ProgressBar progressBarLoading,
      AppCompatImageView scrollToTop, AppCompatTextView titleWaitingContent, Toolbar toolbar,
      AppCompatTextView tvResultRequest, AppCompatTextView txtTitleTop) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnRequest = btnRequest;
    this.btnRequest2 = btnRequest2;
    this.btnTryAgain = btnTryAgain;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.containerResultGetRequest = containerResultGetRequest;
    this.desRequest = desRequest;
    this.iconBack = iconBack;
    this.ivResultRequest = ivResultRequest;
    this.layoutAds = layoutAds;
    this.layoutRequest = layoutRequest;
    this.layoutTop = layoutTop;
    this.layoutWaitingRequest = layoutWaitingRequest;
    this.loadingView = loadingView;
    this.lvRingtone = lvRingtone;
    this.nameSongRequest = nameSongRequest;
    this.progressBarLoading = progressBarLoading;
    this.scrollToTop = scrollToTop;
    this.titleWaitingContent = titleWaitingContent;
    this.toolbar = toolbar;
    this.tvResultRequest = tvResultRequest;
    this.txtTitleTop = txtTitleTop;
  }

  @NonNull
  public static FragmentListRequestRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this is the same as the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListRequestRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is detached, and its root's layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentListRequestRingBinding>inflateInternal(inflater, R.layout.fragment_list_request_ring, null, false, component);
  }

  @NonNull
  public static FragmentListRequestRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListRequestRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<FragmentListRequestRingBinding>inflateInternal(inflater, R.layout.fragment_list_request_ring, root, attachToRoot, component);
  }

  public static FragmentListRequestRingBinding bind(@NonNull View view) {
    // Forwards with the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListRequestRingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for this layout id on a view that is already inflated, and the
    // cast narrows the result to this type.
    return (FragmentListRequestRingBinding)bind(component, view, R.layout.fragment_list_request_ring);
  }
}

/*
 * Holds typed references to every view of the fragment_request_detail layout, including two
 * includes that are exposed as their own bindings. A subclass locates the views and passes them to
 * the constructor, which stores each in a final field. The static inflate and bind methods hand
 * the layout id to ViewDataBinding or DataBindingUtil to get the concrete binding. The overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentRequestDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnPlayNext;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView btnPlayPrev;

  @NonNull
  public final AppCompatTextView btnRequestAds;

  @NonNull
  public final AppCompatTextView btnRequestSet;

  @NonNull
  public final AppCompatTextView btnRequestVip;

  @NonNull
  public final AppCompatTextView btnRequestVip2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerShimmer;

  /**
   * A child binding for an included layout rather than a plain view, so the views inside it are
   * reached through its own fields.
   */
  @NonNull
  public final FragmentDetailRequestShimmerBinding contentLayout;

  @NonNull
  public final FrameLayout favoriteButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView heartImageView;

  @NonNull
  public final AppCompatImageView icLockSet;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final LinearLayout layoutBtnRequestVip2;

  @NonNull
  public final ConstraintLayout layoutControl;

  /**
   * Also a child binding for an included layout, giving access to the views inside that include.
   */
  @NonNull
  public final DialogLoadingAdBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutOptionRequest;

  @NonNull
  public final ConstraintLayout layoutTimeProcess;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutWaitingSetting;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final ProgressBar progressBarTimeRingDetail;

  /**
   * A ConstraintLayout Group applies its visibility to all of its referenced views at once, so one
   * call to setVisibility shows or hides a whole set of controls. The same holds for requestCase2
   * and requestCase3.
   */
  @NonNull
  public final Group requestCase1;

  @NonNull
  public final Group requestCase2;

  @NonNull
  public final Group requestCase3;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatTextView titleWaitingContent;

  @NonNull
  public final AppCompatTextView tvRequestSet;

  @NonNull
  public final AppCompatTextView tvRequestVip;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final AppCompatTextView tvTimeEnd;

  @NonNull
  public final AppCompatTextView tvTimeStart;

  @NonNull
  public final AppCompatTextView tvTitleRequest;

  @NonNull
  public final AppCompatTextView tvYourRingtone;

  @NonNull
  public final AppCompatTextView txtNameRingtone;

  @NonNull
  public final View viewTop;

  /**
   * A ViewPager2 shows its pages through a RecyclerView.Adapter that is set at runtime. Nothing is
   * bound to it here.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The parameters follow the fields' alphabetical order. A subclass must pass each located view
   * in exactly this position, because neighbouring parameters share a type and a swap would still
   * compile. _localFieldCount sets how many observer slots the subclass registers.
   */
  protected FragmentRequestDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnPlayNext, AppCompatImageView btnPlayPause,
      AppCompatImageView btnPlayPrev, AppCompatTextView btnRequestAds,
      AppCompatTextView btnRequestSet, AppCompatTextView btnRequestVip,
      AppCompatTextView btnRequestVip2, ConstraintLayout container, FrameLayout containerShimmer,
      FragmentDetailRequestShimmerBinding contentLayout, FrameLayout favoriteButton,
      Guideline guideline, AppCompatImageView heartImageView, AppCompatImageView icLockSet,
      AppCompatImageView iconBack, LinearLayout layoutBtnRequestVip2,
      ConstraintLayout layoutControl, DialogLoadingAdBinding layoutLoading,
      ConstraintLayout layoutOptionRequest, ConstraintLayout layoutTimeProcess,
      ConstraintLayout layoutTop, ConstraintLayout layoutWaitingSetting,
      CircularProgressIndicator loadingView, ProgressBar progressBarTimeRingDetail,
      Group requestCase1, Group requestCase2, Group requestCase3, AppCompatImageView shareButton,
      AppCompatTextView titleWaitingContent, AppCompatTextView tvRequestSet,
      AppCompatTextView tvRequestVip, AppCompatTextView tvSupport, AppCompatTextView tvTimeEnd,
      AppCompatTextView tvTimeStart, AppCompatTextView tvTitleRequest,
      AppCompatTextView tvYourRingtone, AppCompatTextView txtNameRingtone, View viewTop,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayNext = btnPlayNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayPrev = btnPlayPrev;
    this.btnRequestAds = btnRequestAds;
    this.btnRequestSet = btnRequestSet;
    this.btnRequestVip = btnRequestVip;
    this.btnRequestVip2 = btnRequestVip2;
    this.container = container;
    this.containerShimmer = containerShimmer;
    this.contentLayout = contentLayout;
    this.favoriteButton = favoriteButton;
    this.guideline = guideline;
    this.heartImageView = heartImageView;
    this.icLockSet = icLockSet;
    this.iconBack = iconBack;
    this.layoutBtnRequestVip2 = layoutBtnRequestVip2;
    this.layoutControl = layoutControl;
    this.layoutLoading = layoutLoading;
    this.layoutOptionRequest = layoutOptionRequest;
    this.layoutTimeProcess = layoutTimeProcess;
    this.layoutTop = layoutTop;
    this.layoutWaitingSetting = layoutWaitingSetting;
    this.loadingView = loadingView;
    this.progressBarTimeRingDetail = progressBarTimeRingDetail;
    this.requestCase1 = requestCase1;
    this.requestCase2 = requestCase2;
    this.requestCase3 = requestCase3;
    this.shareButton = shareButton;
    this.titleWaitingContent = titleWaitingContent;
    this.tvRequestSet = tvRequestSet;
    this.tvRequestVip = tvRequestVip;
    this.tvSupport = tvSupport;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTitleRequest = tvTitleRequest;
    this.tvYourRingtone = tvYourRingtone;
    this.txtNameRingtone = txtNameRingtone;
    this.viewTop = viewTop;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component, so callers only choose the parent and whether to
    // attach to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout is fixed to R.layout.fragment_request_detail. parent supplies layout params, and
    // the view is added to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentRequestDetailBinding>inflateInternal(inflater, R.layout.fragment_request_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentRequestDetailBinding>inflateInternal(inflater, R.layout.fragment_request_detail, null, false, component);
  }

  public static FragmentRequestDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists by passing the fragment_request_detail layout id to
    // DataBindingUtil and casting the binding it returns.
    return (FragmentRequestDetailBinding)bind(component, view, R.layout.fragment_request_detail);
  }
}

/*
 * Gives typed access to the views of the fragment_detail layout through the data binding library.
 * Callers get an instance from one of the static inflate or bind factories. Each factory ends in
 * the library's inflateInternal or bind call with R.layout.fragment_detail, which builds
 * FragmentDetailBindingImpl, and that class passes the located views up to the protected
 * constructor. Each public field then holds one view of the layout for the life of the binding,
 * while layoutLoading holds a nested binding for an included layout rather than a plain view. The
 * factories without a component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Abstract because FragmentDetailBindingImpl supplies the rebinding logic; this class only fixes
 * the set of fields and the factory entry points.
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationGift;

  @NonNull
  public final AppCompatImageView btnPlayNext;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView btnPlayPrev;

  @NonNull
  public final AppCompatTextView buttonVipDetail;

  /**
   * Filled from slot 0 of the mapped views in FragmentDetailBindingImpl, which is the root view of
   * the layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final AppCompatTextView downloadBtn;

  @NonNull
  public final FrameLayout favoriteButton;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView heartImageView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final AppCompatImageView iconDownSet;

  @NonNull
  public final AppCompatImageView iconFaq;

  @NonNull
  public final AppCompatImageView iconNextNoAds;

  @NonNull
  public final AppCompatImageView iconReport;

  @NonNull
  public final AppCompatImageView iconTextOne;

  @NonNull
  public final AppCompatImageView iconVip;

  @NonNull
  public final AppCompatImageView imageNoAds;

  @NonNull
  public final ConstraintLayout layoutButtonNoAds;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutDetailVip;

  @NonNull
  public final LinearLayout layoutHashtag2;

  @NonNull
  public final ConstraintLayout layoutImage;

  /**
   * Holds the binding of an included layout, not a View; its views are reached through this
   * object, and FragmentDetailBindingImpl folds its pending work into this binding's rebinds.
   */
  @NonNull
  public final DialogLoadingAdBinding layoutLoading;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final ConstraintLayout layoutTimeProcess;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutWaitingSetting;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final ProgressBar progressBarTimeRingDetail;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatTextView titleWaitingContent;

  @NonNull
  public final AppCompatTextView tvDetailVip;

  @NonNull
  public final AppCompatTextView tvHashTag1;

  @NonNull
  public final AppCompatTextView tvHashTag2;

  @NonNull
  public final AppCompatTextView tvTimeEnd;

  @NonNull
  public final AppCompatTextView tvTimeStart;

  @NonNull
  public final AppCompatTextView txtNameRingtone;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Receives views that the subclass has already located and stores each one in its final field.
   * The argument order must match the order the caller uses: many parameters share a type, so a
   * swap would still compile but bind the wrong view.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationGift, AppCompatImageView btnPlayNext,
      AppCompatImageView btnPlayPause, AppCompatImageView btnPlayPrev,
      AppCompatTextView buttonVipDetail, ConstraintLayout container,
      FrameLayout containerFragment, AppCompatTextView downloadBtn, FrameLayout favoriteButton,
      FrameLayout frameAds, Guideline guideline, AppCompatImageView heartImageView,
      ImageView iconBack, AppCompatImageView iconDownSet, AppCompatImageView iconFaq,
      AppCompatImageView iconNextNoAds, AppCompatImageView iconReport,
      AppCompatImageView iconTextOne, AppCompatImageView iconVip, AppCompatImageView imageNoAds,
      ConstraintLayout layoutButtonNoAds, ConstraintLayout layoutControl,
      ConstraintLayout layoutDetailVip, LinearLayout layoutHashtag2, ConstraintLayout layoutImage,
      DialogLoadingAdBinding layoutLoading, LinearLayout layoutSetting,
      ConstraintLayout layoutTimeProcess, RelativeLayout layoutTop,
      ConstraintLayout layoutWaitingSetting, CircularProgressIndicator loadingView,
      ProgressBar progressBarTimeRingDetail, AppCompatImageView shareButton,
      AppCompatTextView titleWaitingContent, AppCompatTextView tvDetailVip,
      AppCompatTextView tvHashTag1, AppCompatTextView tvHashTag2, AppCompatTextView tvTimeEnd,
      AppCompatTextView tvTimeStart, AppCompatTextView txtNameRingtone, View viewTop,
      ViewPager2 viewpager) {
    // ViewDataBinding keeps the component and root, and _localFieldCount sizes its table of
    // observed fields; FragmentDetailBindingImpl passes 1, for layoutLoading.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationGift = animationGift;
    this.btnPlayNext = btnPlayNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayPrev = btnPlayPrev;
    this.buttonVipDetail = buttonVipDetail;
    this.container = container;
    this.containerFragment = containerFragment;
    this.downloadBtn = downloadBtn;
    this.favoriteButton = favoriteButton;
    this.frameAds = frameAds;
    this.guideline = guideline;
    this.heartImageView = heartImageView;
    this.iconBack = iconBack;
    this.iconDownSet = iconDownSet;
    this.iconFaq = iconFaq;
    this.iconNextNoAds = iconNextNoAds;
    this.iconReport = iconReport;
    this.iconTextOne = iconTextOne;
    this.iconVip = iconVip;
    this.imageNoAds = imageNoAds;
    this.layoutButtonNoAds = layoutButtonNoAds;
    this.layoutControl = layoutControl;
    this.layoutDetailVip = layoutDetailVip;
    this.layoutHashtag2 = layoutHashtag2;
    this.layoutImage = layoutImage;
    this.layoutLoading = layoutLoading;
    this.layoutSetting = layoutSetting;
    this.layoutTimeProcess = layoutTimeProcess;
    this.layoutTop = layoutTop;
    this.layoutWaitingSetting = layoutWaitingSetting;
    this.loadingView = loadingView;
    this.progressBarTimeRingDetail = progressBarTimeRingDetail;
    this.shareButton = shareButton;
    this.titleWaitingContent = titleWaitingContent;
    this.tvDetailVip = tvDetailVip;
    this.tvHashTag1 = tvHashTag1;
    this.tvHashTag2 = tvHashTag2;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.txtNameRingtone = txtNameRingtone;
    this.viewTop = viewTop;
    this.viewpager = viewpager;
  }

  /**
   * Binds an existing view tree inflated from fragment_detail, using the process-wide default
   * component.
   */
  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_detail for root. With attachToRoot false, root only supplies layout
   * parameters, and the caller must add the view itself.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from fragment_detail, because the library picks the binding
   * class from that layout id.
   */
  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }

  /**
   * inflate(inflater, root, attachToRoot) routes here with the default component; this form takes
   * the component explicitly.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDetailBinding)inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated tree detached; the caller is responsible for
    // attaching getRoot() to a parent.
    return (FragmentDetailBinding)inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }
}

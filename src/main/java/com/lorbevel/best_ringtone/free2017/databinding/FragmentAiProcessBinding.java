/*
 * Holds typed references to the views of the fragment_ai_process layout and the static factories
 * that inflate the layout or attach to one that is already inflated. Callers get an instance only
 * through inflate or bind, which pass the layout resource to ViewDataBinding. The concrete
 * FragmentAiProcessBindingImpl then looks up each view and hands it to the constructor, which
 * stores it once in a final field. layoutLoading is itself a binding for an included layout, not a
 * view, so its own views are reached through it.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Abstract because the view lookup and rebinding live in the subclass; this type only stores the
 * results and offers the factories.
 */
public abstract class FragmentAiProcessBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animCreating;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnSetting;

  @NonNull
  public final AppCompatTextView endTime;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, rather than of a container.
   */
  @NonNull
  public final Group groupGuideScrollUp;

  @NonNull
  public final AppCompatImageView icPlayPause;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatImageView imgAnimSuccess;

  @NonNull
  public final AppCompatImageView ivArrowUp;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivNextTemplatePreview;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutCreating;

  /**
   * Nested binding for the included dialog_loading_ad layout. Its pending work is run by the outer
   * binding's executeBindings, and it receives the same lifecycle owner.
   */
  @NonNull
  public final DialogLoadingAdBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutNextTemplate;

  @NonNull
  public final View layoutSheetTransition;

  @NonNull
  public final ConstraintLayout layoutSuccessAnim;

  @NonNull
  public final ConstraintLayout layoutWaitingSetting;

  @NonNull
  public final CircularProgressIndicator loadingLayoutContent;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final AppCompatTextView nameSong;

  @NonNull
  public final ProgressBar progressBarTimeRingDetail;

  /**
   * The layout's root view, the same view the binding was created from. It sits in slot 0 of the
   * impl's bindings array.
   */
  @NonNull
  public final ConstraintLayout rootProcess;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final AppCompatTextView titleWaitingContent;

  @NonNull
  public final AppCompatTextView tvNextBadge;

  @NonNull
  public final AppCompatTextView tvNextSubtitle;

  @NonNull
  public final AppCompatTextView tvNextTitle;

  @NonNull
  public final AppCompatTextView tvProcess;

  @NonNull
  public final AppCompatTextView tvScrollExplore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleReady;

  @NonNull
  public final AppCompatTextView txGenerating;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewNextTemplateOverlay;

  /**
   * Takes every view already looked up, in the same order as the fields, and stores each one.
   * _localFieldCount tells ViewDataBinding how many observed members the subclass tracks; the impl
   * passes 1, for layoutLoading. Arguments are matched only by position and many share a type,
   * such as AppCompatTextView. Reordering parameters here therefore needs the same change in the
   * impl's super call, or views land in the wrong fields without a compile error.
   */
  protected FragmentAiProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animCreating, AppCompatImageView btnClose, AppCompatTextView btnSetting,
      AppCompatTextView endTime, Group groupGuideScrollUp, AppCompatImageView icPlayPause,
      ShapeableImageView imageView, AppCompatImageView imgAnimSuccess,
      AppCompatImageView ivArrowUp, AppCompatImageView ivBackground,
      AppCompatImageView ivNextTemplatePreview, ConstraintLayout layoutContent,
      ConstraintLayout layoutCreating, DialogLoadingAdBinding layoutLoading,
      ConstraintLayout layoutNextTemplate, View layoutSheetTransition,
      ConstraintLayout layoutSuccessAnim, ConstraintLayout layoutWaitingSetting,
      CircularProgressIndicator loadingLayoutContent, CircularProgressIndicator loadingView,
      AppCompatTextView nameSong, ProgressBar progressBarTimeRingDetail,
      ConstraintLayout rootProcess, AppCompatTextView startTime,
      AppCompatTextView titleWaitingContent, AppCompatTextView tvNextBadge,
      AppCompatTextView tvNextSubtitle, AppCompatTextView tvNextTitle, AppCompatTextView tvProcess,
      AppCompatTextView tvScrollExplore, AppCompatTextView tvTitle, AppCompatTextView tvTitleReady,
      AppCompatTextView txGenerating, View viewCenter, View viewNextTemplateOverlay) {
    // Must run before the assignments; the base records the root and sizes its listener slots from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.animCreating = animCreating;
    this.btnClose = btnClose;
    this.btnSetting = btnSetting;
    this.endTime = endTime;
    this.groupGuideScrollUp = groupGuideScrollUp;
    this.icPlayPause = icPlayPause;
    this.imageView = imageView;
    this.imgAnimSuccess = imgAnimSuccess;
    this.ivArrowUp = ivArrowUp;
    this.ivBackground = ivBackground;
    this.ivNextTemplatePreview = ivNextTemplatePreview;
    this.layoutContent = layoutContent;
    this.layoutCreating = layoutCreating;
    this.layoutLoading = layoutLoading;
    this.layoutNextTemplate = layoutNextTemplate;
    this.layoutSheetTransition = layoutSheetTransition;
    this.layoutSuccessAnim = layoutSuccessAnim;
    this.layoutWaitingSetting = layoutWaitingSetting;
    this.loadingLayoutContent = loadingLayoutContent;
    this.loadingView = loadingView;
    this.nameSong = nameSong;
    this.progressBarTimeRingDetail = progressBarTimeRingDetail;
    this.rootProcess = rootProcess;
    this.startTime = startTime;
    this.titleWaitingContent = titleWaitingContent;
    this.tvNextBadge = tvNextBadge;
    this.tvNextSubtitle = tvNextSubtitle;
    this.tvNextTitle = tvNextTitle;
    this.tvProcess = tvProcess;
    this.tvScrollExplore = tvScrollExplore;
    this.tvTitle = tvTitle;
    this.tvTitleReady = tvTitleReady;
    this.txGenerating = txGenerating;
    this.viewCenter = viewCenter;
    this.viewNextTemplateOverlay = viewNextTemplateOverlay;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * params and the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentAiProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_ai_process through DataBindingUtil and returns
    // the binding typed as this class.
    return ViewDataBinding.<FragmentAiProcessBinding>inflateInternal(inflater, R.layout.fragment_ai_process, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static FragmentAiProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with attachToRoot false leaves the new view detached.
    return ViewDataBinding.<FragmentAiProcessBinding>inflateInternal(inflater, R.layout.fragment_ai_process, null, false, component);
  }

  /**
   * Wraps a root of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentAiProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id chooses
    // which binding is created.
    return (FragmentAiProcessBinding)bind(component, view, R.layout.fragment_ai_process);
  }
}

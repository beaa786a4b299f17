/*
 * Typed handle over the views of layout_try_free_trial_ab. The abstract class keeps one final
 * reference per view and offers static entry points that either inflate the layout or wrap a view
 * that is already inflated. The plain bind and inflate overloads fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those hand the layout id to ViewDataBinding
 * and cast the result back. LayoutTryFreeTrialAbBindingImpl supplies the concrete constructor,
 * filling every field from the view array built by mapBindings.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class LayoutTryFreeTrialAbBinding extends ViewDataBinding {
  /**
   * Root of the layout: the Impl constructor fills it from slot 0 of the bindings array, while
   * every other field comes from a slot keyed by a view id.
   */
  @NonNull
  public final ConstraintLayout containerHomeTry;

  @NonNull
  public final ConstraintLayout containerTryFreeIap;

  @NonNull
  public final AppCompatImageView featureStar;

  @NonNull
  public final AppCompatImageView icTryFree;

  @NonNull
  public final AppCompatImageView icTryFree2;

  @NonNull
  public final AppCompatImageView icTryFree3;

  @NonNull
  public final AppCompatImageView iconCrowDetail;

  @NonNull
  public final CustomTextView tvDesYearTrialExplain;

  @NonNull
  public final CustomTextView tvTitleDetail;

  @NonNull
  public final CustomTextView tvTitleMore;

  @NonNull
  public final CustomTextView txtDuring;

  @NonNull
  public final CustomTextView txtEnjoy;

  @NonNull
  public final CustomTextView txtExperience;

  @NonNull
  public final CustomTextView txtPriorities;

  @NonNull
  public final CustomTextView txtRisk;

  @NonNull
  public final CustomTextView txtZero;

  /**
   * These two fields are typed only as View, so a caller needing a narrower type must cast; the
   * Impl fills them from slots 9 and 13.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * The Impl super call mirrors this argument order, and many arguments share a type, so swapping
   * two of the same type still compiles but silently binds the wrong view.
   */
  protected LayoutTryFreeTrialAbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerHomeTry, ConstraintLayout containerTryFreeIap,
      AppCompatImageView featureStar, AppCompatImageView icTryFree, AppCompatImageView icTryFree2,
      AppCompatImageView icTryFree3, AppCompatImageView iconCrowDetail,
      CustomTextView tvDesYearTrialExplain, CustomTextView tvTitleDetail,
      CustomTextView tvTitleMore, CustomTextView txtDuring, CustomTextView txtEnjoy,
      CustomTextView txtExperience, CustomTextView txtPriorities, CustomTextView txtRisk,
      CustomTextView txtZero, View view, View view1) {
    // The local field count tells ViewDataBinding how many observable fields to track; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHomeTry = containerHomeTry;
    this.containerTryFreeIap = containerTryFreeIap;
    this.featureStar = featureStar;
    this.icTryFree = icTryFree;
    this.icTryFree2 = icTryFree2;
    this.icTryFree3 = icTryFree3;
    this.iconCrowDetail = iconCrowDetail;
    this.tvDesYearTrialExplain = tvDesYearTrialExplain;
    this.tvTitleDetail = tvTitleDetail;
    this.tvTitleMore = tvTitleMore;
    this.txtDuring = txtDuring;
    this.txtEnjoy = txtEnjoy;
    this.txtExperience = txtExperience;
    this.txtPriorities = txtPriorities;
    this.txtRisk = txtRisk;
    this.txtZero = txtZero;
    this.view = view;
    this.view1 = view1;
  }

  public static LayoutTryFreeTrialAbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTryFreeTrialAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTryFreeTrialAbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding class created for the view, and the cast
    // assumes it is this one.
    return (LayoutTryFreeTrialAbBinding)bind(component, view, R.layout.layout_try_free_trial_ab);
  }

  @Deprecated
  @NonNull
  public static LayoutTryFreeTrialAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutTryFreeTrialAbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_try_free_trial_ab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTryFreeTrialAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTryFreeTrialAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated root joins no hierarchy, so the
    // caller must attach the binding's root view itself.
    return (LayoutTryFreeTrialAbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_try_free_trial_ab, null, false, component);
  }
}

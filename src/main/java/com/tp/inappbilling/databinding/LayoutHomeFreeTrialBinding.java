/*
 * Gives typed access to the views of layout_home_free_trial, plus static factories for inflating
 * it or binding a tree that already exists. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.layout_home_free_trial. The protected constructor only stores the
 * sixteen views it receives, and a subclass such as LayoutHomeFreeTrialBindingImpl supplies them.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

/**
 * View holder for layout R.layout.layout_home_free_trial with sixteen final, non-null view fields. containerHomeTry is
 * the layout's root view.
 */
public abstract class LayoutHomeFreeTrialBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerHomeTry;

  @NonNull
  public final ConstraintLayout containerTryFreeIap;

  @NonNull
  public final AppCompatImageView iconCrowDetail;

  /**
   * layoutContent1 has the platform LinearLayout type, while layoutTop has LinearLayoutCompat.
   * Each declared type has to match the view the layout actually creates, because the subclass
   * casts to it.
   */
  @NonNull
  public final LinearLayout layoutContent1;

  @NonNull
  public final ConstraintLayout layoutLock;

  @NonNull
  public final ConstraintLayout layoutNotify;

  @NonNull
  public final ConstraintLayout layoutStar;

  @NonNull
  public final LinearLayoutCompat layoutTop;

  @NonNull
  public final CustomTextView tvContent1;

  @NonNull
  public final CustomTextView tvContent2;

  @NonNull
  public final CustomTextView tvDayOne;

  @NonNull
  public final CustomTextView tvDayThree;

  @NonNull
  public final CustomTextView tvDayTwo;

  @NonNull
  public final CustomTextView tvDesYearTrial;

  @NonNull
  public final CustomTextView tvTitle2;

  @NonNull
  public final CustomTextView tvTitleDetail;

  /**
   * Arguments are in alphabetical field order, so tvDayThree comes before tvDayTwo. Eight
   * parameters are CustomTextView and four are ConstraintLayout, so a misordered call still
   * compiles and stores the wrong views.
   */
  protected LayoutHomeFreeTrialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerHomeTry, ConstraintLayout containerTryFreeIap,
      AppCompatImageView iconCrowDetail, LinearLayout layoutContent1, ConstraintLayout layoutLock,
      ConstraintLayout layoutNotify, ConstraintLayout layoutStar, LinearLayoutCompat layoutTop,
      CustomTextView tvContent1, CustomTextView tvContent2, CustomTextView tvDayOne,
      CustomTextView tvDayThree, CustomTextView tvDayTwo, CustomTextView tvDesYearTrial,
      CustomTextView tvTitle2, CustomTextView tvTitleDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHomeTry = containerHomeTry;
    this.containerTryFreeIap = containerTryFreeIap;
    this.iconCrowDetail = iconCrowDetail;
    this.layoutContent1 = layoutContent1;
    this.layoutLock = layoutLock;
    this.layoutNotify = layoutNotify;
    this.layoutStar = layoutStar;
    this.layoutTop = layoutTop;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvDayOne = tvDayOne;
    this.tvDayThree = tvDayThree;
    this.tvDayTwo = tvDayTwo;
    this.tvDesYearTrial = tvDesYearTrial;
    this.tvTitle2 = tvTitle2;
    this.tvTitleDetail = tvTitleDetail;
  }

  /**
   * Passes the default component, which is null unless one was installed with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static LayoutHomeFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies layout parameters for the top view; attachToRoot true also adds
   * the tree to it.
   */
  @Deprecated
  @NonNull
  public static LayoutHomeFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeFreeTrialBinding>inflateInternal(inflater, R.layout.layout_home_free_trial, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attach false, the returned root is detached and its declared layout
   * parameters have no parent to apply to yet.
   */
  @Deprecated
  @NonNull
  public static LayoutHomeFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeFreeTrialBinding>inflateInternal(inflater, R.layout.layout_home_free_trial, null, false, component);
  }

  public static LayoutHomeFreeTrialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a tree inflated from layout_home_free_trial.
   */
  @Deprecated
  public static LayoutHomeFreeTrialBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeFreeTrialBinding)bind(component, view, R.layout.layout_home_free_trial);
  }
}

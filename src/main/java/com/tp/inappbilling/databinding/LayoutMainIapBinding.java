/*
 * Declares typed references to the views of R.layout.layout_main_iap and the static factories that
 * produce them. Every bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id, and casts the result to this type.
 * Overloads without a component argument fill it from DataBindingUtil.getDefaultComponent().
 * LayoutMainIapBindingImpl supplies the views through the protected constructor, casting each slot
 * of its mapped array.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

/**
 * Typed holder for the views of layout R.layout.layout_main_iap. Each field is final and is set once, in the
 * constructor, from LayoutMainIapBindingImpl's casts.
 */
public abstract class LayoutMainIapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerMainIap;

  /**
   * A ConstraintLayout Group, so its visibility is applied to every view it references rather than
   * to a view of its own.
   */
  @NonNull
  public final Group gvYearTrial;

  @NonNull
  public final AppCompatImageView iconCrowIap;

  @NonNull
  public final AppCompatImageView iconRemove;

  @NonNull
  public final AppCompatImageView iconRequest;

  @NonNull
  public final AppCompatImageView iconUnlock;

  @NonNull
  public final AppCompatImageView iconUpdate;

  @NonNull
  public final LinearLayout layoutFeature;

  @NonNull
  public final ConstraintLayout layoutPack;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout subMonth;

  @NonNull
  public final ConstraintLayout subWeek;

  @NonNull
  public final ConstraintLayout subYear;

  @NonNull
  public final ConstraintLayout subYearSale;

  @NonNull
  public final ConstraintLayout subYearTrial;

  @NonNull
  public final CustomTextView textProPlan;

  @NonNull
  public final CustomTextView textSaveYearSale;

  @NonNull
  public final CustomTextView textSubTypeYear;

  @NonNull
  public final CustomTextView textSubTypeYearSale;

  @NonNull
  public final CustomTextView textTitle;

  @NonNull
  public final CustomTextView tvCancelAnytime;

  @NonNull
  public final CustomTextView tvExtraSession;

  @NonNull
  public final CustomTextView tvExtraSessionMonth;

  @NonNull
  public final CustomTextView tvFreeDayPack;

  @NonNull
  public final CustomTextView tvPriceYearTrial;

  @NonNull
  public final CustomTextView tvSubDayYearTrial;

  @NonNull
  public final CustomTextView tvSubTypeYearTrial;

  /**
   * A plain TextView, unlike the other text fields, which are CustomTextView. Code that needs
   * CustomTextView behavior cannot use this field.
   */
  @NonNull
  public final TextView tvTitleChoose;

  @NonNull
  public final CustomTextView txtPriceMonth;

  @NonNull
  public final CustomTextView txtPriceWeek;

  @NonNull
  public final CustomTextView txtPriceYear;

  @NonNull
  public final CustomTextView txtPriceYearSale;

  @NonNull
  public final CustomTextView txtSubPriceMonth;

  @NonNull
  public final CustomTextView txtSubPriceWeek;

  @NonNull
  public final CustomTextView txtSubPriceYear;

  @NonNull
  public final CustomTextView txtSubPriceYearSale;

  @NonNull
  public final CustomTextView txtSubTypeMonth;

  @NonNull
  public final CustomTextView txtSubTypeWeek;

  @NonNull
  public final ConstraintLayout viewContainerChoosePackVip;

  /**
   * Typed only as View; callers needing a specific widget must cast it themselves.
   */
  @NonNull
  public final View viewTopSubMonth;

  @NonNull
  public final View viewTopSubYear;

  @NonNull
  public final View viewTopSubYearSale;

  @NonNull
  public final View viewTopSubYearTrial;

  /**
   * Parameter order must match the argument order in LayoutMainIapBindingImpl. Many parameters
   * share a type, so swapping two of them still compiles but silently assigns the wrong view. For
   * example, textSaveYearSale and textSubTypeYear are both CustomTextView, filled from slots 36
   * and 27.
   */
  protected LayoutMainIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerMainIap, Group gvYearTrial, AppCompatImageView iconCrowIap,
      AppCompatImageView iconRemove, AppCompatImageView iconRequest, AppCompatImageView iconUnlock,
      AppCompatImageView iconUpdate, LinearLayout layoutFeature, ConstraintLayout layoutPack,
      ConstraintLayout layoutTop, ConstraintLayout subMonth, ConstraintLayout subWeek,
      ConstraintLayout subYear, ConstraintLayout subYearSale, ConstraintLayout subYearTrial,
      CustomTextView textProPlan, CustomTextView textSaveYearSale, CustomTextView textSubTypeYear,
      CustomTextView textSubTypeYearSale, CustomTextView textTitle, CustomTextView tvCancelAnytime,
      CustomTextView tvExtraSession, CustomTextView tvExtraSessionMonth,
      CustomTextView tvFreeDayPack, CustomTextView tvPriceYearTrial,
      CustomTextView tvSubDayYearTrial, CustomTextView tvSubTypeYearTrial, TextView tvTitleChoose,
      CustomTextView txtPriceMonth, CustomTextView txtPriceWeek, CustomTextView txtPriceYear,
      CustomTextView txtPriceYearSale, CustomTextView txtSubPriceMonth,
      CustomTextView txtSubPriceWeek, CustomTextView txtSubPriceYear,
      CustomTextView txtSubPriceYearSale, CustomTextView txtSubTypeMonth,
      CustomTextView txtSubTypeWeek, ConstraintLayout viewContainerChoosePackVip,
      View viewTopSubMonth, View viewTopSubYear, View viewTopSubYearSale,
      View viewTopSubYearTrial) {
    // LayoutMainIapBindingImpl passes 0 here, so no observable local fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMainIap = containerMainIap;
    this.gvYearTrial = gvYearTrial;
    this.iconCrowIap = iconCrowIap;
    this.iconRemove = iconRemove;
    this.iconRequest = iconRequest;
    this.iconUnlock = iconUnlock;
    this.iconUpdate = iconUpdate;
    this.layoutFeature = layoutFeature;
    this.layoutPack = layoutPack;
    this.layoutTop = layoutTop;
    this.subMonth = subMonth;
    this.subWeek = subWeek;
    this.subYear = subYear;
    this.subYearSale = subYearSale;
    this.subYearTrial = subYearTrial;
    this.textProPlan = textProPlan;
    this.textSaveYearSale = textSaveYearSale;
    this.textSubTypeYear = textSubTypeYear;
    this.textSubTypeYearSale = textSubTypeYearSale;
    this.textTitle = textTitle;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvExtraSession = tvExtraSession;
    this.tvExtraSessionMonth = tvExtraSessionMonth;
    this.tvFreeDayPack = tvFreeDayPack;
    this.tvPriceYearTrial = tvPriceYearTrial;
    this.tvSubDayYearTrial = tvSubDayYearTrial;
    this.tvSubTypeYearTrial = tvSubTypeYearTrial;
    this.tvTitleChoose = tvTitleChoose;
    this.txtPriceMonth = txtPriceMonth;
    this.txtPriceWeek = txtPriceWeek;
    this.txtPriceYear = txtPriceYear;
    this.txtPriceYearSale = txtPriceYearSale;
    this.txtSubPriceMonth = txtSubPriceMonth;
    this.txtSubPriceWeek = txtSubPriceWeek;
    this.txtSubPriceYear = txtSubPriceYear;
    this.txtSubPriceYearSale = txtSubPriceYearSale;
    this.txtSubTypeMonth = txtSubTypeMonth;
    this.txtSubTypeWeek = txtSubTypeWeek;
    this.viewContainerChoosePackVip = viewContainerChoosePackVip;
    this.viewTopSubMonth = viewTopSubMonth;
    this.viewTopSubYear = viewTopSubYear;
    this.viewTopSubYearSale = viewTopSubYearSale;
    this.viewTopSubYearTrial = viewTopSubYearTrial;
  }

  /**
   * Uses DataBindingUtil's default component, so callers need not pass one. The view must come
   * from R.layout.layout_main_iap.
   */
  public static LayoutMainIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated view. attachToRoot decides whether the view
   * is also added to root, and it needs a non-null root to have any effect.
   */
  @NonNull
  public static LayoutMainIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the deprecated four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here is what ties the view to this binding. The cast assumes the returned
   * binding is a LayoutMainIapBinding.
   */
  @Deprecated
  public static LayoutMainIapBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMainIapBinding)bind(component, view, R.layout.layout_main_iap);
  }

  /**
   * component may be null, as the annotation allows.
   */
  @Deprecated
  @NonNull
  public static LayoutMainIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the two-argument variant, always with R.layout.layout_main_iap.
    return (LayoutMainIapBinding)ViewDataBinding.<LayoutMainIapBinding>inflateInternal(inflater, R.layout.layout_main_iap, root, attachToRoot, component);
  }

  /**
   * Shortest form: no parent and no component argument.
   */
  @NonNull
  public static LayoutMainIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view unattached. The caller must add
    // it to a container, and no parent layout parameters are applied.
    return (LayoutMainIapBinding)ViewDataBinding.<LayoutMainIapBinding>inflateInternal(inflater, R.layout.layout_main_iap, null, false, component);
  }
}

/*
 * Holds the views of the main purchase layout R.layout.layout_main_iap_ab as final typed fields
 * and offers static bind and inflate factories for that layout. Each factory without a component
 * argument delegates to a deprecated overload with DataBindingUtil.getDefaultComponent(). That
 * overload calls bind or inflateInternal with this fixed layout id and casts the result to this
 * type. The protected constructor receives every view already resolved and only assigns them, so a
 * subclass must look up the views and pass them in parameter order. Compared with
 * LayoutIapContentVipBinding, this layout has the same five plan containers but different types
 * and extra fields, so code serving both screens must handle each binding separately.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;
import com.tp.inappbilling.ui.custome.CustomTextView;
import com.tp.inappbilling.utils.BlackFridayGradientTextView;

/**
 * Typed holder for the views of layout R.layout.layout_main_iap_ab. Each field is final and assigned once in the
 * constructor, so references taken from it stay valid for the binding's lifetime.
 */
public abstract class LayoutMainIapAbBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerMainIap;

  @NonNull
  public final AppCompatImageView featureStar;

  @NonNull
  public final AppCompatImageView iconCrowIap;

  @NonNull
  public final AppCompatImageView iconRemove;

  @NonNull
  public final AppCompatImageView iconUnlock;

  @NonNull
  public final AppCompatImageView iconUpdate;

  @NonNull
  public final LinearLayout layoutFeature;

  /**
   * Typed as LinearLayout here, while LayoutIapContentVipBinding types its layoutPack as
   * ConstraintLayout; the two are common only as ViewGroup.
   */
  @NonNull
  public final LinearLayout layoutPack;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * The sub* containers have the same names and ConstraintLayout type as in
   * LayoutIapContentVipBinding, but the classes share no interface, so shared handling must take
   * the views rather than the binding.
   */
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

  /**
   * The year labels are named textSubType*, while the week and month labels use txtSubType*;
   * LayoutIapContentVipBinding follows the same split, so a name pattern cannot pick all five.
   */
  @NonNull
  public final CustomTextView textSubTypeYear;

  @NonNull
  public final CustomTextView textSubTypeYearSale;

  @NonNull
  public final CustomTextView textTitle;

  @NonNull
  public final CustomTextView tvDesYearTrial;

  /**
   * On this screen the price views are BlackFridayGradientTextView, while their txtSubPrice counterparts
   * stay CustomTextView. LayoutIapContentVipBinding uses CustomTextView for its prices, so code
   * that fills prices on both screens cannot assume a single view class.
   */
  @NonNull
  public final BlackFridayGradientTextView tvPriceYearTrial;

  @NonNull
  public final CustomTextView tvSaveTrial;

  /**
   * LayoutIapContentVipBinding names its field textSaveYearSale, so this field name differs
   * between the two screens.
   */
  @NonNull
  public final CustomTextView tvSaveYearSale;

  @NonNull
  public final CustomTextView tvTitleMore;

  @NonNull
  public final CustomTextView tvTitleYearTrial;

  @NonNull
  public final BlackFridayGradientTextView txtPriceMonth;

  @NonNull
  public final BlackFridayGradientTextView txtPriceWeek;

  @NonNull
  public final BlackFridayGradientTextView txtPriceYear;

  @NonNull
  public final BlackFridayGradientTextView txtPriceYearSale;

  /**
   * Each of the five plans has a txtSubPrice* view here, and LayoutIapContentVipBinding has no
   * such fields, so code that fills them must know which binding it holds.
   */
  @NonNull
  public final CustomTextView txtSubPriceMonth;

  @NonNull
  public final CustomTextView txtSubPriceWeek;

  @NonNull
  public final CustomTextView txtSubPriceYear;

  @NonNull
  public final CustomTextView txtSubPriceYearSale;

  @NonNull
  public final CustomTextView txtSubPriceYearTrial;

  @NonNull
  public final CustomTextView txtSubTypeMonth;

  @NonNull
  public final CustomTextView txtSubTypeWeek;

  @NonNull
  public final ConstraintLayout viewContainerChoosePackVip;

  /**
   * Parameters follow the field declaration order; a subclass passes views by position, and many
   * share CustomTextView or ConstraintLayout, so a misordered argument compiles but binds the
   * wrong view.
   */
  protected LayoutMainIapAbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerMainIap, AppCompatImageView featureStar,
      AppCompatImageView iconCrowIap, AppCompatImageView iconRemove, AppCompatImageView iconUnlock,
      AppCompatImageView iconUpdate, LinearLayout layoutFeature, LinearLayout layoutPack,
      ConstraintLayout layoutTop, ConstraintLayout subMonth, ConstraintLayout subWeek,
      ConstraintLayout subYear, ConstraintLayout subYearSale, ConstraintLayout subYearTrial,
      CustomTextView textProPlan, CustomTextView textSubTypeYear,
      CustomTextView textSubTypeYearSale, CustomTextView textTitle,
      CustomTextView tvDesYearTrial, BlackFridayGradientTextView tvPriceYearTrial,
      CustomTextView tvSaveTrial, CustomTextView tvSaveYearSale, CustomTextView tvTitleMore,
      CustomTextView tvTitleYearTrial, BlackFridayGradientTextView txtPriceMonth,
      BlackFridayGradientTextView txtPriceWeek, BlackFridayGradientTextView txtPriceYear,
      BlackFridayGradientTextView txtPriceYearSale, CustomTextView txtSubPriceMonth,
      CustomTextView txtSubPriceWeek, CustomTextView txtSubPriceYear,
      CustomTextView txtSubPriceYearSale, CustomTextView txtSubPriceYearTrial,
      CustomTextView txtSubTypeMonth, CustomTextView txtSubTypeWeek,
      ConstraintLayout viewContainerChoosePackVip) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMainIap = containerMainIap;
    this.featureStar = featureStar;
    this.iconCrowIap = iconCrowIap;
    this.iconRemove = iconRemove;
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
    this.textSubTypeYear = textSubTypeYear;
    this.textSubTypeYearSale = textSubTypeYearSale;
    this.textTitle = textTitle;
    this.tvDesYearTrial = tvDesYearTrial;
    this.tvPriceYearTrial = tvPriceYearTrial;
    this.tvSaveTrial = tvSaveTrial;
    this.tvSaveYearSale = tvSaveYearSale;
    this.tvTitleMore = tvTitleMore;
    this.tvTitleYearTrial = tvTitleYearTrial;
    this.txtPriceMonth = txtPriceMonth;
    this.txtPriceWeek = txtPriceWeek;
    this.txtPriceYear = txtPriceYear;
    this.txtPriceYearSale = txtPriceYearSale;
    this.txtSubPriceMonth = txtSubPriceMonth;
    this.txtSubPriceWeek = txtSubPriceWeek;
    this.txtSubPriceYear = txtSubPriceYear;
    this.txtSubPriceYearSale = txtSubPriceYearSale;
    this.txtSubPriceYearTrial = txtSubPriceYearTrial;
    this.txtSubTypeMonth = txtSubTypeMonth;
    this.txtSubTypeWeek = txtSubTypeWeek;
    this.viewContainerChoosePackVip = viewContainerChoosePackVip;
  }

  /**
   * Binds with the default component. The view must be the root of layout R.layout.layout_main_iap_ab.
   */
  public static LayoutMainIapAbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, parent only supplies layout params and the returned root stays
   * detached.
   */
  @NonNull
  public static LayoutMainIapAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainIapAbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view belonging to R.layout.layout_main_iap_ab. A view inflated from another layout
    // will not yield this type.
    return (LayoutMainIapAbBinding)bind(component, view, R.layout.layout_main_iap_ab);
  }

  /**
   * Passing the fixed layout id makes inflateInternal create the binding for layout_main_iap_ab,
   * which is what lets the cast succeed.
   */
  @Deprecated
  @NonNull
  public static LayoutMainIapAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (LayoutMainIapAbBinding)inflateInternal(inflater, R.layout.layout_main_iap_ab, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutMainIapAbBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflate(inflater, component), which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainIapAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout params are not resolved until the caller adds the
    // view to a container.
    return (LayoutMainIapAbBinding)inflateInternal(inflater, R.layout.layout_main_iap_ab, null, false, component);
  }
}

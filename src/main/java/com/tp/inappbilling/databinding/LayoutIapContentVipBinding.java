/*
 * Holds the views of the VIP content purchase layout as final typed fields and offers static
 * factories that either inflate R.layout.layout_iap_content_vip or attach to a root already
 * inflated from it. Each factory without a component argument forwards to its deprecated overload,
 * passing DataBindingUtil.getDefaultComponent(). That overload calls ViewDataBinding.bind or
 * inflateInternal with this fixed layout id and casts the result. The constructor only stores
 * views that have already been resolved, so the view lookup happens in
 * LayoutIapContentVipBindingImpl, which passes them in. No variables or observable fields are
 * declared here, so the binding carries views and nothing else.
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

/**
 * Typed holder for the views of layout R.layout.layout_iap_content_vip. Each field is assigned once in the constructor
 * and never reassigned, so a reference taken from it stays valid for the life of this binding.
 */
public abstract class LayoutIapContentVipBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0 of the mapped view array, the one slot not listed in its
   * id table, and clears its tag there.
   */
  @NonNull
  public final ConstraintLayout containerContentVip;

  @NonNull
  public final CustomTextView desContentVip;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutFeatureAb;

  /**
   * Typed as ConstraintLayout here, while LayoutMainIapAbBinding types its layoutPack as
   * LinearLayout, so code shared by both screens can only treat it as a ViewGroup.
   */
  @NonNull
  public final ConstraintLayout layoutPack;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * The five sub* containers have the same names and type in LayoutMainIapAbBinding, but the two
   * classes share no interface, so shared code must take these views rather than the binding.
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
  public final CustomTextView textFree;

  @NonNull
  public final CustomTextView textSaveYearSale;

  @NonNull
  public final CustomTextView textSubTypeYear;

  @NonNull
  public final CustomTextView textSubTypeYearSale;

  @NonNull
  public final CustomTextView titleContentVip;

  @NonNull
  public final CustomTextView tv1;

  @NonNull
  public final CustomTextView tv2;

  @NonNull
  public final CustomTextView tv3;

  @NonNull
  public final CustomTextView tv4;

  @NonNull
  public final CustomTextView tv5;

  @NonNull
  public final CustomTextView tv6;

  @NonNull
  public final CustomTextView tvHotPrice;

  @NonNull
  public final CustomTextView tvPriceYearTrial;

  @NonNull
  public final CustomTextView tvSubDayYearTrial;

  @NonNull
  public final CustomTextView txtPriceMonth;

  @NonNull
  public final CustomTextView txtPriceWeek;

  @NonNull
  public final CustomTextView txtPriceYear;

  @NonNull
  public final CustomTextView txtPriceYearSale;

  @NonNull
  public final CustomTextView txtSubTypeMonth;

  @NonNull
  public final CustomTextView txtSubTypeWeek;

  /**
   * The subclass passes views by position, and most share CustomTextView or ConstraintLayout, so a
   * reordered or inserted parameter still compiles but puts views into the wrong fields unless the
   * super call is changed to match.
   */
  protected LayoutIapContentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerContentVip, CustomTextView desContentVip, AppCompatImageView image1,
      AppCompatImageView image2, AppCompatImageView image3, LinearLayout layoutDescription,
      LinearLayout layoutFeatureAb, ConstraintLayout layoutPack, ConstraintLayout layoutTop,
      ConstraintLayout subMonth, ConstraintLayout subWeek, ConstraintLayout subYear,
      ConstraintLayout subYearSale, ConstraintLayout subYearTrial, CustomTextView textFree,
      CustomTextView textSaveYearSale, CustomTextView textSubTypeYear,
      CustomTextView textSubTypeYearSale, CustomTextView titleContentVip, CustomTextView tv1,
      CustomTextView tv2, CustomTextView tv3, CustomTextView tv4, CustomTextView tv5,
      CustomTextView tv6, CustomTextView tvHotPrice, CustomTextView tvPriceYearTrial,
      CustomTextView tvSubDayYearTrial, CustomTextView txtPriceMonth, CustomTextView txtPriceWeek,
      CustomTextView txtPriceYear, CustomTextView txtPriceYearSale, CustomTextView txtSubTypeMonth,
      CustomTextView txtSubTypeWeek) {
    // _localFieldCount is how many observable fields the base class tracks for change callbacks;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerContentVip = containerContentVip;
    this.desContentVip = desContentVip;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.layoutDescription = layoutDescription;
    this.layoutFeatureAb = layoutFeatureAb;
    this.layoutPack = layoutPack;
    this.layoutTop = layoutTop;
    this.subMonth = subMonth;
    this.subWeek = subWeek;
    this.subYear = subYear;
    this.subYearSale = subYearSale;
    this.subYearTrial = subYearTrial;
    this.textFree = textFree;
    this.textSaveYearSale = textSaveYearSale;
    this.textSubTypeYear = textSubTypeYear;
    this.textSubTypeYearSale = textSubTypeYearSale;
    this.titleContentVip = titleContentVip;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvHotPrice = tvHotPrice;
    this.tvPriceYearTrial = tvPriceYearTrial;
    this.tvSubDayYearTrial = tvSubDayYearTrial;
    this.txtPriceMonth = txtPriceMonth;
    this.txtPriceWeek = txtPriceWeek;
    this.txtPriceYear = txtPriceYear;
    this.txtPriceYearSale = txtPriceYearSale;
    this.txtSubTypeMonth = txtSubTypeMonth;
    this.txtSubTypeWeek = txtSubTypeWeek;
  }

  /**
   * Binds with the default component. The view must be the root of layout R.layout.layout_iap_content_vip.
   */
  public static LayoutIapContentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, parent only supplies layout params and the returned root stays
   * detached.
   */
  @NonNull
  public static LayoutIapContentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIapContentVipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view belonging to R.layout.layout_iap_content_vip. A view inflated from another layout
    // will not yield this type.
    return (LayoutIapContentVipBinding)bind(component, view, R.layout.layout_iap_content_vip);
  }

  /**
   * Giving inflateInternal the fixed layout id makes it create the binding for
   * layout_iap_content_vip, which is why the cast holds.
   */
  @Deprecated
  @NonNull
  public static LayoutIapContentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (LayoutIapContentVipBinding)inflateInternal(inflater, R.layout.layout_iap_content_vip, parent, attachToParent, component);
  }

  /**
   * Delegates through inflate(inflater, component), which uses a null parent and no attachment.
   */
  @NonNull
  public static LayoutIapContentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIapContentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater cannot resolve the root's XML layout params until the
    // caller adds the view to a container.
    return (LayoutIapContentVipBinding)inflateInternal(inflater, R.layout.layout_iap_content_vip, null, false, component);
  }
}

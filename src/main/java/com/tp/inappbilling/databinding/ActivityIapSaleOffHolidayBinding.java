/*
 * Declares the view holder for the holiday sale screen layout and the static ways to get one.
 * Inflate overloads without a component argument fetch DataBindingUtil's default component and
 * pass it to the deprecated overloads. Those call inflateInternal with
 * R.layout.activity_iap_sale_off_holiday, and bind works the same way through
 * ViewDataBinding.bind. A subclass looks up the views and passes each one to the constructor. The
 * constructor stores them in final fields that never change for the life of the binding.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;

/**
 * Abstract binding for layout R.layout.activity_iap_sale_off_holiday. It exposes 25 views from that layout as final fields,
 * and a subclass fills them.
 */
public abstract class ActivityIapSaleOffHolidayBinding extends ViewDataBinding {
  /**
   * A field marked NonNull is always passed a view found by id in R.layout.activity_iap_sale_off_holiday.
   */
  @NonNull
  public final AppCompatTextView btnGoVip;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGiftBox;

  @NonNull
  public final AppCompatImageView ivTopGiftBox;

  /**
   * layoutCountdown and layoutCountdownBoxes share a prefix but have different types,
   * ConstraintLayout and LinearLayout. If either tag changes in the layout, its type here must
   * change too.
   */
  @NonNull
  public final ConstraintLayout layoutCountdown;

  @NonNull
  public final LinearLayout layoutCountdownBoxes;

  @NonNull
  public final ConstraintLayout layoutGiftBoxContainer;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * layoutHeader, layoutHeroCard and layoutHeroOldPrice are typed as LinearLayout, so the layout
   * must use that class (or a subclass) for those ids.
   */
  @NonNull
  public final LinearLayout layoutHeroCard;

  @NonNull
  public final LinearLayout layoutHeroOldPrice;

  @NonNull
  public final ConstraintLayout layoutPriceSaleOff;

  @NonNull
  public final AppCompatTextView tagHeroSave;

  @NonNull
  public final AppCompatTextView tagSave;

  @NonNull
  public final AppCompatTextView tvHeroPrice;

  @NonNull
  public final AppCompatTextView tvHeroPriceOld;

  @NonNull
  public final AppCompatTextView tvHeroTitle;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvPerWeek;

  @NonNull
  public final AppCompatTextView tvPerYear;

  @NonNull
  public final AppCompatTextView tvPriceYear;

  @NonNull
  public final AppCompatTextView tvPriceYearSale;

  @NonNull
  public final AppCompatTextView tvRenewPriceYear;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvTermOfUse;

  @NonNull
  public final AppCompatTextView tvYearly;

  /**
   * Each view goes into the field of the same name, in this exact order. Most parameters share the
   * type AppCompatTextView, so swapping two still compiles but wires the wrong view.
   * _localFieldCount tells the superclass how many observable slots to keep.
   */
  protected ActivityIapSaleOffHolidayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnGoVip, AppCompatImageView ivBackground,
      AppCompatImageView ivClose, AppCompatImageView ivGiftBox,
      AppCompatImageView ivTopGiftBox, ConstraintLayout layoutCountdown,
      LinearLayout layoutCountdownBoxes, ConstraintLayout layoutGiftBoxContainer,
      LinearLayout layoutHeader, LinearLayout layoutHeroCard, LinearLayout layoutHeroOldPrice,
      ConstraintLayout layoutPriceSaleOff, AppCompatTextView tagHeroSave,
      AppCompatTextView tagSave, AppCompatTextView tvHeroPrice,
      AppCompatTextView tvHeroPriceOld, AppCompatTextView tvHeroTitle, AppCompatTextView tvMinutes,
      AppCompatTextView tvPerWeek, AppCompatTextView tvPerYear, AppCompatTextView tvPriceYear,
      AppCompatTextView tvPriceYearSale, AppCompatTextView tvRenewPriceYear,
      AppCompatTextView tvSeconds, AppCompatTextView tvTermOfUse, AppCompatTextView tvYearly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoVip = btnGoVip;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivGiftBox = ivGiftBox;
    this.ivTopGiftBox = ivTopGiftBox;
    this.layoutCountdown = layoutCountdown;
    this.layoutCountdownBoxes = layoutCountdownBoxes;
    this.layoutGiftBoxContainer = layoutGiftBoxContainer;
    this.layoutHeader = layoutHeader;
    this.layoutHeroCard = layoutHeroCard;
    this.layoutHeroOldPrice = layoutHeroOldPrice;
    this.layoutPriceSaleOff = layoutPriceSaleOff;
    this.tagHeroSave = tagHeroSave;
    this.tagSave = tagSave;
    this.tvHeroPrice = tvHeroPrice;
    this.tvHeroPriceOld = tvHeroPriceOld;
    this.tvHeroTitle = tvHeroTitle;
    this.tvMinutes = tvMinutes;
    this.tvPerWeek = tvPerWeek;
    this.tvPerYear = tvPerYear;
    this.tvPriceYear = tvPriceYear;
    this.tvPriceYearSale = tvPriceYearSale;
    this.tvRenewPriceYear = tvRenewPriceYear;
    this.tvSeconds = tvSeconds;
    this.tvTermOfUse = tvTermOfUse;
    this.tvYearly = tvYearly;
  }

  @NonNull
  public static ActivityIapSaleOffHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapSaleOffHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_iap_sale_off_holiday must be the layout this type belongs to. If a binding of another class comes
    // back, the cast fails at the call site.
    return ViewDataBinding.<ActivityIapSaleOffHolidayBinding>inflateInternal(inflater, R.layout.activity_iap_sale_off_holiday, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIapSaleOffHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached and the parent's layout parameters
    // are not applied to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapSaleOffHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attachToRoot means the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ActivityIapSaleOffHolidayBinding>inflateInternal(inflater, R.layout.activity_iap_sale_off_holiday, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from R.layout.activity_iap_sale_off_holiday.
   */
  public static ActivityIapSaleOffHolidayBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapSaleOffHolidayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the framework matched the view to this layout id and returned a binding of
    // this type.
    return (ActivityIapSaleOffHolidayBinding)bind(component, view, R.layout.activity_iap_sale_off_holiday);
  }
}

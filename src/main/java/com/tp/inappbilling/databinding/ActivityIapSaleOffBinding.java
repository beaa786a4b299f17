/*
 * Holds typed references to the views of the sale-off layout and offers static factories that
 * create or attach a binding for it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads hand
 * R.layout.activity_iap_sale_off to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * class is abstract, so instances come from a subclass such as ActivityIapSaleOffBindingImpl,
 * which looks up the views and passes them to the protected constructor.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tp.inappbilling.R;
import com.tp.inappbilling.ui.custome.CustomTextView;
import com.tp.inappbilling.utils.BlackFridayGradientTextView;
import com.tp.inappbilling.utils.BlackFridayGradientTextView2;

/**
 * View holder for layout R.layout.activity_iap_sale_off. Each final field is the view with the matching id, set once
 * in the constructor and never null.
 */
public abstract class ActivityIapSaleOffBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animGoVip;

  @NonNull
  public final BlackFridayGradientTextView btnGoVip;

  @NonNull
  public final ConstraintLayout containerContent;

  /**
   * A Guideline only gives other views in the ConstraintLayout a line to constrain against and
   * draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSaleOff;

  @NonNull
  public final CustomTextView tv1;

  @NonNull
  public final CustomTextView tvAutoRenew;

  @NonNull
  public final CustomTextView tvFlashSale;

  @NonNull
  public final CustomTextView tvMinutes;

  @NonNull
  public final CustomTextView tvPriceNew;

  @NonNull
  public final CustomTextView tvPriceOld;

  @NonNull
  public final AppCompatTextView tvSaleOne;

  @NonNull
  public final BlackFridayGradientTextView2 tvSaleTwo;

  @NonNull
  public final CustomTextView tvSeconds;

  @NonNull
  public final CustomTextView tvTermOfUse;

  @NonNull
  public final CustomTextView tvValueSale;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its set of watched
   * observable fields. The view arguments come in alphabetical field order, not layout order.
   * Eleven of them are CustomTextView, so a subclass that passes two of those in the wrong order
   * still compiles but stores the wrong views.
   */
  protected ActivityIapSaleOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animGoVip, BlackFridayGradientTextView btnGoVip, ConstraintLayout containerContent,
      Guideline guidelineTwo, AppCompatImageView ivBackground, AppCompatImageView ivClose,
      AppCompatImageView ivSaleOff, CustomTextView tv1, CustomTextView tvAutoRenew,
      CustomTextView tvFlashSale, CustomTextView tvMinutes, CustomTextView tvPriceNew,
      CustomTextView tvPriceOld, AppCompatTextView tvSaleOne, BlackFridayGradientTextView2 tvSaleTwo,
      CustomTextView tvSeconds, CustomTextView tvTermOfUse, CustomTextView tvValueSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animGoVip = animGoVip;
    this.btnGoVip = btnGoVip;
    this.containerContent = containerContent;
    this.guidelineTwo = guidelineTwo;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivSaleOff = ivSaleOff;
    this.tv1 = tv1;
    this.tvAutoRenew = tvAutoRenew;
    this.tvFlashSale = tvFlashSale;
    this.tvMinutes = tvMinutes;
    this.tvPriceNew = tvPriceNew;
    this.tvPriceOld = tvPriceOld;
    this.tvSaleOne = tvSaleOne;
    this.tvSaleTwo = tvSaleTwo;
    this.tvSeconds = tvSeconds;
    this.tvTermOfUse = tvTermOfUse;
    this.tvValueSale = tvValueSale;
  }

  /**
   * The default component is whatever was installed through DataBindingUtil.setDefaultComponent,
   * or null if none was.
   */
  @NonNull
  public static ActivityIapSaleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, LayoutInflater uses it to build layout parameters for the layout's top
   * view; attachToRoot true also adds the inflated tree to root.
   */
  @Deprecated
  @NonNull
  public static ActivityIapSaleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIapSaleOffBinding>inflateInternal(inflater, R.layout.activity_iap_sale_off, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and the caller must place it,
   * for example as activity content.
   */
  @NonNull
  public static ActivityIapSaleOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Because the parent is null and attach is false, layout parameters declared on the layout's top
   * view are not applied until the caller adds it to a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityIapSaleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIapSaleOffBinding>inflateInternal(inflater, R.layout.activity_iap_sale_off, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from R.layout.activity_iap_sale_off, because the result is cast to this
   * type.
   */
  public static ActivityIapSaleOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component default and the layout id follow the same path as the deprecated inflate
   * overloads, and the result is narrowed to this type by the cast.
   */
  @Deprecated
  public static ActivityIapSaleOffBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIapSaleOffBinding)bind(component, view, R.layout.activity_iap_sale_off);
  }
}

/*
 * Declares the typed view holder for the sale-off screen layout and the static entry points that
 * create it. Each inflate overload ends in inflateInternal with R.layout.activity_iap_sale_off_ab,
 * and each bind overload ends in ViewDataBinding.bind with the same layout id. The result comes
 * back as the general binding type and is cast to this class. The constructor only stores views
 * passed in by a subclass and does no lookup itself.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tp.inappbilling.R;
import com.tp.inappbilling.utils.BlackFridayGradientTextView2;

/**
 * Abstract binding for layout R.layout.activity_iap_sale_off_ab. Each field holds one view with an id in that layout, and
 * the subclass supplies all of them through the constructor.
 */
public abstract class ActivityIapSaleOffAbBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animGoVip;

  @NonNull
  public final AppCompatTextView btnGoVip;

  @NonNull
  public final ConstraintLayout containerContent;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing; it is kept here only
   * because it has an id in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutGoVip;

  @NonNull
  public final ConstraintLayout layoutSaleInfo;

  @NonNull
  public final LinearLayout layoutTvMinutes;

  @NonNull
  public final LinearLayout layoutTvSeconds;

  /**
   * tv1, tvSale and tvSaleOne are typed as BlackFridayGradientTextView2, so the layout must use
   * that class for those ids, or the subclass's cast fails.
   */
  @NonNull
  public final BlackFridayGradientTextView2 tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvAutoRenew;

  @NonNull
  public final AppCompatTextView tvFlashSale;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvPriceNew;

  @NonNull
  public final BlackFridayGradientTextView2 tvSale;

  @NonNull
  public final BlackFridayGradientTextView2 tvSaleOne;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvTermOfUse;

  @NonNull
  public final AppCompatTextView tvValueSale;

  @NonNull
  public final AppCompatTextView tvValueSale2;

  /**
   * Each view argument is stored in the field of the same name. Many share the type
   * AppCompatTextView, so swapping two of them still compiles but wires the wrong view.
   * _localFieldCount goes to the superclass as the number of observable slots.
   */
  protected ActivityIapSaleOffAbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animGoVip, AppCompatTextView btnGoVip,
      ConstraintLayout containerContent, Guideline guideline, Guideline guidelineTwo,
      AppCompatImageView ivBackground, AppCompatImageView ivClose,
      ConstraintLayout layoutGoVip, ConstraintLayout layoutSaleInfo,
      LinearLayout layoutTvMinutes, LinearLayout layoutTvSeconds, BlackFridayGradientTextView2 tv1,
      AppCompatTextView tv2, AppCompatTextView tvAutoRenew, AppCompatTextView tvFlashSale,
      AppCompatTextView tvMinutes, AppCompatTextView tvPriceNew, BlackFridayGradientTextView2 tvSale,
      BlackFridayGradientTextView2 tvSaleOne, AppCompatTextView tvSeconds, AppCompatTextView tvTermOfUse,
      AppCompatTextView tvValueSale, AppCompatTextView tvValueSale2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animGoVip = animGoVip;
    this.btnGoVip = btnGoVip;
    this.containerContent = containerContent;
    this.guideline = guideline;
    this.guidelineTwo = guidelineTwo;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.layoutGoVip = layoutGoVip;
    this.layoutSaleInfo = layoutSaleInfo;
    this.layoutTvMinutes = layoutTvMinutes;
    this.layoutTvSeconds = layoutTvSeconds;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAutoRenew = tvAutoRenew;
    this.tvFlashSale = tvFlashSale;
    this.tvMinutes = tvMinutes;
    this.tvPriceNew = tvPriceNew;
    this.tvSale = tvSale;
    this.tvSaleOne = tvSaleOne;
    this.tvSeconds = tvSeconds;
    this.tvTermOfUse = tvTermOfUse;
    this.tvValueSale = tvValueSale;
    this.tvValueSale2 = tvValueSale2;
  }

  @NonNull
  public static ActivityIapSaleOffAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapSaleOffAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; if root is null, there is no
    // parent to attach to.
    return ViewDataBinding.<ActivityIapSaleOffAbBinding>inflateInternal(inflater, R.layout.activity_iap_sale_off_ab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIapSaleOffAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapSaleOffAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller must add it
    // to a parent.
    return ViewDataBinding.<ActivityIapSaleOffAbBinding>inflateInternal(inflater, R.layout.activity_iap_sale_off_ab, null, false, component);
  }

  /**
   * The view must be the root of a view tree inflated from R.layout.activity_iap_sale_off_ab. A view from any other
   * layout cannot be bound as this type.
   */
  public static ActivityIapSaleOffAbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapSaleOffAbBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework match the view to this layout, and the general result is
    // cast back to this type.
    return (ActivityIapSaleOffAbBinding)bind(component, view, R.layout.activity_iap_sale_off_ab);
  }
}

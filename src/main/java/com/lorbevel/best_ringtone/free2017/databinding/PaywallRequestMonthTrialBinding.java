/*
 * Holds typed references to the views of the paywall_request_month_trial layout and offers static
 * ways to build them. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. Those overloads then reach
 * ViewDataBinding's inflateInternal or bind with R.layout.paywall_request_month_trial. The class
 * is abstract: a subclass finds the views and hands them to the protected constructor, which
 * stores each one in a final field that callers read directly.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class PaywallRequestMonthTrialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final AppCompatTextView desDay2;

  @NonNull
  public final AppCompatTextView desDay3;

  @NonNull
  public final AppCompatTextView desToday;

  @NonNull
  public final AppCompatImageView ivTryFreeIap;

  @NonNull
  public final LinearLayout layoutBenefits;

  @NonNull
  public final ConstraintLayout layoutPricingOffer;

  @NonNull
  public final AppCompatTextView titleDay2;

  @NonNull
  public final AppCompatTextView titleDay3;

  @NonNull
  public final AppCompatTextView titleToday;

  @NonNull
  public final AppCompatTextView tvNameSong;

  @NonNull
  public final AppCompatTextView tvNoChargeDesc;

  @NonNull
  public final AppCompatTextView tvOfferBasePriceDesc;

  @NonNull
  public final TextView tvOfferBasePriceRightValue;

  @NonNull
  public final AppCompatTextView tvOfferTrialMonthPrice;

  @NonNull
  public final AppCompatTextView tvPremiumTitle;

  @NonNull
  public final AppCompatTextView tvTermsPrivacy;

  /**
   * The arguments are positional and typed only by widget class, so a subclass must pass the views
   * in exactly this order. Many of them are AppCompatTextView, so swapping two would still compile
   * but would put the wrong view in a field.
   */
  protected PaywallRequestMonthTrialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBuy, AppCompatImageView btnClose, ConstraintLayout containerContent,
      AppCompatTextView desDay2, AppCompatTextView desDay3, AppCompatTextView desToday,
      AppCompatImageView ivTryFreeIap, LinearLayout layoutBenefits, ConstraintLayout layoutPricingOffer,
      AppCompatTextView titleDay2, AppCompatTextView titleDay3, AppCompatTextView titleToday,
      AppCompatTextView tvNameSong, AppCompatTextView tvNoChargeDesc, AppCompatTextView tvOfferBasePriceDesc,
      TextView tvOfferBasePriceRightValue, AppCompatTextView tvOfferTrialMonthPrice,
      AppCompatTextView tvPremiumTitle, AppCompatTextView tvTermsPrivacy) {
    // The base class gets the root view and the number of observed local fields before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.containerContent = containerContent;
    this.desDay2 = desDay2;
    this.desDay3 = desDay3;
    this.desToday = desToday;
    this.ivTryFreeIap = ivTryFreeIap;
    this.layoutBenefits = layoutBenefits;
    this.layoutPricingOffer = layoutPricingOffer;
    this.titleDay2 = titleDay2;
    this.titleDay3 = titleDay3;
    this.titleToday = titleToday;
    this.tvNameSong = tvNameSong;
    this.tvNoChargeDesc = tvNoChargeDesc;
    this.tvOfferBasePriceDesc = tvOfferBasePriceDesc;
    this.tvOfferBasePriceRightValue = tvOfferBasePriceRightValue;
    this.tvOfferTrialMonthPrice = tvOfferTrialMonthPrice;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvTermsPrivacy = tvTermsPrivacy;
  }

  public static PaywallRequestMonthTrialBinding bind(@NonNull View view) {
    // Uses the default binding component, so callers without a custom component need not supply
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaywallRequestMonthTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, and attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaywallRequestMonthTrialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is keyed by this layout id, and its result is cast to this binding type.
    return (PaywallRequestMonthTrialBinding)bind(component, view, R.layout.paywall_request_month_trial);
  }

  @Deprecated
  @NonNull
  public static PaywallRequestMonthTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id under root and binds it, and the type argument fixes the result type
    // without a cast.
    return ViewDataBinding.<PaywallRequestMonthTrialBinding>inflateInternal(inflater, R.layout.paywall_request_month_trial, root, attachToRoot, component);
  }

  @NonNull
  public static PaywallRequestMonthTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent that forwards to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaywallRequestMonthTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view without a parent, so layout parameters
    // a parent would supply are not applied and the caller must attach the view.
    return ViewDataBinding.<PaywallRequestMonthTrialBinding>inflateInternal(inflater, R.layout.paywall_request_month_trial, null, false, component);
  }
}

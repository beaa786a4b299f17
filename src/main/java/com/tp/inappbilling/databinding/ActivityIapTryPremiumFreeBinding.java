/*
 * Gives typed access to the views of the try-premium-free layout and builds or attaches its
 * binding through static factories. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_iap_try_premium_free. Each bind overload ends in the library's bind with
 * that layout id and casts the returned binding to this type. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated form that
 * takes one. A subclass supplies all thirty views through the protected constructor, which stores
 * them as given.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tp.inappbilling.R;
import com.tp.inappbilling.utils.BlackFridayGradientTextView;

/**
 * Typed access to the views of R.layout.activity_iap_try_premium_free. The layout must use LottieAnimationView for animGoVip,
 * BlackFridayGradientTextView for btnGoVip and Guideline for guidelineTwo, or the casts that fill these
 * fields fail.
 */
public abstract class ActivityIapTryPremiumFreeBinding extends ViewDataBinding {
  /**
   * Nothing in this class starts or stops the animation; the code that holds the binding controls
   * its playback.
   */
  @NonNull
  public final LottieAnimationView animGoVip;

  @NonNull
  public final BlackFridayGradientTextView btnGoVip;

  @NonNull
  public final ConstraintLayout containerTryFreeIap;

  @NonNull
  public final AppCompatImageView featureStar;

  /**
   * A Guideline positions other children of a ConstraintLayout and is not drawn. It is exposed so
   * code can move it, for example with setGuidelinePercent, and the constraints that refer to it
   * follow.
   */
  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final AppCompatImageView icTryFree;

  @NonNull
  public final AppCompatImageView icTryFree2;

  @NonNull
  public final AppCompatImageView icTryFree3;

  @NonNull
  public final AppCompatImageView iconCrowDetail;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutGoVip;

  @NonNull
  public final ConstraintLayout layoutRemind;

  @NonNull
  public final SwitchCompat switchShowRemind;

  @NonNull
  public final AppCompatTextView tvAutoRenew;

  @NonNull
  public final AppCompatTextView tvDesYearTrialExplain;

  @NonNull
  public final AppCompatTextView tvOfferNewUser;

  @NonNull
  public final AppCompatTextView tvRemind;

  @NonNull
  public final AppCompatTextView tvTermOfUse;

  @NonNull
  public final AppCompatTextView tvTitleDetail;

  @NonNull
  public final AppCompatTextView tvTitleMore;

  @NonNull
  public final AppCompatTextView txtDuring;

  @NonNull
  public final AppCompatTextView txtEnjoy;

  @NonNull
  public final AppCompatTextView txtExperience;

  @NonNull
  public final AppCompatTextView txtPriorities;

  @NonNull
  public final AppCompatTextView txtRisk;

  @NonNull
  public final AppCompatTextView txtZero;

  /**
   * view and view1 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final ConstraintLayout viewContainerIAP;

  /**
   * Parameters after the first three are the fields in name order, from animGoVip to
   * viewContainerIAP. Many share a type, so a swapped pair would still compile and fill the wrong
   * field, and a subclass must keep this order.
   */
  protected ActivityIapTryPremiumFreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animGoVip, BlackFridayGradientTextView btnGoVip,
      ConstraintLayout containerTryFreeIap, AppCompatImageView featureStar,
      Guideline guidelineTwo, AppCompatImageView icTryFree, AppCompatImageView icTryFree2,
      AppCompatImageView icTryFree3, AppCompatImageView iconCrowDetail,
      AppCompatImageView ivBackground, AppCompatImageView ivClose, ConstraintLayout layoutGoVip,
      ConstraintLayout layoutRemind, SwitchCompat switchShowRemind, AppCompatTextView tvAutoRenew,
      AppCompatTextView tvDesYearTrialExplain, AppCompatTextView tvOfferNewUser,
      AppCompatTextView tvRemind, AppCompatTextView tvTermOfUse, AppCompatTextView tvTitleDetail,
      AppCompatTextView tvTitleMore, AppCompatTextView txtDuring, AppCompatTextView txtEnjoy,
      AppCompatTextView txtExperience, AppCompatTextView txtPriorities, AppCompatTextView txtRisk,
      AppCompatTextView txtZero, View view, View view1, ConstraintLayout viewContainerIAP) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.animGoVip = animGoVip;
    this.btnGoVip = btnGoVip;
    this.containerTryFreeIap = containerTryFreeIap;
    this.featureStar = featureStar;
    this.guidelineTwo = guidelineTwo;
    this.icTryFree = icTryFree;
    this.icTryFree2 = icTryFree2;
    this.icTryFree3 = icTryFree3;
    this.iconCrowDetail = iconCrowDetail;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.layoutGoVip = layoutGoVip;
    this.layoutRemind = layoutRemind;
    this.switchShowRemind = switchShowRemind;
    this.tvAutoRenew = tvAutoRenew;
    this.tvDesYearTrialExplain = tvDesYearTrialExplain;
    this.tvOfferNewUser = tvOfferNewUser;
    this.tvRemind = tvRemind;
    this.tvTermOfUse = tvTermOfUse;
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
    this.viewContainerIAP = viewContainerIAP;
  }

  @NonNull
  public static ActivityIapTryPremiumFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached; the caller adds getRoot() to the
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapTryPremiumFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component object is handed on unchanged, with this layout id, a null parent and no
    // attachment.
    return ViewDataBinding.<ActivityIapTryPremiumFreeBinding>inflateInternal(inflater, R.layout.activity_iap_try_premium_free, null, false, component);
  }

  @NonNull
  public static ActivityIapTryPremiumFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the parent supplies layout params for the root; with attachToParent
    // true the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapTryPremiumFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload in this class ends at this call.
    return ViewDataBinding.<ActivityIapTryPremiumFreeBinding>inflateInternal(inflater, R.layout.activity_iap_try_premium_free, parent, attachToParent, component);
  }

  public static ActivityIapTryPremiumFreeBinding bind(@NonNull View view) {
    // Binds an existing view, which must be the root of R.layout.activity_iap_try_premium_free.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapTryPremiumFreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding made for R.layout.activity_iap_try_premium_free is of this type.
    return (ActivityIapTryPremiumFreeBinding)bind(component, view, R.layout.activity_iap_try_premium_free);
  }
}

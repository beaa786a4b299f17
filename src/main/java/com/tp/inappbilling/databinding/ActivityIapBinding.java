/*
 * Abstract binding for the in-app purchase screen layout. It holds final references to the
 * screen's views, including two included child bindings (layoutMainIAP and layoutContentVip) and a
 * remind switch row. ActivityIapBindingImpl passes the views into the protected constructor in a
 * fixed parameter order. The static inflate and bind factories resolve R.layout.activity_iap, fill
 * in DataBindingUtil's default component when the caller gives none, and return the concrete
 * binding that inflateInternal or bind produces.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tp.inappbilling.R;
import com.tp.inappbilling.ui.custome.CustomTextView;
import com.tp.inappbilling.utils.BlackFridayGradientTextView;

public abstract class ActivityIapBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animGoVip;

  @NonNull
  public final BlackFridayGradientTextView btnGoVip;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * This is the child binding of an included layout, not a view; the included layout's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutIapContentVipBinding layoutContentVip;

  /**
   * Second included child binding; ActivityIapBindingImpl forwards invalidation, pending checks
   * and the lifecycle owner to both children.
   */
  @NonNull
  public final LayoutMainIapBinding layoutMainIAP;

  @NonNull
  public final ConstraintLayout layoutRemind;

  @NonNull
  public final SwitchCompat switchShowRemind;

  @NonNull
  public final CustomTextView tvAutoRenew;

  @NonNull
  public final CustomTextView tvRemind;

  @NonNull
  public final CustomTextView tvTermOfUse;

  @NonNull
  public final ConstraintLayout viewContainerIAP;

  /**
   * Parameters arrive in alphabetical field order, not layout order. ActivityIapBindingImpl takes
   * each from a bindings slot, for example animGoVip from slot 7 and viewContainerIAP from slot 1.
   */
  protected ActivityIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animGoVip, BlackFridayGradientTextView btnGoVip, Guideline guidelineTwo,
      AppCompatImageView ivBackground, AppCompatImageView ivClose,
      LayoutIapContentVipBinding layoutContentVip, LayoutMainIapBinding layoutMainIAP,
      ConstraintLayout layoutRemind, SwitchCompat switchShowRemind, CustomTextView tvAutoRenew,
      CustomTextView tvRemind, CustomTextView tvTermOfUse, ConstraintLayout viewContainerIAP) {
    // _localFieldCount tells the base how many observed fields to track; ActivityIapBindingImpl
    // passes 2, one for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.animGoVip = animGoVip;
    this.btnGoVip = btnGoVip;
    this.guidelineTwo = guidelineTwo;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.layoutContentVip = layoutContentVip;
    this.layoutMainIAP = layoutMainIAP;
    this.layoutRemind = layoutRemind;
    this.switchShowRemind = switchShowRemind;
    this.tvAutoRenew = tvAutoRenew;
    this.tvRemind = tvRemind;
    this.tvTermOfUse = tvTermOfUse;
    this.viewContainerIAP = viewContainerIAP;
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ActivityIapBinding>inflateInternal(inflater, R.layout.activity_iap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIapBinding>inflateInternal(inflater, R.layout.activity_iap, null, false, component);
  }

  public static ActivityIapBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of layout R.layout.activity_iap; the result is cast to this type.
    return (ActivityIapBinding)bind(component, view, R.layout.activity_iap);
  }
}

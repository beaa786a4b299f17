/*
 * Abstract binding for a sale-offer purchase screen. It holds final references to the screen's
 * views, one included countdown timer binding, and the go-VIP, price, sale and term texts.
 * ActivityIapChristmasSaleOffBindingImpl supplies every view through the protected constructor in
 * a fixed order. The static inflate and bind factories all resolve
 * R.layout.activity_iap_christmas_sale_off and substitute DataBindingUtil's default component when
 * none is given. They return the concrete binding that inflateInternal or bind creates for that
 * layout.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class ActivityIapChristmasSaleOffBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnGoVip;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBlackFriday;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * This is the child binding of the included timer layout, not a view;
   * ActivityIapChristmasSaleOffBindingImpl forwards invalidation, pending checks and the lifecycle
   * owner to it.
   */
  @NonNull
  public final ViewCountdownTimerBinding layoutCountdownTimer;

  @NonNull
  public final CustomTextView tvAutoRenew;

  @NonNull
  public final CustomTextView tvPriceNew;

  @NonNull
  public final CustomTextView tvSaleOne;

  @NonNull
  public final CustomTextView tvTermOfUse;

  @NonNull
  public final CustomTextView tvValueSale;

  @NonNull
  public final ConstraintLayout viewContainerIAP;

  /**
   * Parameters come in alphabetical field order. The subclass takes each from a bindings slot, for
   * example btnGoVip from slot 9 and containerContent from slot 1.
   */
  protected ActivityIapChristmasSaleOffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnGoVip, ConstraintLayout containerContent,
      AppCompatImageView ivBackground, AppCompatImageView ivBlackFriday,
      AppCompatImageView ivClose, ViewCountdownTimerBinding layoutCountdownTimer,
      CustomTextView tvAutoRenew, CustomTextView tvPriceNew, CustomTextView tvSaleOne,
      CustomTextView tvTermOfUse, CustomTextView tvValueSale, ConstraintLayout viewContainerIAP) {
    // The subclass passes 1 here, because the timer include is the only observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoVip = btnGoVip;
    this.containerContent = containerContent;
    this.ivBackground = ivBackground;
    this.ivBlackFriday = ivBlackFriday;
    this.ivClose = ivClose;
    this.layoutCountdownTimer = layoutCountdownTimer;
    this.tvAutoRenew = tvAutoRenew;
    this.tvPriceNew = tvPriceNew;
    this.tvSaleOne = tvSaleOne;
    this.tvTermOfUse = tvTermOfUse;
    this.tvValueSale = tvValueSale;
    this.viewContainerIAP = viewContainerIAP;
  }

  @NonNull
  public static ActivityIapChristmasSaleOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIapChristmasSaleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIapChristmasSaleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityIapChristmasSaleOffBinding>inflateInternal(inflater, R.layout.activity_iap_christmas_sale_off, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIapChristmasSaleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIapChristmasSaleOffBinding>inflateInternal(inflater, R.layout.activity_iap_christmas_sale_off, null, false, component);
  }

  public static ActivityIapChristmasSaleOffBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapChristmasSaleOffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of layout R.layout.activity_iap_christmas_sale_off; the result is cast to this type.
    return (ActivityIapChristmasSaleOffBinding)bind(component, view, R.layout.activity_iap_christmas_sale_off);
  }
}

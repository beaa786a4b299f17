package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tp.inappbilling.R;

public abstract class AlertSaleoffHolidayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final AppCompatTextView btnCloseAlert;

  @NonNull
  public final ConstraintLayout layoutRoot;

  protected AlertSaleoffHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAction,
      AppCompatTextView btnCloseAlert,
      ConstraintLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnCloseAlert = btnCloseAlert;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public static AlertSaleoffHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertSaleoffHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertSaleoffHolidayBinding>inflateInternal(inflater, R.layout.alert_saleoff_holiday, root, attachToRoot, component);
  }

  @NonNull
  public static AlertSaleoffHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertSaleoffHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertSaleoffHolidayBinding>inflateInternal(inflater, R.layout.alert_saleoff_holiday, null, false, component);
  }

  public static AlertSaleoffHolidayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertSaleoffHolidayBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertSaleoffHolidayBinding)bind(component, view, R.layout.alert_saleoff_holiday);
  }
}

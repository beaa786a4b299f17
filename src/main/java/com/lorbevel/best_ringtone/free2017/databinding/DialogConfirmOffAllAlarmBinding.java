package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogConfirmOffAllAlarmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final CustomTextView btnYes;

  protected DialogConfirmOffAllAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNo,
      CustomTextView btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @NonNull
  public static DialogConfirmOffAllAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmOffAllAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmOffAllAlarmBinding>inflateInternal(inflater, R.layout.dialog_confirm_off_all_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmOffAllAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmOffAllAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmOffAllAlarmBinding>inflateInternal(inflater, R.layout.dialog_confirm_off_all_alarm, null, false, component);
  }

  public static DialogConfirmOffAllAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmOffAllAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmOffAllAlarmBinding)bind(component, view, R.layout.dialog_confirm_off_all_alarm);
  }
}

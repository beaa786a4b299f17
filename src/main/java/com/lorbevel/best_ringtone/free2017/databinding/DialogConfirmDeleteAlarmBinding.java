package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogConfirmDeleteAlarmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAllow;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final CustomTextView btnYes;

  @NonNull
  public final CustomTextView firstMessage;

  @NonNull
  public final CustomTextView secondMessage;

  protected DialogConfirmDeleteAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAllow,
      AppCompatImageView btnClose,
      AppCompatImageView btnNo,
      CustomTextView btnYes,
      CustomTextView firstMessage,
      CustomTextView secondMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.firstMessage = firstMessage;
    this.secondMessage = secondMessage;
  }

  @NonNull
  public static DialogConfirmDeleteAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmDeleteAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmDeleteAlarmBinding>inflateInternal(inflater, R.layout.dialog_confirm_delete_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmDeleteAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmDeleteAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmDeleteAlarmBinding>inflateInternal(inflater, R.layout.dialog_confirm_delete_alarm, null, false, component);
  }

  public static DialogConfirmDeleteAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmDeleteAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmDeleteAlarmBinding)bind(component, view, R.layout.dialog_confirm_delete_alarm);
  }
}

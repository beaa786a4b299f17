package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogUpdateListAlarmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout layoutAddNewAlarm;

  @NonNull
  public final RecyclerView rvAlarms;

  @NonNull
  public final AppCompatTextView tvDeselectAll;

  protected DialogUpdateListAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnApply,
      AppCompatImageView btnClose,
      ConstraintLayout layoutAddNewAlarm,
      RecyclerView rvAlarms,
      AppCompatTextView tvDeselectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.layoutAddNewAlarm = layoutAddNewAlarm;
    this.rvAlarms = rvAlarms;
    this.tvDeselectAll = tvDeselectAll;
  }

  @NonNull
  public static DialogUpdateListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateListAlarmBinding>inflateInternal(inflater, R.layout.dialog_update_list_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateListAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateListAlarmBinding>inflateInternal(inflater, R.layout.dialog_update_list_alarm, null, false, component);
  }

  public static DialogUpdateListAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateListAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUpdateListAlarmBinding)bind(component, view, R.layout.dialog_update_list_alarm);
  }
}

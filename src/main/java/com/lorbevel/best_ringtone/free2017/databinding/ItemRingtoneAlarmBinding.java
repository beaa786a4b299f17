package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemRingtoneAlarmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnStart;

  @NonNull
  public final ConstraintLayout containerAlarm;

  protected ItemRingtoneAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnStart,
      ConstraintLayout containerAlarm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.containerAlarm = containerAlarm;
  }

  @NonNull
  public static ItemRingtoneAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingtoneAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRingtoneAlarmBinding>inflateInternal(inflater, R.layout.item_ringtone_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRingtoneAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingtoneAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRingtoneAlarmBinding>inflateInternal(inflater, R.layout.item_ringtone_alarm, null, false, component);
  }

  public static ItemRingtoneAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRingtoneAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRingtoneAlarmBinding)bind(component, view, R.layout.item_ringtone_alarm);
  }
}

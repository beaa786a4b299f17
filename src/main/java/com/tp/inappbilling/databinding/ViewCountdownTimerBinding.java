package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tp.inappbilling.R;

public abstract class ViewCountdownTimerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvHours;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvSeconds;

  protected ViewCountdownTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDays,
      AppCompatTextView tvHours,
      AppCompatTextView tvMinutes,
      AppCompatTextView tvSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @NonNull
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCountdownTimerBinding>inflateInternal(inflater, R.layout.view_countdown_timer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCountdownTimerBinding>inflateInternal(inflater, R.layout.view_countdown_timer, null, false, component);
  }

  public static ViewCountdownTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCountdownTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCountdownTimerBinding)bind(component, view, R.layout.view_countdown_timer);
  }
}

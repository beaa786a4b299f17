package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragAlarmBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final View shimmerImage;

  @NonNull
  public final AppCompatImageView viewBgImage;

  protected FragAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAlarm,
      View shimmerImage,
      AppCompatImageView viewBgImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlarm = rvAlarm;
    this.shimmerImage = shimmerImage;
    this.viewBgImage = viewBgImage;
  }

  @NonNull
  public static FragAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragAlarmBinding>inflateInternal(inflater, R.layout.frag_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static FragAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragAlarmBinding>inflateInternal(inflater, R.layout.frag_alarm, null, false, component);
  }

  public static FragAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragAlarmBinding)bind(component, view, R.layout.frag_alarm);
  }
}

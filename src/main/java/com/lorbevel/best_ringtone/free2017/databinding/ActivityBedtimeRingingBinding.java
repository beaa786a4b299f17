package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ActivityBedtimeRingingBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityBedtimeRingingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBedtimeRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBedtimeRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBedtimeRingingBinding>inflateInternal(inflater, R.layout.activity_bedtime_ringing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBedtimeRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBedtimeRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBedtimeRingingBinding>inflateInternal(inflater, R.layout.activity_bedtime_ringing, null, false, component);
  }

  public static ActivityBedtimeRingingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBedtimeRingingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBedtimeRingingBinding)bind(component, view, R.layout.activity_bedtime_ringing);
  }
}

/*
 * Gives typed access to six views of the item_alarm layout: a shake icon, a time-and-mood row, an
 * on/off switch and three text views. The inflate overloads create a fresh view tree from that
 * layout, and the bind overloads wrap one that already exists. Overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated counterparts. The concrete
 * subclass locates the views and hands them to the protected constructor.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemAlarmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivShake;

  @NonNull
  public final LinearLayout llTimeAndMood;

  @NonNull
  public final SwitchCompat switchAlarm;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  @NonNull
  public final AppCompatTextView tvMood;

  @NonNull
  public final AppCompatTextView tvRepeatInfo;

  /**
   * Assigns the views exactly as received; any view-lookup mistake in the subclass shows up here
   * as a wrong or null field.
   */
  protected ItemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivShake, LinearLayout llTimeAndMood, SwitchCompat switchAlarm,
      AppCompatTextView tvAlarmTime, AppCompatTextView tvMood, AppCompatTextView tvRepeatInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShake = ivShake;
    this.llTimeAndMood = llTimeAndMood;
    this.switchAlarm = switchAlarm;
    this.tvAlarmTime = tvAlarmTime;
    this.tvMood = tvMood;
    this.tvRepeatInfo = tvRepeatInfo;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_alarm through ViewDataBinding, honouring root and attachToRoot the same way
    // LayoutInflater does.
    return ViewDataBinding.<ItemAlarmBinding>inflateInternal(inflater, R.layout.item_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached and has no
    // parent-derived layout params.
    return ViewDataBinding.<ItemAlarmBinding>inflateInternal(inflater, R.layout.item_alarm, null, false, component);
  }

  public static ItemAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result of ViewDataBinding.bind for the item_alarm layout id to this
    // class.
    return (ItemAlarmBinding)bind(component, view, R.layout.item_alarm);
  }
}

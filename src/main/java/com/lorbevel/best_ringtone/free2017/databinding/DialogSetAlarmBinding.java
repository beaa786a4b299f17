package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogSetAlarmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final ConstraintLayout itemMusic;

  @NonNull
  public final ConstraintLayout itemRepeat;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final SwitchCompat switchShakeV2;

  @NonNull
  public final SwitchCompat switchVibrate;

  @NonNull
  public final AppCompatTextView tvMusicValue;

  @NonNull
  public final AppCompatTextView tvRepeatValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker wheelHour;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker wheelMinute;

  protected DialogSetAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDelete,
      FrameLayout frameAds,
      ConstraintLayout itemMusic,
      ConstraintLayout itemRepeat,
      AppCompatImageView ivClose,
      AppCompatImageView ivConfirm,
      SwitchCompat switchShakeV2,
      SwitchCompat switchVibrate,
      AppCompatTextView tvMusicValue,
      AppCompatTextView tvRepeatValue,
      AppCompatTextView tvTitle,
      com.aigestudio.wheelpicker.WheelPicker wheelHour,
      com.aigestudio.wheelpicker.WheelPicker wheelMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.frameAds = frameAds;
    this.itemMusic = itemMusic;
    this.itemRepeat = itemRepeat;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.switchShakeV2 = switchShakeV2;
    this.switchVibrate = switchVibrate;
    this.tvMusicValue = tvMusicValue;
    this.tvRepeatValue = tvRepeatValue;
    this.tvTitle = tvTitle;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
  }

  @NonNull
  public static DialogSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetAlarmBinding>inflateInternal(inflater, R.layout.dialog_set_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSetAlarmBinding>inflateInternal(inflater, R.layout.dialog_set_alarm, null, false, component);
  }

  public static DialogSetAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSetAlarmBinding)bind(component, view, R.layout.dialog_set_alarm);
  }
}

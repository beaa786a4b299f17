package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogDownSuccesssfulRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout btnSetAlarm;

  @NonNull
  public final LinearLayout btnSetAlarmV2;

  @NonNull
  public final LinearLayout btnSetContact;

  @NonNull
  public final LinearLayout btnSetNotification;

  @NonNull
  public final LinearLayout btnSetRing;

  @NonNull
  public final LinearLayout btnSetRingV2;

  @NonNull
  public final AppCompatTextView setRingAs;

  @NonNull
  public final AppCompatTextView tvDownloadSuccess;

  protected DialogDownSuccesssfulRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose,
      LinearLayout btnSetAlarm,
      LinearLayout btnSetAlarmV2,
      LinearLayout btnSetContact,
      LinearLayout btnSetNotification,
      LinearLayout btnSetRing,
      LinearLayout btnSetRingV2,
      AppCompatTextView setRingAs,
      AppCompatTextView tvDownloadSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSetAlarm = btnSetAlarm;
    this.btnSetAlarmV2 = btnSetAlarmV2;
    this.btnSetContact = btnSetContact;
    this.btnSetNotification = btnSetNotification;
    this.btnSetRing = btnSetRing;
    this.btnSetRingV2 = btnSetRingV2;
    this.setRingAs = setRingAs;
    this.tvDownloadSuccess = tvDownloadSuccess;
  }

  @NonNull
  public static DialogDownSuccesssfulRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownSuccesssfulRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDownSuccesssfulRingtoneBinding>inflateInternal(inflater, R.layout.dialog_down_successsful_ringtone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownSuccesssfulRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownSuccesssfulRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDownSuccesssfulRingtoneBinding>inflateInternal(inflater, R.layout.dialog_down_successsful_ringtone, null, false, component);
  }

  public static DialogDownSuccesssfulRingtoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownSuccesssfulRingtoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDownSuccesssfulRingtoneBinding)bind(component, view, R.layout.dialog_down_successsful_ringtone);
  }
}

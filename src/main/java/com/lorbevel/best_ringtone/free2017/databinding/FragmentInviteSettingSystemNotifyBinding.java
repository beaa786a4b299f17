package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentInviteSettingSystemNotifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatTextView btnNotify;

  @NonNull
  public final FrameLayout layoutAds;

  protected FragmentInviteSettingSystemNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnDone,
      AppCompatTextView btnNotify,
      FrameLayout layoutAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnNotify = btnNotify;
    this.layoutAds = layoutAds;
  }

  @NonNull
  public static FragmentInviteSettingSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteSettingSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteSettingSystemNotifyBinding>inflateInternal(inflater, R.layout.fragment_invite_setting_system_notify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteSettingSystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteSettingSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteSettingSystemNotifyBinding>inflateInternal(inflater, R.layout.fragment_invite_setting_system_notify, null, false, component);
  }

  public static FragmentInviteSettingSystemNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteSettingSystemNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInviteSettingSystemNotifyBinding)bind(component, view, R.layout.fragment_invite_setting_system_notify);
  }
}

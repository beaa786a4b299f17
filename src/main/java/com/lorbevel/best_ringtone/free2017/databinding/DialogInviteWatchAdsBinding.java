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

public abstract class DialogInviteWatchAdsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final AppCompatTextView btnVip;

  @NonNull
  public final CustomTextView btnYes;

  @NonNull
  public final CustomTextView firstMessage;

  protected DialogInviteWatchAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNo,
      AppCompatTextView btnVip,
      CustomTextView btnYes,
      CustomTextView firstMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnVip = btnVip;
    this.btnYes = btnYes;
    this.firstMessage = firstMessage;
  }

  @NonNull
  public static DialogInviteWatchAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteWatchAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteWatchAdsBinding>inflateInternal(inflater, R.layout.dialog_invite_watch_ads, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteWatchAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteWatchAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInviteWatchAdsBinding>inflateInternal(inflater, R.layout.dialog_invite_watch_ads, null, false, component);
  }

  public static DialogInviteWatchAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteWatchAdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInviteWatchAdsBinding)bind(component, view, R.layout.dialog_invite_watch_ads);
  }
}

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

public abstract class DialogConfirmAdsContentVipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final AppCompatTextView btnVip;

  protected DialogConfirmAdsContentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNo,
      AppCompatTextView btnVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnVip = btnVip;
  }

  @NonNull
  public static DialogConfirmAdsContentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmAdsContentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmAdsContentVipBinding>inflateInternal(inflater, R.layout.dialog_confirm_ads_content_vip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmAdsContentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmAdsContentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmAdsContentVipBinding>inflateInternal(inflater, R.layout.dialog_confirm_ads_content_vip, null, false, component);
  }

  public static DialogConfirmAdsContentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmAdsContentVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmAdsContentVipBinding)bind(component, view, R.layout.dialog_confirm_ads_content_vip);
  }
}

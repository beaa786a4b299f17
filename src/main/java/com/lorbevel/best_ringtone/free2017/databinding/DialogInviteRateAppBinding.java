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

public abstract class DialogInviteRateAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnDislike;

  @NonNull
  public final AppCompatImageView btnLike;

  @NonNull
  public final AppCompatTextView btnNotNow;

  @NonNull
  public final AppCompatTextView txtDislike;

  @NonNull
  public final AppCompatTextView txtInviteMsg;

  @NonNull
  public final AppCompatTextView txtLike;

  protected DialogInviteRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnDislike,
      AppCompatImageView btnLike,
      AppCompatTextView btnNotNow,
      AppCompatTextView txtDislike,
      AppCompatTextView txtInviteMsg,
      AppCompatTextView txtLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.btnNotNow = btnNotNow;
    this.txtDislike = txtDislike;
    this.txtInviteMsg = txtInviteMsg;
    this.txtLike = txtLike;
  }

  @NonNull
  public static DialogInviteRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteRateAppBinding>inflateInternal(inflater, R.layout.dialog_invite_rate_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInviteRateAppBinding>inflateInternal(inflater, R.layout.dialog_invite_rate_app, null, false, component);
  }

  public static DialogInviteRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInviteRateAppBinding)bind(component, view, R.layout.dialog_invite_rate_app);
  }
}

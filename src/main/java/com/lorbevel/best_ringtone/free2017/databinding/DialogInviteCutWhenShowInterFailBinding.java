package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogInviteCutWhenShowInterFailBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnYes;

  @NonNull
  public final AppCompatImageView imgClose;

  protected DialogInviteCutWhenShowInterFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnYes,
      AppCompatImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.imgClose = imgClose;
  }

  @NonNull
  public static DialogInviteCutWhenShowInterFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteCutWhenShowInterFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteCutWhenShowInterFailBinding>inflateInternal(inflater, R.layout.dialog_invite_cut_when_show_inter_fail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteCutWhenShowInterFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteCutWhenShowInterFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInviteCutWhenShowInterFailBinding>inflateInternal(inflater, R.layout.dialog_invite_cut_when_show_inter_fail, null, false, component);
  }

  public static DialogInviteCutWhenShowInterFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteCutWhenShowInterFailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInviteCutWhenShowInterFailBinding)bind(component, view, R.layout.dialog_invite_cut_when_show_inter_fail);
  }
}

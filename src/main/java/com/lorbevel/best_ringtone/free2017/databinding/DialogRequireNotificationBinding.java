package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogRequireNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAllowPermission;

  @NonNull
  public final AppCompatTextView btnAllowPermissionV2;

  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final AppCompatTextView btnSkipV2;

  @NonNull
  public final ConstraintLayout layoutNotify;

  @NonNull
  public final ConstraintLayout layoutNotifyAb;

  protected DialogRequireNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAllowPermission,
      AppCompatTextView btnAllowPermissionV2,
      AppCompatImageView btnNo,
      AppCompatTextView btnSkip,
      AppCompatTextView btnSkipV2,
      ConstraintLayout layoutNotify,
      ConstraintLayout layoutNotifyAb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllowPermission = btnAllowPermission;
    this.btnAllowPermissionV2 = btnAllowPermissionV2;
    this.btnNo = btnNo;
    this.btnSkip = btnSkip;
    this.btnSkipV2 = btnSkipV2;
    this.layoutNotify = layoutNotify;
    this.layoutNotifyAb = layoutNotifyAb;
  }

  @NonNull
  public static DialogRequireNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRequireNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRequireNotificationBinding>inflateInternal(inflater, R.layout.dialog_require_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRequireNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRequireNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRequireNotificationBinding>inflateInternal(inflater, R.layout.dialog_require_notification, null, false, component);
  }

  public static DialogRequireNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRequireNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRequireNotificationBinding)bind(component, view, R.layout.dialog_require_notification);
  }
}

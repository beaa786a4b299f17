package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogExplainNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAllowPermission;

  @NonNull
  public final AppCompatTextView btnSKip;

  protected DialogExplainNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAllowPermission,
      AppCompatTextView btnSKip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllowPermission = btnAllowPermission;
    this.btnSKip = btnSKip;
  }

  @NonNull
  public static DialogExplainNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExplainNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExplainNotificationBinding>inflateInternal(inflater, R.layout.dialog_explain_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExplainNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExplainNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExplainNotificationBinding>inflateInternal(inflater, R.layout.dialog_explain_notification, null, false, component);
  }

  public static DialogExplainNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExplainNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExplainNotificationBinding)bind(component, view, R.layout.dialog_explain_notification);
  }
}

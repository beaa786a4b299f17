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

public abstract class DialogSwitchAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSwitchApp;

  protected DialogSwitchAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSwitchApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchApp = btnSwitchApp;
  }

  @NonNull
  public static DialogSwitchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSwitchAppBinding>inflateInternal(inflater, R.layout.dialog_switch_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSwitchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSwitchAppBinding>inflateInternal(inflater, R.layout.dialog_switch_app, null, false, component);
  }

  public static DialogSwitchAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSwitchAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSwitchAppBinding)bind(component, view, R.layout.dialog_switch_app);
  }
}

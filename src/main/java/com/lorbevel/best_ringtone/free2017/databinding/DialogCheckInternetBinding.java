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
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogCheckInternetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnGotoDownload;

  @NonNull
  public final CustomTextView btnYes;

  protected DialogCheckInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnGotoDownload,
      CustomTextView btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotoDownload = btnGotoDownload;
    this.btnYes = btnYes;
  }

  @NonNull
  public static DialogCheckInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckInternetBinding>inflateInternal(inflater, R.layout.dialog_check_internet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCheckInternetBinding>inflateInternal(inflater, R.layout.dialog_check_internet, null, false, component);
  }

  public static DialogCheckInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckInternetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCheckInternetBinding)bind(component, view, R.layout.dialog_check_internet);
  }
}

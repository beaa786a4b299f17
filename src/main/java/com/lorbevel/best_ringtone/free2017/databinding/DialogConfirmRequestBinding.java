package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogConfirmRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final CustomTextView btnYes;

  @NonNull
  public final AppCompatEditText edtInput;

  @NonNull
  public final ConstraintLayout layoutNotify;

  protected DialogConfirmRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNo,
      CustomTextView btnYes,
      AppCompatEditText edtInput,
      ConstraintLayout layoutNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.edtInput = edtInput;
    this.layoutNotify = layoutNotify;
  }

  @NonNull
  public static DialogConfirmRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmRequestBinding>inflateInternal(inflater, R.layout.dialog_confirm_request, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmRequestBinding>inflateInternal(inflater, R.layout.dialog_confirm_request, null, false, component);
  }

  public static DialogConfirmRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmRequestBinding)bind(component, view, R.layout.dialog_confirm_request);
  }
}

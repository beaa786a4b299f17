package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogConfirmDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDeleteData;

  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final CustomTextView btnYes;

  @NonNull
  public final AppCompatCheckBox checkboxAgree;

  @NonNull
  public final AppCompatImageView icCheckbox;

  @NonNull
  public final ConstraintLayout layoutGoToPolicy;

  @NonNull
  public final ConstraintLayout layoutNotifyDeleteData;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView txtFirstMessage;

  protected DialogConfirmDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnDeleteData,
      AppCompatImageView btnNo,
      CustomTextView btnYes,
      AppCompatCheckBox checkboxAgree,
      AppCompatImageView icCheckbox,
      ConstraintLayout layoutGoToPolicy,
      ConstraintLayout layoutNotifyDeleteData,
      ProgressBar progressBarLoading,
      AppCompatTextView tvPolicy,
      AppCompatTextView txtFirstMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteData = btnDeleteData;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.checkboxAgree = checkboxAgree;
    this.icCheckbox = icCheckbox;
    this.layoutGoToPolicy = layoutGoToPolicy;
    this.layoutNotifyDeleteData = layoutNotifyDeleteData;
    this.progressBarLoading = progressBarLoading;
    this.tvPolicy = tvPolicy;
    this.txtFirstMessage = txtFirstMessage;
  }

  @NonNull
  public static DialogConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmDeleteAccountBinding>inflateInternal(inflater, R.layout.dialog_confirm_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmDeleteAccountBinding>inflateInternal(inflater, R.layout.dialog_confirm_delete_account, null, false, component);
  }

  public static DialogConfirmDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmDeleteAccountBinding)bind(component, view, R.layout.dialog_confirm_delete_account);
  }
}

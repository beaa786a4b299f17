package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbevel.best_ringtone.free2017.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogExitAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final CustomTextView btnYes;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recycleMoreApp;

  @NonNull
  public final AppCompatTextView title;

  protected DialogExitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNo,
      CustomTextView btnYes,
      LinearLayout line1,
      View line2,
      RecyclerView recycleMoreApp,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.line1 = line1;
    this.line2 = line2;
    this.recycleMoreApp = recycleMoreApp;
    this.title = title;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitAppBinding>inflateInternal(inflater, R.layout.dialog_exit_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExitAppBinding>inflateInternal(inflater, R.layout.dialog_exit_app, null, false, component);
  }

  public static DialogExitAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExitAppBinding)bind(component, view, R.layout.dialog_exit_app);
  }
}

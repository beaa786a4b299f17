package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentRequestSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnGoHome;

  @NonNull
  public final AppCompatTextView btnTurnOnNtf;

  @NonNull
  public final ConstraintLayout layoutOffNtf;

  @NonNull
  public final ConstraintLayout layoutOnNtf;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  protected FragmentRequestSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnGoHome,
      AppCompatTextView btnTurnOnNtf,
      ConstraintLayout layoutOffNtf,
      ConstraintLayout layoutOnNtf,
      AppCompatTextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoHome = btnGoHome;
    this.btnTurnOnNtf = btnTurnOnNtf;
    this.layoutOffNtf = layoutOffNtf;
    this.layoutOnNtf = layoutOnNtf;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static FragmentRequestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestSuccessBinding>inflateInternal(inflater, R.layout.fragment_request_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestSuccessBinding>inflateInternal(inflater, R.layout.fragment_request_success, null, false, component);
  }

  public static FragmentRequestSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRequestSuccessBinding)bind(component, view, R.layout.fragment_request_success);
  }
}

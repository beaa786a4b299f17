package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogSetSuccessAlarmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final AppCompatTextView btnPreview;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerView videoIllustration;

  protected DialogSetSuccessAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose,
      AppCompatButton btnGotIt,
      AppCompatTextView btnPreview,
      ConstraintLayout rootView,
      PlayerView videoIllustration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnGotIt = btnGotIt;
    this.btnPreview = btnPreview;
    this.rootView = rootView;
    this.videoIllustration = videoIllustration;
  }

  @NonNull
  public static DialogSetSuccessAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetSuccessAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetSuccessAlarmBinding>inflateInternal(inflater, R.layout.dialog_set_success_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetSuccessAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetSuccessAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSetSuccessAlarmBinding>inflateInternal(inflater, R.layout.dialog_set_success_alarm, null, false, component);
  }

  public static DialogSetSuccessAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetSuccessAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSetSuccessAlarmBinding)bind(component, view, R.layout.dialog_set_success_alarm);
  }
}

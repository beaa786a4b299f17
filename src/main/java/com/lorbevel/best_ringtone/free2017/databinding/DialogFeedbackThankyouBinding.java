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

public abstract class DialogFeedbackThankyouBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSend;

  protected DialogFeedbackThankyouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
  }

  @NonNull
  public static DialogFeedbackThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackThankyouBinding>inflateInternal(inflater, R.layout.dialog_feedback_thankyou, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackThankyouBinding>inflateInternal(inflater, R.layout.dialog_feedback_thankyou, null, false, component);
  }

  public static DialogFeedbackThankyouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackThankyouBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFeedbackThankyouBinding)bind(component, view, R.layout.dialog_feedback_thankyou);
  }
}

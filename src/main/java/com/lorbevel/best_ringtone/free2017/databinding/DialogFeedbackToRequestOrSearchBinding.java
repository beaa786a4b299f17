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

public abstract class DialogFeedbackToRequestOrSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCloseFeedback;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchRequest;

  protected DialogFeedbackToRequestOrSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCloseFeedback,
      AppCompatTextView tvSearch,
      AppCompatTextView tvSearchRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseFeedback = btnCloseFeedback;
    this.tvSearch = tvSearch;
    this.tvSearchRequest = tvSearchRequest;
  }

  @NonNull
  public static DialogFeedbackToRequestOrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackToRequestOrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackToRequestOrSearchBinding>inflateInternal(inflater, R.layout.dialog_feedback_to_request_or_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackToRequestOrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackToRequestOrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackToRequestOrSearchBinding>inflateInternal(inflater, R.layout.dialog_feedback_to_request_or_search, null, false, component);
  }

  public static DialogFeedbackToRequestOrSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackToRequestOrSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFeedbackToRequestOrSearchBinding)bind(component, view, R.layout.dialog_feedback_to_request_or_search);
  }
}

package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogAnotherTopicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final AppCompatTextView btnNotAgain;

  @NonNull
  public final RecyclerView rvCategory;

  protected DialogAnotherTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNo,
      AppCompatTextView btnNotAgain,
      RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnNotAgain = btnNotAgain;
    this.rvCategory = rvCategory;
  }

  @NonNull
  public static DialogAnotherTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnotherTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnotherTopicBinding>inflateInternal(inflater, R.layout.dialog_another_topic, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnotherTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnotherTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAnotherTopicBinding>inflateInternal(inflater, R.layout.dialog_another_topic, null, false, component);
  }

  public static DialogAnotherTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnotherTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnotherTopicBinding)bind(component, view, R.layout.dialog_another_topic);
  }
}

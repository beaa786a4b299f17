package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragLoadingMoodBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvLoadingText;

  @NonNull
  public final AppCompatTextView tvPercentage;

  protected FragLoadingMoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBackground,
      ProgressBar pbLoading,
      AppCompatTextView tvDes,
      AppCompatTextView tvLoadingText,
      AppCompatTextView tvPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.pbLoading = pbLoading;
    this.tvDes = tvDes;
    this.tvLoadingText = tvLoadingText;
    this.tvPercentage = tvPercentage;
  }

  @NonNull
  public static FragLoadingMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragLoadingMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragLoadingMoodBinding>inflateInternal(inflater, R.layout.frag_loading_mood, root, attachToRoot, component);
  }

  @NonNull
  public static FragLoadingMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragLoadingMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragLoadingMoodBinding>inflateInternal(inflater, R.layout.frag_loading_mood, null, false, component);
  }

  public static FragLoadingMoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragLoadingMoodBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragLoadingMoodBinding)bind(component, view, R.layout.frag_loading_mood);
  }
}

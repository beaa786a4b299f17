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
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemMoodRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMoodBg;

  @NonNull
  public final AppCompatTextView tvMoodName;

  protected ItemMoodRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMoodBg,
      AppCompatTextView tvMoodName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMoodBg = ivMoodBg;
    this.tvMoodName = tvMoodName;
  }

  @NonNull
  public static ItemMoodRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoodRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoodRecommendedBinding>inflateInternal(inflater, R.layout.item_mood_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoodRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoodRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoodRecommendedBinding>inflateInternal(inflater, R.layout.item_mood_recommended, null, false, component);
  }

  public static ItemMoodRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoodRecommendedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoodRecommendedBinding)bind(component, view, R.layout.item_mood_recommended);
  }
}

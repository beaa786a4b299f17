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

public abstract class ItemCollectionAlarmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView tvCategory;

  protected ItemCollectionAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCategory,
      AppCompatImageView ivPlay,
      AppCompatTextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.ivPlay = ivPlay;
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static ItemCollectionAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionAlarmBinding>inflateInternal(inflater, R.layout.item_collection_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionAlarmBinding>inflateInternal(inflater, R.layout.item_collection_alarm, null, false, component);
  }

  public static ItemCollectionAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollectionAlarmBinding)bind(component, view, R.layout.item_collection_alarm);
  }
}

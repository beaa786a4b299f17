package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemTrendCollectionShimmerLoadingBinding extends ViewDataBinding {
  protected ItemTrendCollectionShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTrendCollectionShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendCollectionShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrendCollectionShimmerLoadingBinding>inflateInternal(inflater, R.layout.item_trend_collection_shimmer_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendCollectionShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendCollectionShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrendCollectionShimmerLoadingBinding>inflateInternal(inflater, R.layout.item_trend_collection_shimmer_loading, null, false, component);
  }

  public static ItemTrendCollectionShimmerLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrendCollectionShimmerLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrendCollectionShimmerLoadingBinding)bind(component, view, R.layout.item_trend_collection_shimmer_loading);
  }
}

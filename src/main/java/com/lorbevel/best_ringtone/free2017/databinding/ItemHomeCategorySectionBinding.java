package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemHomeCategorySectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHomeCategoryCards;

  protected ItemHomeCategorySectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHomeCategoryCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHomeCategoryCards = rvHomeCategoryCards;
  }

  @NonNull
  public static ItemHomeCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCategorySectionBinding>inflateInternal(inflater, R.layout.item_home_category_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCategorySectionBinding>inflateInternal(inflater, R.layout.item_home_category_section, null, false, component);
  }

  public static ItemHomeCategorySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCategorySectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeCategorySectionBinding)bind(component, view, R.layout.item_home_category_section);
  }
}

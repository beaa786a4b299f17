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

public abstract class ItemHomeCategoryCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundCategory;

  @NonNull
  public final AppCompatTextView btnViewAll;

  @NonNull
  public final ItemHomeCategoryRingtoneMiniBinding miniRingtone1;

  @NonNull
  public final ItemHomeCategoryRingtoneMiniBinding miniRingtone2;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  protected ItemHomeCategoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundCategory,
      AppCompatTextView btnViewAll,
      ItemHomeCategoryRingtoneMiniBinding miniRingtone1,
      ItemHomeCategoryRingtoneMiniBinding miniRingtone2,
      AppCompatTextView tvCategoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundCategory = backgroundCategory;
    this.btnViewAll = btnViewAll;
    this.miniRingtone1 = miniRingtone1;
    this.miniRingtone2 = miniRingtone2;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @NonNull
  public static ItemHomeCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCategoryCardBinding>inflateInternal(inflater, R.layout.item_home_category_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCategoryCardBinding>inflateInternal(inflater, R.layout.item_home_category_card, null, false, component);
  }

  public static ItemHomeCategoryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCategoryCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeCategoryCardBinding)bind(component, view, R.layout.item_home_category_card);
  }
}

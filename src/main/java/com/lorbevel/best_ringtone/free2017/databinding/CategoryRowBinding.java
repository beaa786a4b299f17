package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;
import com.skydoves.transformationlayout.TransformationLayout;
import model.CategoryItem;

public abstract class CategoryRowBinding extends ViewDataBinding {
  @NonNull
  public final TransformationLayout categoryTransformationLayout;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatTextView tvCategory;

  @Bindable
  protected CategoryItem mCategoryItem;

  protected CategoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TransformationLayout categoryTransformationLayout,
      AppCompatImageView ivCategory,
      AppCompatTextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTransformationLayout = categoryTransformationLayout;
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
  }

  public abstract void setCategoryItem(@Nullable CategoryItem categoryItem);

  @Nullable
  public CategoryItem getCategoryItem() {
    return mCategoryItem;
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryRowBinding>inflateInternal(inflater, R.layout.category_row, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryRowBinding>inflateInternal(inflater, R.layout.category_row, null, false, component);
  }

  public static CategoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryRowBinding)bind(component, view, R.layout.category_row);
  }
}

/*
 * Declares the binding for the item_collection_shimmer_loading layout, exposing the collection
 * image view, the root ShimmerFrameLayout as layoutItem, and a bindable CategoryItem. Each static
 * inflate and bind overload passes that layout id to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import model.CategoryItem;

public abstract class ItemCollectionShimmerLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCollection;

  /**
   * The root view of the layout, held so callers can reach the shimmer container directly.
   */
  @NonNull
  public final ShimmerFrameLayout layoutItem;

  /**
   * Holds the last item passed to setCategoryItem; null until then.
   */
  @Bindable
  protected CategoryItem mCategoryItem;

  /**
   * Both views come from the slot array filled by the concrete class.
   */
  protected ItemCollectionShimmerLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCollection, ShimmerFrameLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollection = ivCollection;
    this.layoutItem = layoutItem;
  }

  /**
   * Implemented by the concrete binding, which decides what a new item triggers.
   */
  public abstract void setCategoryItem(@Nullable CategoryItem categoryItem);

  @Nullable
  public CategoryItem getCategoryItem() {
    return mCategoryItem;
  }

  /**
   * Delegates with the default component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCollectionShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component and no parent.
   */
  @NonNull
  public static ItemCollectionShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component in place of the default.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionShimmerLoadingBinding>inflateInternal(inflater, R.layout.item_collection_shimmer_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCollectionShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionShimmerLoadingBinding>inflateInternal(inflater, R.layout.item_collection_shimmer_loading, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ItemCollectionShimmerLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionShimmerLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCollectionShimmerLoadingBinding)bind(component, view, R.layout.item_collection_shimmer_loading);
  }
}

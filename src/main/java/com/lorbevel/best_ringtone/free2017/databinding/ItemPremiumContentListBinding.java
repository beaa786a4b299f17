/*
 * Typed view holder for the item_premium_content_list layout; only its image view is a public
 * field, and the root is not exposed here. Each static bind or inflate overload forwards to the
 * base class with this layout's resource id and casts the result. The forms without a component
 * argument supply DataBindingUtil's default component.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemPremiumContentListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivPremiums;

  /**
   * Keeps the image view resolved by a subclass; super runs first so the root is registered with
   * the base class.
   */
  protected ItemPremiumContentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivPremiums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPremiums = ivPremiums;
  }

  /**
   * Wraps an existing item_premium_content_list view tree, using the default component.
   */
  public static ItemPremiumContentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives layout parameters, and attachToRoot decides whether the tree is also added to it.
   */
  @NonNull
  public static ItemPremiumContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumContentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the base class builds the matching binding, then casts the
    // result.
    return (ItemPremiumContentListBinding)bind(component, view, R.layout.item_premium_content_list);
  }

  @Deprecated
  @NonNull
  public static ItemPremiumContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPremiumContentListBinding)inflateInternal(inflater, R.layout.item_premium_content_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPremiumContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPremiumContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form, with a null parent and attachToRoot false.
    return (ItemPremiumContentListBinding)inflateInternal(inflater, R.layout.item_premium_content_list, null, false, component);
  }
}

/*
 * Typed view holder for the item_premium_content layout, exposing its image view and its root
 * ConstraintLayout as final, non-null fields. Its static bind and inflate overloads all route to
 * the base class with this layout's resource id and cast the result to this type. The overloads
 * lacking a component argument fill in DataBindingUtil's default component.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemPremiumContentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivPremiums;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores the two views a subclass has already resolved; super must run first so the base class
   * knows the root and the observed-field count.
   */
  protected ItemPremiumContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivPremiums, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPremiums = ivPremiums;
    this.rootLayout = rootLayout;
  }

  /**
   * Binds to a view tree already inflated from item_premium_content, using the default component.
   */
  public static ItemPremiumContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout parameters; with attachToRoot true, the inflated tree is also added to
   * root.
   */
  @NonNull
  public static ItemPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding built for this layout; the cast narrows
    // its result.
    return (ItemPremiumContentBinding)bind(component, view, R.layout.item_premium_content);
  }

  @Deprecated
  @NonNull
  public static ItemPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPremiumContentBinding)inflateInternal(inflater, R.layout.item_premium_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPremiumContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return (ItemPremiumContentBinding)inflateInternal(inflater, R.layout.item_premium_content, null, false, component);
  }
}

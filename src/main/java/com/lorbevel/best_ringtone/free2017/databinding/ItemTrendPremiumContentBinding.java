/*
 * Typed view holder for the item_trend_premium_content layout, exposing its image view and its
 * root ConstraintLayout as final, non-null fields. All static bind and inflate overloads forward
 * to the base class with this layout's resource id and cast the result to this type. Those without
 * a component argument use DataBindingUtil's default component.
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

public abstract class ItemTrendPremiumContentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivPremiums;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Keeps the two views a subclass resolved; super runs first so the base class records the root
   * and the observed-field count.
   */
  protected ItemTrendPremiumContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivPremiums, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPremiums = ivPremiums;
    this.rootLayout = rootLayout;
  }

  /**
   * Binds to an already inflated item_trend_premium_content tree, using the default component.
   */
  public static ItemTrendPremiumContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout parameters; with attachToRoot true, the tree is also added to root.
   */
  @NonNull
  public static ItemTrendPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrendPremiumContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base class builds; the cast narrows its return type.
    return (ItemTrendPremiumContentBinding)bind(component, view, R.layout.item_trend_premium_content);
  }

  @Deprecated
  @NonNull
  public static ItemTrendPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTrendPremiumContentBinding)inflateInternal(inflater, R.layout.item_trend_premium_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendPremiumContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment and layout parameters to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrendPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return (ItemTrendPremiumContentBinding)inflateInternal(inflater, R.layout.item_trend_premium_content, null, false, component);
  }
}

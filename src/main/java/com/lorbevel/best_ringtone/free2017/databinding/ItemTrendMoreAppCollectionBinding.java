/*
 * Typed view holder for the item_trend_more_app_collection layout, exposing its seven views as
 * final, non-null fields, with layoutItem as the root ConstraintLayout. It mirrors the more-app
 * collection binding, except that ivCollection is a ShapeableImageView. Every static bind and
 * inflate overload ends in the base class's bind or inflateInternal with this layout's id and
 * casts the result. The overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemTrendMoreAppCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView adChoice;

  @NonNull
  public final ShapeableImageView ivCollection;

  @NonNull
  public final AppCompatImageView ivInformation;

  @NonNull
  public final ShapeableImageView ivMoreApp;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvMoreApp;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Stores the views a subclass resolved; super runs first so the base class records the root and
   * the observed-field count, which the subclass passes as 0.
   */
  protected ItemTrendMoreAppCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView adChoice, ShapeableImageView ivCollection,
      AppCompatImageView ivInformation, ShapeableImageView ivMoreApp,
      ConstraintLayout layoutItem, AppCompatTextView tvMoreApp, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adChoice = adChoice;
    this.ivCollection = ivCollection;
    this.ivInformation = ivInformation;
    this.ivMoreApp = ivMoreApp;
    this.layoutItem = layoutItem;
    this.tvMoreApp = tvMoreApp;
    this.tvName = tvName;
  }

  /**
   * Wraps an existing view tree from this layout, using the default component.
   */
  public static ItemTrendMoreAppCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; when attachToRoot is true, the tree is added to root as well.
   */
  @NonNull
  public static ItemTrendMoreAppCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrendMoreAppCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast narrows the returned
    // base type.
    return (ItemTrendMoreAppCollectionBinding)bind(component, view, R.layout.item_trend_more_app_collection);
  }

  @Deprecated
  @NonNull
  public static ItemTrendMoreAppCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTrendMoreAppCollectionBinding)inflateInternal(inflater, R.layout.item_trend_more_app_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendMoreAppCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes become layout parameters only
    // once it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrendMoreAppCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with a null parent and attachToRoot false.
    return (ItemTrendMoreAppCollectionBinding)inflateInternal(inflater, R.layout.item_trend_more_app_collection, null, false, component);
  }
}

/*
 * Typed view holder for the item_more_app_collection layout, exposing its seven views as final,
 * non-null fields and offering static bind and inflate entry points. Every entry point ends in the
 * base class's bind or inflateInternal with this layout's resource id, and the result is cast to
 * this type. The overloads without a component argument pass DataBindingUtil's default component.
 * The fields are set once in the constructor and never reassigned.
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

public abstract class ItemMoreAppCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView adChoice;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final AppCompatImageView ivInformation;

  @NonNull
  public final ShapeableImageView ivMoreApp;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvMoreApp;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Stores the views a subclass has already resolved. super runs first so the base class records
   * the root and the count of observed fields before any field is set.
   */
  protected ItemMoreAppCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView adChoice, AppCompatImageView ivCollection,
      AppCompatImageView ivInformation, ShapeableImageView ivMoreApp, ConstraintLayout rootLayout,
      AppCompatTextView tvMoreApp, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adChoice = adChoice;
    this.ivCollection = ivCollection;
    this.ivInformation = ivInformation;
    this.ivMoreApp = ivMoreApp;
    this.rootLayout = rootLayout;
    this.tvMoreApp = tvMoreApp;
    this.tvName = tvName;
  }

  /**
   * Wraps an existing view tree, such as a row already inflated elsewhere, using the default
   * component.
   */
  public static ItemMoreAppCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated tree; when attachToRoot is true the tree is
   * also added to root.
   */
  @NonNull
  public static ItemMoreAppCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreAppCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base class can build the binding matched to this layout, then
    // narrows the result to this type.
    return (ItemMoreAppCollectionBinding)bind(component, view, R.layout.item_more_app_collection);
  }

  @Deprecated
  @NonNull
  public static ItemMoreAppCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMoreAppCollectionBinding)inflateInternal(inflater, R.layout.item_more_app_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreAppCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from XML become layout parameters
    // only once the row is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreAppCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes the same path as the four-argument overload, with a null parent and attachToRoot
    // false.
    return (ItemMoreAppCollectionBinding)inflateInternal(inflater, R.layout.item_more_app_collection, null, false, component);
  }
}

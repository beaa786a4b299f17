/*
 * Declares the binding for the item_collection_textview layout, which exposes one title text view
 * and no bindable variables. Each static inflate and bind overload passes that layout id to
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class ItemCollectionTextviewBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the concrete class's slot array.
   */
  @NonNull
  public final CustomTextView title;

  /**
   * The local field count tells the base class how many observed fields the concrete binding
   * tracks.
   */
  protected ItemCollectionTextviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * With attachToRoot false, root only gives layout parameters and the view is not added to it.
   */
  @NonNull
  public static ItemCollectionTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollectionTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component in place of the default.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionTextviewBinding>inflateInternal(inflater, R.layout.item_collection_textview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCollectionTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemCollectionTextviewBinding>inflateInternal(inflater, R.layout.item_collection_textview, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ItemCollectionTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollectionTextviewBinding)bind(component, view, R.layout.item_collection_textview);
  }
}

/*
 * Exposes the image view and the two text views of the item_view_ab_test layout, along with the
 * static factories that create or attach a binding for it. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those overloads
 * pass R.layout.item_view_ab_test to ViewDataBinding. Instances come from a subclass such as
 * ItemViewAbTestBindingImpl, which finds the views and passes them in.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

/**
 * View holder for layout R.layout.item_view_ab_test: one image view and two CustomTextView fields, all final and
 * non-null.
 */
public abstract class ItemViewAbTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CustomTextView tvDes;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Parameters are ordered imageView, tvDes, tvTitle. tvDes and tvTitle share a type, so a
   * subclass that swaps them still compiles but reverses the two text views.
   */
  protected ItemViewAbTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, CustomTextView tvDes, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemViewAbTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewAbTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewAbTestBinding>inflateInternal(inflater, R.layout.item_view_ab_test, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAbTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attach, the caller decides where the returned root view goes.
   */
  @Deprecated
  @NonNull
  public static ItemViewAbTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewAbTestBinding>inflateInternal(inflater, R.layout.item_view_ab_test, null, false, component);
  }

  /**
   * The cast in the two-argument bind only succeeds for a view whose tree came from
   * item_view_ab_test.
   */
  public static ItemViewAbTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAbTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewAbTestBinding)bind(component, view, R.layout.item_view_ab_test);
  }
}

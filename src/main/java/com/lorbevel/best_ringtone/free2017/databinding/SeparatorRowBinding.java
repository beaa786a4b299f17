/*
 * Abstract binding for a separator row layout that exposes one CustomTextView, title, and offers
 * static factories. The inflate overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call inflateInternal with the same
 * layout constant. bind works the same way through the inherited bind and casts the result to this
 * type.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class SeparatorRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView title;

  /**
   * _localFieldCount is passed through so the base can size its observed fields; title is stored
   * as given.
   */
  protected SeparatorRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static SeparatorRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeparatorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeparatorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<SeparatorRowBinding>inflateInternal(inflater, 2131558708, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SeparatorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeparatorRowBinding>inflateInternal(inflater, 2131558708, null, false, component);
  }

  public static SeparatorRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeparatorRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the layout the constant names; the binding returned for it is
    // cast to this type.
    return (SeparatorRowBinding)bind(component, view, 2131558708);
  }
}

/*
 * Exposes a single FrameLayout, adContainer, as the binding's only view field, with no bindable
 * variables. The static factories use a fixed layout id and fall back to the default component
 * when none is given.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAiTemplateNativePageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The only view reference; it is assigned once and never replaced.
   */
  protected ItemAiTemplateNativePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static ItemAiTemplateNativePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiTemplateNativePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiTemplateNativePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by the other four-argument overload and by bind, so every factory
    // yields the same layout.
    return ViewDataBinding.<ItemAiTemplateNativePageBinding>inflateInternal(inflater, 2131558780, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAiTemplateNativePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiTemplateNativePageBinding>inflateInternal(inflater, 2131558780, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ItemAiTemplateNativePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiTemplateNativePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAiTemplateNativePageBinding)bind(component, view, 2131558780);
  }
}

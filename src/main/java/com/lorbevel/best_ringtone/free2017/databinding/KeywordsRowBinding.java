/*
 * Declares the data-binding holder for the keywords_row layout, which exposes one text view,
 * textKey, and a set of static factories. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the overloads that call
 * ViewDataBinding.inflateInternal with R.layout.keywords_row. The bind overloads follow the same
 * route through ViewDataBinding.bind for a view that is already inflated. A concrete subclass
 * supplies textKey through the protected constructor.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class KeywordsRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textKey;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding, and textKey
   * is kept exactly as passed in.
   */
  protected KeywordsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textKey = textKey;
  }

  @NonNull
  public static KeywordsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeywordsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeywordsRowBinding>inflateInternal(inflater, R.layout.keywords_row, root, attachToRoot, component);
  }

  @NonNull
  public static KeywordsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeywordsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view, whose root layout attributes
    // are not resolved against any parent.
    return ViewDataBinding.<KeywordsRowBinding>inflateInternal(inflater, R.layout.keywords_row, null, false, component);
  }

  public static KeywordsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeywordsRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from keywords_row.
    return (KeywordsRowBinding)bind(component, view, R.layout.keywords_row);
  }
}

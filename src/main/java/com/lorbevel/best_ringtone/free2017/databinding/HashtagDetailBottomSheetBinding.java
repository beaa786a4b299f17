/*
 * Exposes seven views of one layout as public final fields and declares no bindable variables. The
 * static inflate and bind factories pass a fixed layout id to the data binding library and use the
 * default component when none is given. The concrete subclass supplies which view fills each
 * field.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HashtagDetailBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView iconJumpTop;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final AppCompatTextView tvCate;

  /**
   * Parameter order must match the order the subclass passes its mapped views in. The references
   * are fixed once assigned.
   */
  protected HashtagDetailBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icClose, AppCompatImageView iconJumpTop,
      ConstraintLayout layoutContent, ProgressBar progressBarLoading, RelativeLayout rootLayout,
      RecyclerView rvCate, AppCompatTextView tvCate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.iconJumpTop = iconJumpTop;
    this.layoutContent = layoutContent;
    this.progressBarLoading = progressBarLoading;
    this.rootLayout = rootLayout;
    this.rvCate = rvCate;
    this.tvCate = tvCate;
  }

  /**
   * Ends in the two-argument overload, which inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static HashtagDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default binding component; root and attachToRoot go straight to the library.
   */
  @NonNull
  public static HashtagDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HashtagDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shares its layout id constant with the other four-argument overload and with bind, so every
    // entry point produces the same layout.
    return ViewDataBinding.<HashtagDetailBottomSheetBinding>inflateInternal(inflater, 2131558776, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HashtagDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HashtagDetailBottomSheetBinding>inflateInternal(inflater, 2131558776, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static HashtagDetailBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HashtagDetailBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this binding type for this layout id.
    return (HashtagDetailBottomSheetBinding)bind(component, view, 2131558776);
  }
}

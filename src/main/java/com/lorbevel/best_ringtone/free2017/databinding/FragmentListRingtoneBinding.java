/*
 * Exposes the four views of the fragment_list_ringtone layout, a FrameLayout, a ProgressBar, a
 * RecyclerView and an AppCompatImageView, as final fields, and builds instances by inflating that
 * layout or binding an existing view. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding.inflateInternal or bind
 * with the layout id. This layout has no included binding.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentListRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recycleRingtoneCategory;

  @NonNull
  public final AppCompatImageView scrollToTop;

  /**
   * Arguments arrive in the same alphabetical order as the fields; the subclass decides which
   * mapped view fills each one, and the count tells ViewDataBinding how many fields it observes.
   */
  protected FragmentListRingtoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout detailContainer, ProgressBar progressbar,
      RecyclerView recycleRingtoneCategory, AppCompatImageView scrollToTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = detailContainer;
    this.progressbar = progressbar;
    this.recycleRingtoneCategory = recycleRingtoneCategory;
    this.scrollToTop = scrollToTop;
  }

  @NonNull
  public static FragmentListRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, matching the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is detached from any view group.
    return ViewDataBinding.<FragmentListRingtoneBinding>inflateInternal(inflater, R.layout.fragment_list_ringtone, null, false, component);
  }

  @NonNull
  public static FragmentListRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the tree is also added to root.
    return ViewDataBinding.<FragmentListRingtoneBinding>inflateInternal(inflater, R.layout.fragment_list_ringtone, root, attachToRoot, component);
  }

  public static FragmentListRingtoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListRingtoneBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for this layout id on an existing view, and the cast narrows it to
    // this type.
    return (FragmentListRingtoneBinding)bind(component, view, R.layout.fragment_list_ringtone);
  }
}

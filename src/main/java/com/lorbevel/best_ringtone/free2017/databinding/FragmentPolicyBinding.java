/*
 * Gives typed, final references to six views of the fragment_policy layout. The bind and inflate
 * factories resolve the binding for R.layout.fragment_policy through ViewDataBinding and cast it
 * to this type. FragmentPolicyBindingImpl fills the fields once in its constructor.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView navBackBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textInfo;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final View viewTop;

  /**
   * The argument order must match the slots FragmentPolicyBindingImpl passes: container,
   * navBackBtn, scrollView, textInfo, toolbar, viewTop. This is not the order in which the ids
   * appear in its slot map.
   */
  protected FragmentPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView navBackBtn, NestedScrollView scrollView,
      AppCompatTextView textInfo, LinearLayout toolbar, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navBackBtn = navBackBtn;
    this.scrollView = scrollView;
    this.textInfo = textInfo;
    this.toolbar = toolbar;
    this.viewTop = viewTop;
  }

  public static FragmentPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.fragment_policy being of this type.
    return (FragmentPolicyBinding)bind(component, view, R.layout.fragment_policy);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return (FragmentPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_policy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned binding's root view
    // itself.
    return (FragmentPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_policy, null, false, component);
  }
}

/*
 * Holds typed references to the eight views of the mood-selection screen and provides static
 * factories that build this binding, either by inflating the layout or by attaching to a view that
 * is already inflated. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads, which cast the library's result to this type. A concrete subclass
 * fills the fields through the protected constructor.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragMoodSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final RecyclerView rvMoods;

  @NonNull
  public final AppCompatTextView tvMood;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * The views arrive in a fixed positional order. Several arguments share the AppCompatTextView
   * type, so swapping two of them would still compile but would point the fields at the wrong
   * views.
   */
  protected FragMoodSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, AppCompatTextView btnSkip, AppCompatImageView ivBackground,
      RecyclerView rvMoods, AppCompatTextView tvMood, AppCompatTextView tvSubtitle,
      AppCompatTextView tvTitle, View viewTop) {
    // _localFieldCount is the number of observable fields the library tracks for this binding; the
    // shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.ivBackground = ivBackground;
    this.rvMoods = rvMoods;
    this.tvMood = tvMood;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  /**
   * Attaches to a view tree that was inflated earlier instead of creating a new one.
   */
  public static FragMoodSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMoodSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning the binding class registered for this layout id,
    // the same id that the inflate overloads use.
    return (FragMoodSelectionBinding)bind(component, view, 2131558737);
  }

  @NonNull
  public static FragMoodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragMoodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragMoodSelectionBinding)ViewDataBinding.inflateInternal(inflater, 2131558737, root, attachToRoot, component);
  }

  @NonNull
  public static FragMoodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragMoodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, no parent layout params are applied and nothing is attached,
    // so the caller must add getRoot() to a container itself.
    return (FragMoodSelectionBinding)ViewDataBinding.inflateInternal(inflater, 2131558737, null, false, component);
  }
}

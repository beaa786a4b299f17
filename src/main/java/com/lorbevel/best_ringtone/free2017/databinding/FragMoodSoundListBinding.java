/*
 * Holds the loading ProgressBar and the RecyclerView of one list screen, and provides static
 * factories that inflate or attach to its layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which cast the library's result to
 * this type.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragMoodSoundListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar probassLoading;

  @NonNull
  public final RecyclerView rvSleepSounds;

  /**
   * The subclass supplies probassLoading and then rvSleepSounds in this order. The two have
   * different types, so a swap would fail its cast at run time instead of binding silently.
   */
  protected FragMoodSoundListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar probassLoading, RecyclerView rvSleepSounds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.probassLoading = probassLoading;
    this.rvSleepSounds = rvSleepSounds;
  }

  public static FragMoodSoundListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMoodSoundListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning the binding registered for this layout id, the
    // same id used by both inflate overloads.
    return (FragMoodSoundListBinding)bind(component, view, 2131558738);
  }

  @NonNull
  public static FragMoodSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragMoodSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragMoodSoundListBinding)ViewDataBinding.inflateInternal(inflater, 2131558738, root, attachToRoot, component);
  }

  @NonNull
  public static FragMoodSoundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragMoodSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no parent layout params and stays detached until
    // the caller adds getRoot() to a container.
    return (FragMoodSoundListBinding)ViewDataBinding.inflateInternal(inflater, 2131558738, null, false, component);
  }
}

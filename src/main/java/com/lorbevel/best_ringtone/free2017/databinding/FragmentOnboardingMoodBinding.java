/*
 * Holds typed references to the views of the fragment_onboarding_mood layout, plus a nested
 * ItemOnboardingOthersBinding for a layout included inside it. Inflate and bind overloads without
 * a component use DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass R.layout.fragment_onboarding_mood to ViewDataBinding, which builds the concrete
 * subclass. That subclass calls the protected constructor with every view and the child binding
 * already cast to its field type.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentOnboardingMoodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final AppCompatTextView desTitle;

  /**
   * A child binding for the included layout, not a view. Its own views and its root are reached
   * through it.
   */
  @NonNull
  public final ItemOnboardingOthersBinding incOthers;

  @NonNull
  public final FrameLayout layoutAdsAb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView rvMood;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View viewTop;

  /**
   * Stores each argument once in its final field. _localFieldCount sets how many observable fields
   * the base class watches; a subclass tracking incOthers passes 1.
   */
  protected FragmentOnboardingMoodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnContinue, AppCompatTextView desTitle,
      ItemOnboardingOthersBinding incOthers, FrameLayout layoutAdsAb, ProgressBar progressBar,
      ConstraintLayout rootContainer, RecyclerView rvMood, AppCompatTextView tvContinue,
      AppCompatTextView txtTitle, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.desTitle = desTitle;
    this.incOthers = incOthers;
    this.layoutAdsAb = layoutAdsAb;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rvMood = rvMood;
    this.tvContinue = tvContinue;
    this.txtTitle = txtTitle;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentOnboardingMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingMoodBinding>inflateInternal(inflater, R.layout.fragment_onboarding_mood, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must place binding.getRoot() in a
    // container.
    return ViewDataBinding.<FragmentOnboardingMoodBinding>inflateInternal(inflater, R.layout.fragment_onboarding_mood, null, false, component);
  }

  public static FragmentOnboardingMoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingMoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int). The cast assumes the view was
    // inflated from fragment_onboarding_mood.
    return (FragmentOnboardingMoodBinding)bind(component, view, R.layout.fragment_onboarding_mood);
  }
}

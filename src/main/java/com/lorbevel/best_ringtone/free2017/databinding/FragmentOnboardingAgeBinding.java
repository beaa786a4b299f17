/*
 * Holds typed references to the views of the fragment_onboarding_age layout and provides the
 * static entry points that create them. The inflate and bind overloads that take no component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads pass the layout id to ViewDataBinding.inflateInternal, or to the base class's bind for
 * a view that already exists. The constructor is protected, so instances come from a concrete
 * subclass that supplies every view already cast to its field type.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentOnboardingAgeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnContinue;

  @NonNull
  public final AppCompatTextView desTitle;

  @NonNull
  public final FrameLayout layoutAdsAb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView rvAge;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View viewTop;

  /**
   * Stores each view once in a final field, so a binding always points at the views of the one
   * layout it was built from. _localFieldCount tells the base class how many observable fields it
   * must track.
   */
  protected FragmentOnboardingAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnContinue, AppCompatTextView desTitle, FrameLayout layoutAdsAb,
      ProgressBar progressBar, ConstraintLayout rootContainer, RecyclerView rvAge,
      AppCompatTextView tvContinue, AppCompatTextView txtTitle, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.desTitle = desTitle;
    this.layoutAdsAb = layoutAdsAb;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rvAge = rvAge;
    this.tvContinue = tvContinue;
    this.txtTitle = txtTitle;
    this.viewTop = viewTop;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters, and the caller adds binding.getRoot() itself.
   */
  @NonNull
  public static FragmentOnboardingAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingAgeBinding>inflateInternal(inflater, R.layout.fragment_onboarding_age, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until the caller places it in a container.
    return ViewDataBinding.<FragmentOnboardingAgeBinding>inflateInternal(inflater, R.layout.fragment_onboarding_age, null, false, component);
  }

  public static FragmentOnboardingAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // This three-argument call resolves to ViewDataBinding's static bind(Object, View, int), not
    // to the overloads here. The cast assumes the view was inflated from fragment_onboarding_age.
    return (FragmentOnboardingAgeBinding)bind(component, view, R.layout.fragment_onboarding_age);
  }
}

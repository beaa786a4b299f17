/*
 * Holds typed references to the views of the fragment_onboarding_category layout, plus a nested
 * ItemOnboardingOthersBinding for a layout included inside it. The static inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which hand R.layout.fragment_onboarding_category to the base class. The
 * layout carries both a RecyclerView and a ViewPager2, each with its own surrounding container
 * view. The protected constructor receives every view and the child binding already cast by a
 * concrete subclass.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentOnboardingCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final AppCompatTextView desTitle;

  /**
   * A child binding rather than a view. The included layout's own views are reached through it,
   * and its root is incOthers.getRoot().
   */
  @NonNull
  public final ItemOnboardingOthersBinding incOthers;

  @NonNull
  public final FrameLayout layoutAdsAb;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout layoutExpanded;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView rvCategoryCollapsed;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager2 vpCategoryExpanded;

  /**
   * Assigns each argument to its final field in declaration order. _localFieldCount is the number
   * of observable fields the base class tracks; a subclass that watches incOthers passes at least
   * 1 here.
   */
  protected FragmentOnboardingCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnContinue, AppCompatTextView desTitle,
      ItemOnboardingOthersBinding incOthers, FrameLayout layoutAdsAb, LinearLayout layoutDots,
      LinearLayout layoutExpanded, ProgressBar progressBar, ConstraintLayout rootContainer,
      RecyclerView rvCategoryCollapsed, AppCompatTextView tvContinue, AppCompatTextView txtTitle,
      View viewTop, ViewPager2 vpCategoryExpanded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.desTitle = desTitle;
    this.incOthers = incOthers;
    this.layoutAdsAb = layoutAdsAb;
    this.layoutDots = layoutDots;
    this.layoutExpanded = layoutExpanded;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rvCategoryCollapsed = rvCategoryCollapsed;
    this.tvContinue = tvContinue;
    this.txtTitle = txtTitle;
    this.viewTop = viewTop;
    this.vpCategoryExpanded = vpCategoryExpanded;
  }

  @NonNull
  public static FragmentOnboardingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout joins root. With false, root only shapes the
    // layout parameters of the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingCategoryBinding>inflateInternal(inflater, R.layout.fragment_onboarding_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root is not yet in
    // any view hierarchy.
    return ViewDataBinding.<FragmentOnboardingCategoryBinding>inflateInternal(inflater, R.layout.fragment_onboarding_category, null, false, component);
  }

  public static FragmentOnboardingCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int). The cast holds only when the
    // view was inflated from fragment_onboarding_category.
    return (FragmentOnboardingCategoryBinding)bind(component, view, R.layout.fragment_onboarding_category);
  }
}

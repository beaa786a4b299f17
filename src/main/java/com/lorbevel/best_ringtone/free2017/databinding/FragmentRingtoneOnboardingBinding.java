/*
 * Holds typed references to the views of one onboarding screen layout and provides static
 * factories that inflate or bind that layout through the AndroidX data binding runtime. The
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads that take one. Those overloads all hand the same layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. This abstract class only stores the
 * views; FragmentRingtoneOnboardingBindingImpl finds them in the inflated hierarchy and runs the
 * rebinding. No bindable variables are declared, so the layout exposes views only.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentRingtoneOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomNavigationRoot;

  @NonNull
  public final AppCompatImageView btnDislike;

  @NonNull
  public final AppCompatImageView btnLike;

  @NonNull
  public final Flow flowBottomMenu;

  @NonNull
  public final AppCompatImageView imgToastHeart;

  /**
   * indicator1 to indicator4 are four separate fields rather than a collection, so any code that
   * picks one by position has to map the index to the field itself.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View indicator4;

  @NonNull
  public final LinearLayout layoutIndicators;

  /**
   * Unlike the other fields, this is a nested binding for an included layout, not a plain view.
   * The subclass forwards invalidation, pending-binding checks, lifecycle owner and execution to
   * it.
   */
  @NonNull
  public final LayoutRingtoneOnboardingSkeletonBinding layoutSkeletonRoot;

  @NonNull
  public final ConstraintLayout layoutToast;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView tabAlarm;

  @NonNull
  public final AppCompatTextView tabHome;

  @NonNull
  public final AppCompatTextView tabLibrary;

  @NonNull
  public final AppCompatTextView tabProfile;

  @NonNull
  public final AppCompatTextView tabSearch;

  @NonNull
  public final AppCompatTextView tvBadgeNew;

  @NonNull
  public final AppCompatTextView tvDislike;

  @NonNull
  public final AppCompatTextView tvHeaderSubtitle;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvToastMessage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The views are assigned by position, and several neighbouring parameters share a type, such as
   * the eleven AppCompatTextView ones. Swapping two arguments of the same type would still compile
   * but would attach the wrong view to a field. _localFieldCount tells the base class how many
   * observable slots to track.
   */
  protected FragmentRingtoneOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomNavigationRoot, AppCompatImageView btnDislike,
      AppCompatImageView btnLike, Flow flowBottomMenu, AppCompatImageView imgToastHeart,
      View indicator1, View indicator2, View indicator3, View indicator4,
      LinearLayout layoutIndicators, LayoutRingtoneOnboardingSkeletonBinding layoutSkeletonRoot,
      ConstraintLayout layoutToast, ConstraintLayout mainLayout, FrameLayout rootLayout,
      AppCompatTextView tabAlarm, AppCompatTextView tabHome, AppCompatTextView tabLibrary,
      AppCompatTextView tabProfile, AppCompatTextView tabSearch, AppCompatTextView tvBadgeNew,
      AppCompatTextView tvDislike, AppCompatTextView tvHeaderSubtitle,
      AppCompatTextView tvHeaderTitle, AppCompatTextView tvLike, AppCompatTextView tvSkip,
      AppCompatTextView tvToastMessage, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationRoot = bottomNavigationRoot;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.flowBottomMenu = flowBottomMenu;
    this.imgToastHeart = imgToastHeart;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.layoutIndicators = layoutIndicators;
    this.layoutSkeletonRoot = layoutSkeletonRoot;
    this.layoutToast = layoutToast;
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.tabAlarm = tabAlarm;
    this.tabHome = tabHome;
    this.tabLibrary = tabLibrary;
    this.tabProfile = tabProfile;
    this.tabSearch = tabSearch;
    this.tvBadgeNew = tvBadgeNew;
    this.tvDislike = tvDislike;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLike = tvLike;
    this.tvSkip = tvSkip;
    this.tvToastMessage = tvToastMessage;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRingtoneOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters, and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRingtoneOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRingtoneOnboardingBinding>inflateInternal(inflater, 2131558770, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRingtoneOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRingtoneOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRingtoneOnboardingBinding>inflateInternal(inflater, 2131558770, null, false, component);
  }

  /**
   * For a view already inflated from this layout; unlike inflate, the return is not annotated
   * non-null.
   */
  public static FragmentRingtoneOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRingtoneOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the runtime build the binding class that belongs to this layout; the
    // result is cast to this abstract type.
    return (FragmentRingtoneOnboardingBinding)bind(component, view, 2131558770);
  }
}

/*
 * Declares the data binding type for the onboarding skeleton layout, with a public final reference
 * to each of its 28 views; a generated implementation subclass fills them through the protected
 * constructor. The static inflate and bind methods do not construct the class themselves. They go
 * through ViewDataBinding and DataBindingUtil, which pick the implementation registered for this
 * layout, and the result is cast to this type. Overloads without a component argument use the
 * default DataBindingComponent, while the deprecated ones let the caller pass one.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LayoutRingtoneOnboardingSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomNavigationRoot;

  @NonNull
  public final Flow flowBottomMenu;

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

  @NonNull
  public final ConstraintLayout layoutSkeleton;

  /**
   * The implementation fills this from the slot that holds the inflated root, unlike the other
   * fields, which are views below it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Most sk fields are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View skBtnDislike;

  @NonNull
  public final View skBtnLike;

  @NonNull
  public final ConstraintLayout skCardContainer;

  @NonNull
  public final View skCategory;

  @NonNull
  public final View skPlayIcon;

  @NonNull
  public final View skSkip;

  @NonNull
  public final View skSongName;

  @NonNull
  public final View skSubtitle;

  @NonNull
  public final View skTitleLine1;

  @NonNull
  public final View skTitleLine2;

  @NonNull
  public final View skTvDislike;

  @NonNull
  public final View skTvLike;

  @NonNull
  public final View skWaveform;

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

  /**
   * The view arguments arrive in field-name order, not layout order. _localFieldCount tells the
   * base class how many observable fields to track, and the implementation passes 0.
   */
  protected LayoutRingtoneOnboardingSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomNavigationRoot, Flow flowBottomMenu,
      View indicator1, View indicator2, View indicator3, View indicator4,
      LinearLayout layoutIndicators, ConstraintLayout layoutSkeleton,
      ShimmerFrameLayout shimmerContainer, View skBtnDislike, View skBtnLike,
      ConstraintLayout skCardContainer, View skCategory, View skPlayIcon, View skSkip,
      View skSongName, View skSubtitle, View skTitleLine1, View skTitleLine2, View skTvDislike,
      View skTvLike, View skWaveform, AppCompatTextView tabAlarm, AppCompatTextView tabHome,
      AppCompatTextView tabLibrary, AppCompatTextView tabProfile, AppCompatTextView tabSearch,
      AppCompatTextView tvBadgeNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationRoot = bottomNavigationRoot;
    this.flowBottomMenu = flowBottomMenu;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.layoutIndicators = layoutIndicators;
    this.layoutSkeleton = layoutSkeleton;
    this.shimmerContainer = shimmerContainer;
    this.skBtnDislike = skBtnDislike;
    this.skBtnLike = skBtnLike;
    this.skCardContainer = skCardContainer;
    this.skCategory = skCategory;
    this.skPlayIcon = skPlayIcon;
    this.skSkip = skSkip;
    this.skSongName = skSongName;
    this.skSubtitle = skSubtitle;
    this.skTitleLine1 = skTitleLine1;
    this.skTitleLine2 = skTitleLine2;
    this.skTvDislike = skTvDislike;
    this.skTvLike = skTvLike;
    this.skWaveform = skWaveform;
    this.tabAlarm = tabAlarm;
    this.tabHome = tabHome;
    this.tabLibrary = tabLibrary;
    this.tabProfile = tabProfile;
    this.tabSearch = tabSearch;
    this.tvBadgeNew = tvBadgeNew;
  }

  @NonNull
  public static LayoutRingtoneOnboardingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRingtoneOnboardingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRingtoneOnboardingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which finds the binding class registered
    // for this layout id and returns it already bound; its generic return type supplies the cast
    // to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ringtone_onboarding_skeleton, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRingtoneOnboardingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the root is not attached and gets no
    // parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ringtone_onboarding_skeleton, null, false, component);
  }

  public static LayoutRingtoneOnboardingSkeletonBinding bind(@NonNull View view) {
    // Binds a view that was inflated from this layout by other means, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRingtoneOnboardingSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the implementation from the generated binder mapper, which checks the
    // view's layout tag before constructing the binding.
    return (LayoutRingtoneOnboardingSkeletonBinding)bind(component, view, R.layout.layout_ringtone_onboarding_skeleton);
  }
}

/*
 * Gives typed access to every id-bearing view of the fragment_home layout, including the binding
 * of its included request item, and declares no bindable variables, so callers fill the views
 * themselves. The static factories inflate R.layout.fragment_home or attach to a view already
 * inflated from it, always through ViewDataBinding; the overloads without a component use
 * DataBindingUtil's default component. A concrete subclass creates the instance by passing each
 * looked-up view, in parameter order, to the protected constructor, which stores them in final
 * fields that keep those views for the binding's lifetime.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout btnVipSaleOff;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Guideline guidelineIap;

  /**
   * A child binding for an included layout rather than a view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutHomeItemRequestBinding homeItemRequest;

  @NonNull
  public final AppCompatImageView imgGhost;

  @NonNull
  public final AppCompatImageView imgGhost2;

  /**
   * Despite the name, this field holds an AppCompatTextView, so only text view methods apply to
   * it.
   */
  @NonNull
  public final AppCompatTextView imgVip;

  @NonNull
  public final ConstraintLayout layoutIAP;

  @NonNull
  public final ConstraintLayout layoutRequest;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * The coordinator holding the app bar and the pager; whether it is the layout's root is not
   * fixed by this class.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView rvCollectionTrending;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvCollection;

  @NonNull
  public final AppCompatTextView tvGreeting;

  @NonNull
  public final AppCompatTextView tvSaleOffCountdown;

  @NonNull
  public final AppCompatTextView tvSaleRate;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  /**
   * A ViewPager2 needs an adapter set by the caller before it shows any pages.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The parameter order must match the order the subclass passes views in, because several share a
   * type, for example the six AppCompatTextView arguments, and a swap would still compile.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout btnVipSaleOff, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout container, Guideline guidelineIap, LayoutHomeItemRequestBinding homeItemRequest,
      AppCompatImageView imgGhost, AppCompatImageView imgGhost2, AppCompatTextView imgVip,
      ConstraintLayout layoutIAP, ConstraintLayout layoutRequest, ConstraintLayout layoutTop,
      CoordinatorLayout rootLayout, RecyclerView rvCollectionTrending, TabLayout tabLayout,
      AppCompatTextView tvCollection, AppCompatTextView tvGreeting,
      AppCompatTextView tvSaleOffCountdown, AppCompatTextView tvSaleRate,
      AppCompatTextView tvSeeAll, ViewPager2 viewpager) {
    // _localFieldCount sizes the observable slots in ViewDataBinding; the view arguments are
    // stored as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnVipSaleOff = btnVipSaleOff;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.guidelineIap = guidelineIap;
    // Kept as the nested binding object so the subclass can drive its rebinds along with this one.
    this.homeItemRequest = homeItemRequest;
    this.imgGhost = imgGhost;
    this.imgGhost2 = imgGhost2;
    this.imgVip = imgVip;
    this.layoutIAP = layoutIAP;
    this.layoutRequest = layoutRequest;
    this.layoutTop = layoutTop;
    this.rootLayout = rootLayout;
    this.rvCollectionTrending = rvCollectionTrending;
    this.tabLayout = tabLayout;
    this.tvCollection = tvCollection;
    this.tvGreeting = tvGreeting;
    this.tvSaleOffCountdown = tvSaleOffCountdown;
    this.tvSaleRate = tvSaleRate;
    this.tvSeeAll = tvSeeAll;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout parameters until it is
    // added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component reach inflateInternal with the fragment_home layout id.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_home, for example one restored as a fragment's
   * view.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_home; ViewDataBinding.bind chooses the binding
    // class from the layout id.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

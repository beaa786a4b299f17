package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the category detail screen's views plus two nested bindings for included layouts. All
 * fields are final and set once in the constructor.
 */
public abstract class FragmentCategoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView btnPlayAllHeader;

  @NonNull
  public final AppCompatImageView btnPlayFloating;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerNativeCollapsible;

  /**
   * A separate field from container; the two are distinct views.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView icPlayAllHeader;

  @NonNull
  public final AppCompatImageView icShuffle;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final ShapeableImageView imgCoverHeader;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutActionsHeader;

  /**
   * A binding object rather than a view. Reach its views through its own fields or its getRoot().
   */
  @NonNull
  public final LayoutBannerAdsBinding layoutAds;

  /**
   * Also a nested binding, not a view. Its views are reached through its own fields.
   */
  @NonNull
  public final LayoutBottomPlayerBinding layoutBottomPlayer;

  @NonNull
  public final ConstraintLayout layoutHeaderExpanded;

  /**
   * The list of ringtones for this category.
   */
  @NonNull
  public final RecyclerView lvRingtone;

  /**
   * The loading indicator for this screen.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatImageView scrollToTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPlayFloating;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Declared as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Takes 22 views and two nested bindings in field order. A subclass must pass each in this order
   * with these types, or the fields get the wrong object.
   */
  protected FragmentCategoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView btnPlayAllHeader,
      AppCompatImageView btnPlayFloating, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout container, FrameLayout containerNativeCollapsible,
      CoordinatorLayout coordinator, AppCompatImageView icPlayAllHeader,
      AppCompatImageView icShuffle, AppCompatImageView iconBack, ShapeableImageView imgCoverHeader,
      AppCompatImageView ivClose, LinearLayout layoutActionsHeader, LayoutBannerAdsBinding layoutAds,
      LayoutBottomPlayerBinding layoutBottomPlayer, ConstraintLayout layoutHeaderExpanded,
      RecyclerView lvRingtone, ProgressBar progressBarLoading, AppCompatImageView scrollToTop,
      Toolbar toolbar, AppCompatTextView tvPlayFloating, TextView tvSubInfo,
      AppCompatTextView tvToolbarTitle, View viewTop) {
    // The remaining arguments are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnPlayAllHeader = btnPlayAllHeader;
    this.btnPlayFloating = btnPlayFloating;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.containerNativeCollapsible = containerNativeCollapsible;
    this.coordinator = coordinator;
    this.icPlayAllHeader = icPlayAllHeader;
    this.icShuffle = icShuffle;
    this.iconBack = iconBack;
    this.imgCoverHeader = imgCoverHeader;
    this.ivClose = ivClose;
    this.layoutActionsHeader = layoutActionsHeader;
    this.layoutAds = layoutAds;
    this.layoutBottomPlayer = layoutBottomPlayer;
    this.layoutHeaderExpanded = layoutHeaderExpanded;
    this.lvRingtone = lvRingtone;
    this.progressBarLoading = progressBarLoading;
    this.scrollToTop = scrollToTop;
    this.toolbar = toolbar;
    this.tvPlayFloating = tvPlayFloating;
    this.tvSubInfo = tvSubInfo;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewTop = viewTop;
  }

  /**
   * This method receives a {@link LayoutInflater}, a {@link ViewGroup} and a boolean pointing
   * whether the inflated layout should be attached to the parent ViewGroup, as parameters.
   * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent}
   *     parameter.
   * @param parent The parent ViewGroup of the inflated hierarchy.
   * @return a new DataBinding instance.
   * @see ViewDataBinding#getRoot for the underlying View instance.
   */
  @NonNull
  public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a view and binds it to the returned DataBinding instance.
   * @param view A view that was previously inflated from this layout.
   * @return a DataBinding instance that is representing the given view.
   */
  public static FragmentCategoryDetailBinding bind(@NonNull View view) {
    // Uses the default binding component. The view must have been inflated from this same layout,
    // includes and all.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a {@link LayoutInflater}, a {@link ViewGroup}, a boolean and a binding
   * component as parameters.
   * @param parent The parent ViewGroup of the inflated hierarchy.
   * @param bindingComponent a user defined DataBindingComponent to be used in the binding process.
   * @return a new DataBinding instance.
   * @see ViewDataBinding#getRoot for the underlying View instance.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // This number must stay the same as the one in bind and in the two-argument inflate.
    return (FragmentCategoryDetailBinding)inflateInternal(inflater, 2131558745, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives a view and binds it to the returned DataBinding instance.
   * @param view A view that was previously inflated from this layout.
   * @param bindingComponent a user defined DataBindingComponent to be used in the binding process.
   * @return a DataBinding instance that is representing the given view.
   */
  @Deprecated
  public static FragmentCategoryDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view rather than inflating. The view must come from this layout.
    return (FragmentCategoryDetailBinding)ViewDataBinding.bind(bindingComponent, view, 2131558745);
  }

  /**
   * @return a new DataBinding instance.
   */
  @NonNull
  public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @return a new DataBinding instance.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is detached and gets no layout params
    // from a parent.
    return (FragmentCategoryDetailBinding)inflateInternal(inflater, 2131558745, null, false, component);
  }
}

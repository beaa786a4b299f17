/*
 * Declares typed view references for the collection detail layout and the static ways to obtain
 * them. inflate creates R.layout.fragment_collection_detail through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The protected
 * constructor only stores each view, so a concrete subclass must pass them in the exact parameter
 * order, after the component, the root and the local field count.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentCollectionDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView btnPlayAllHeader;

  @NonNull
  public final AppCompatImageView btnPlayFloating;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The container holds both included layouts, whose bindings are exposed below as layoutAds and
   * layoutBottomPlayer.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerNativeCollapsible;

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
   * layoutAds and layoutBottomPlayer are child bindings, not views; reach their root views through
   * getRoot() on each.
   */
  @NonNull
  public final LayoutBannerAdsBinding layoutAds;

  @NonNull
  public final LayoutBottomPlayerBinding layoutBottomPlayer;

  @NonNull
  public final ConstraintLayout layoutHeaderExpanded;

  @NonNull
  public final RecyclerView lvRingtone;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatImageView scrollToTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPlayFloating;

  @NonNull
  public final AppCompatTextView tvSubInfo;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * tvTotalPlayed sits between tvToolbarTitle and viewTop in the constructor parameters, so a
   * subclass must supply it at that position.
   */
  @NonNull
  public final AppCompatTextView tvTotalPlayed;

  @NonNull
  public final View viewTop;

  protected FragmentCollectionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView btnPlayAllHeader,
      AppCompatImageView btnPlayFloating, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout container, FrameLayout containerNativeCollapsible,
      CoordinatorLayout coordinator, AppCompatImageView icPlayAllHeader, AppCompatImageView icShuffle,
      AppCompatImageView iconBack, ShapeableImageView imgCoverHeader, AppCompatImageView ivClose,
      LinearLayout layoutActionsHeader, LayoutBannerAdsBinding layoutAds,
      LayoutBottomPlayerBinding layoutBottomPlayer, ConstraintLayout layoutHeaderExpanded,
      RecyclerView lvRingtone, ProgressBar progressBarLoading, AppCompatImageView scrollToTop,
      Toolbar toolbar, AppCompatTextView tvPlayFloating, AppCompatTextView tvSubInfo,
      AppCompatTextView tvToolbarTitle, AppCompatTextView tvTotalPlayed, View viewTop) {
    // The local field count goes to ViewDataBinding, which sizes its observer slots from it.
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
    this.tvTotalPlayed = tvTotalPlayed;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionDetailBinding>inflateInternal(inflater, R.layout.fragment_collection_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The deprecated forms take an explicit component; callers without one use the overloads
    // above.
    return ViewDataBinding.<FragmentCollectionDetailBinding>inflateInternal(inflater, R.layout.fragment_collection_detail, parent, attachToParent, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component.
   */
  public static FragmentCollectionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of fragment_collection_detail, since the binding
    // is chosen by that layout id.
    return (FragmentCollectionDetailBinding)bind(component, view, R.layout.fragment_collection_detail);
  }
}

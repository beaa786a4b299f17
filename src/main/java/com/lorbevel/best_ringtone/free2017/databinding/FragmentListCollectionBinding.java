/*
 * Describes the fragment_list_collection screen as public view fields, plus a nested binding for
 * its included banner-ads layout, and offers static factories to inflate or bind it. The
 * constructor takes the views and the nested LayoutBannerAdsBinding from a concrete subclass and
 * stores them in final fields. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which send
 * R.layout.fragment_list_collection to ViewDataBinding. The library then returns the subclass
 * registered for that layout.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentListCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Root of the layout, a CoordinatorLayout that the subclass takes from slot 0.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final AppCompatImageView imgNewRelease;

  @NonNull
  public final AppCompatImageView imgTopDownload;

  @NonNull
  public final AppCompatImageView imgTrending;

  @NonNull
  public final LinearLayout itemNewRelease;

  @NonNull
  public final LinearLayout itemTopDownload;

  @NonNull
  public final LinearLayout itemTrending;

  /**
   * Not a view but the binding of the included layout_banner_ads; reach its views through its own
   * fields and its root through getRoot().
   */
  @NonNull
  public final LayoutBannerAdsBinding layoutAds;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutTopMenu;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtTitleTop;

  /**
   * Stores every argument as given; the nested binding arrives already built, so this class
   * neither creates nor inflates it.
   */
  protected FragmentListCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout container,
      AppCompatImageView iconBack, AppCompatImageView imgNewRelease,
      AppCompatImageView imgTopDownload, AppCompatImageView imgTrending,
      LinearLayout itemNewRelease, LinearLayout itemTopDownload, LinearLayout itemTrending,
      LayoutBannerAdsBinding layoutAds, ConstraintLayout layoutTop,
      ConstraintLayout layoutTopMenu, ProgressBar progressBarLoading, RecyclerView rvCollection,
      Toolbar toolbar, AppCompatTextView txtTitleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.iconBack = iconBack;
    this.imgNewRelease = imgNewRelease;
    this.imgTopDownload = imgTopDownload;
    this.imgTrending = imgTrending;
    this.itemNewRelease = itemNewRelease;
    this.itemTopDownload = itemTopDownload;
    this.itemTrending = itemTrending;
    this.layoutAds = layoutAds;
    this.layoutTop = layoutTop;
    this.layoutTopMenu = layoutTopMenu;
    this.progressBarLoading = progressBarLoading;
    this.rvCollection = rvCollection;
    this.toolbar = toolbar;
    this.txtTitleTop = txtTitleTop;
  }

  /**
   * Passing true for attachToRoot adds the inflated tree to root; passing false uses a non-null
   * root only to build layout parameters for the top view.
   */
  @NonNull
  public static FragmentListCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the result is detached and its top view has no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentListCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view tree that already holds fragment_list_collection; both the screen's views and
   * the included banner layout are looked up in that tree.
   */
  @NonNull
  public static FragmentListCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListCollectionBinding>inflateInternal(inflater, R.layout.fragment_list_collection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentListCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListCollectionBinding>inflateInternal(inflater, R.layout.fragment_list_collection, null, false, component);
  }

  @Deprecated
  public static FragmentListCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Like the inflate overloads, this relies on the library mapping the layout ID to a subclass
    // of this type; otherwise the cast throws ClassCastException.
    return (FragmentListCollectionBinding)bind(component, view, R.layout.fragment_list_collection);
  }
}

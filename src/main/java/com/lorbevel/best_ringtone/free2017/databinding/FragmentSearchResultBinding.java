/*
 * Gives typed, non-null access to the views of the fragment_search_result layout and the static
 * entry points that produce it. Callers either bind an existing view tree or inflate the layout.
 * The overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which pass R.layout.fragment_search_result to ViewDataBinding and cast the
 * result. A subclass fills every public view field exactly once, through the protected
 * constructor, so the fields never change after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnRequest;

  @NonNull
  public final CoordinatorLayout detailContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgNoResult;

  @NonNull
  public final LinearLayout layoutRequest;

  @NonNull
  public final AppCompatTextView nameSongRequest;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvSearchRing;

  @NonNull
  public final AppCompatImageView scrollToTop;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView tvRequest;

  /**
   * Each view argument must already have been found in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the search-result subclass passes 0.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout btnRequest, CoordinatorLayout detailContainer,
      Guideline guideline, AppCompatImageView imgNoResult, LinearLayout layoutRequest,
      AppCompatTextView nameSongRequest, ProgressBar progressbar, RecyclerView rvSearchRing,
      AppCompatImageView scrollToTop, AppCompatTextView textMessage, AppCompatTextView tvRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnRequest = btnRequest;
    this.detailContainer = detailContainer;
    this.guideline = guideline;
    this.imgNoResult = imgNoResult;
    this.layoutRequest = layoutRequest;
    this.nameSongRequest = nameSongRequest;
    this.progressbar = progressbar;
    this.rvSearchRing = rvSearchRing;
    this.scrollToTop = scrollToTop;
    this.textMessage = textMessage;
    this.tvRequest = tvRequest;
  }

  /**
   * Wraps a view that was already inflated from fragment_search_result, using the default binding
   * component.
   */
  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller must add getRoot()
   * to a parent itself. With true, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every bind overload ends here, and the ViewDataBinding returned for this layout id is cast to
   * this type.
   */
  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSearchResultBinding)inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the root view gets no parent layout parameters and is not
   * attached.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchResultBinding)inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }
}

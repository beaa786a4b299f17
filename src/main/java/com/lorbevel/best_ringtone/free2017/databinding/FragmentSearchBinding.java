/*
 * Declares typed view references for a search screen layout, two bindable variables (a
 * SearchViewModel and a SuggestionAdapter), and static factories that inflate or bind the layout
 * through the data binding runtime. The setters are abstract, so the concrete subclass decides
 * whether setting a variable triggers a rebind. The getters return the stored protected fields as
 * they are. The factory overloads funnel into inflateInternal or bind with one layout id, using
 * DataBindingUtil's default component when none is given.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.ui.adapter.SuggestionAdapter;
import com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Null until setAdapterSuggestion is called. It is only written by the subclass setter, and
   * getAdapterSuggestion returns it as last set.
   */
  @Bindable
  protected SuggestionAdapter mAdapterSuggestion;

  /**
   * Read at the start of each binding pass. It may stay null, and the subclass then treats loading
   * as false.
   */
  @Bindable
  protected SearchViewModel mVm;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout discoverContainer;

  @NonNull
  public final NestedScrollView discoverScrollView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView listCategory;

  @NonNull
  public final RecyclerView listKeyword;

  @NonNull
  public final RecyclerView listSuggestion;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvDiscover;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final ConstraintLayout searchContent;

  @NonNull
  public final AppCompatTextView searchFor;

  @NonNull
  public final NestedScrollView searchScrollView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView tvBrowseAll;

  @NonNull
  public final AppCompatTextView tvDiscover;

  @NonNull
  public final AppCompatTextView tvTittleKeyword;

  /**
   * Views are assigned by position, and neighbours often share a type: five RecyclerView and five
   * AppCompatTextView parameters. Reordering arguments of the same type would compile but wire the
   * wrong view to a field.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatTextView btnBack, CoordinatorLayout container,
      ConstraintLayout discoverContainer, NestedScrollView discoverScrollView,
      LinearLayout layoutTop, RecyclerView listCategory, RecyclerView listKeyword,
      RecyclerView listSuggestion, ProgressBar progressbar, RecyclerView rvDiscover,
      FrameLayout searchContainer, ConstraintLayout searchContent, AppCompatTextView searchFor,
      NestedScrollView searchScrollView, SearchView searchView, AppCompatTextView tvBrowseAll,
      AppCompatTextView tvDiscover, AppCompatTextView tvTittleKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.container = container;
    this.discoverContainer = discoverContainer;
    this.discoverScrollView = discoverScrollView;
    this.layoutTop = layoutTop;
    this.listCategory = listCategory;
    this.listKeyword = listKeyword;
    this.listSuggestion = listSuggestion;
    this.progressbar = progressbar;
    this.rvDiscover = rvDiscover;
    this.searchContainer = searchContainer;
    this.searchContent = searchContent;
    this.searchFor = searchFor;
    this.searchScrollView = searchScrollView;
    this.searchView = searchView;
    this.tvBrowseAll = tvBrowseAll;
    this.tvDiscover = tvDiscover;
    this.tvTittleKeyword = tvTittleKeyword;
  }

  /**
   * The concrete override marks the view model dirty, notifies property 6 and requests a rebind,
   * so the progress bar is recomputed.
   */
  public abstract void setVm(
      @Nullable com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModel vm);

  @Nullable
  public com.lorbevel.best_ringtone.free2017.ui.adapter.SuggestionAdapter getAdapterSuggestion(
      ) {
    // Returns the field as last set, possibly null.
    return mAdapterSuggestion;
  }

  /**
   * In the concrete subclass this only stores the adapter. No dirty flag or rebind follows, and no
   * binding expression reads it.
   */
  public abstract void setAdapterSuggestion(
      @Nullable com.lorbevel.best_ringtone.free2017.ui.adapter.SuggestionAdapter adapterSuggestion);

  @Nullable
  public com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, 2131558771, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, 2131558771, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast to this abstract type; the runtime builds the concrete class matching the layout id.
    return (FragmentSearchBinding)bind(component, view, 2131558771);
  }
}

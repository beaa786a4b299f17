/*
 * Gives typed access to the views of the fragment_download layout and holds two bindable inputs, a
 * ringtone adapter and a profile view model. Each static factory ends up in ViewDataBinding,
 * either inflating R.layout.fragment_download or attaching to a view already inflated from it; the
 * overloads without a component fill in DataBindingUtil's default component. A concrete subclass
 * builds the instance by passing the looked-up views to the protected constructor and decides what
 * setAdapter and setVm do. The view fields are final, so they keep the views found when the
 * binding was created.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter;
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel;

public abstract class FragmentDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout detailContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final AppCompatImageView imgNoItem;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final AppCompatTextView msgNoItem;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recycleRingtone;

  @NonNull
  public final AppCompatImageView scrollToTop;

  @NonNull
  public final AppCompatTextView txtTitleTop;

  /**
   * Backing value for getAdapter; stays null until a subclass's setAdapter stores something.
   */
  @Bindable
  protected RingtoneAdapter mAdapter;

  /**
   * Backing value for getVm; null until setVm is called, and subclasses read it when rebinding.
   */
  @Bindable
  protected ProfileViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
   * each view argument is stored as given, with no null check.
   */
  protected FragmentDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout detailContainer, Guideline guideline, AppCompatImageView iconBack,
      AppCompatImageView imgNoItem, ConstraintLayout layoutTop, AppCompatTextView msgNoItem,
      ProgressBar progressbar, RecyclerView recycleRingtone, AppCompatImageView scrollToTop,
      AppCompatTextView txtTitleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = detailContainer;
    this.guideline = guideline;
    this.iconBack = iconBack;
    this.imgNoItem = imgNoItem;
    this.layoutTop = layoutTop;
    this.msgNoItem = msgNoItem;
    this.progressbar = progressbar;
    this.recycleRingtone = recycleRingtone;
    this.scrollToTop = scrollToTop;
    this.txtTitleTop = txtTitleTop;
  }

  /**
   * Abstract so the subclass decides whether a new adapter also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setAdapter(@Nullable RingtoneAdapter adapter);

  @Nullable
  public RingtoneAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * A subclass may both store the model and schedule a rebind so that views depending on it are
   * refreshed.
   */
  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches here or the next method, so the layout id is fixed in just
    // these two places.
    return ViewDataBinding.<FragmentDownloadBinding>inflateInternal(inflater, R.layout.fragment_download, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadBinding>inflateInternal(inflater, R.layout.fragment_download, null, false, component);
  }

  /**
   * For a view tree that is already inflated from fragment_download, for example one set as a
   * fragment's view earlier.
   */
  public static FragmentDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; ViewDataBinding.bind chooses the binding
    // class from the layout id.
    return (FragmentDownloadBinding)bind(component, view, R.layout.fragment_download);
  }
}

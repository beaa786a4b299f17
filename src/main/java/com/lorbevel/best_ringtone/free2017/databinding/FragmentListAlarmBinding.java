/*
 * Exposes the views of the fragment_list_alarm layout as final public fields and provides the
 * static calls that inflate that layout or wrap an existing tree of it. The protected constructor
 * is fed by a concrete subclass that has already located the views. Overloads without a component
 * argument add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those
 * hand R.layout.fragment_list_alarm to ViewDataBinding, so the library creates the matching
 * subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;

/**
 * The root view itself has no field here; reach it through getRoot() from ViewDataBinding.
 */
public abstract class FragmentListAlarmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnBestMatch;

  @NonNull
  public final AppCompatTextView btnFilterTeam;

  @NonNull
  public final AppCompatTextView btnNotify;

  @NonNull
  public final AppCompatTextView btnTurnOnOff;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final AppCompatImageView imgHotBadge;

  @NonNull
  public final LinearLayout layoutFilters;

  @NonNull
  public final ConstraintLayout layoutFixedTop;

  @NonNull
  public final RecyclerView lvMatches;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatTextView txtTitleTop;

  /**
   * Assigns each view to its field with no checks; the parameter order must match the order in
   * which the subclass passes the views.
   */
  protected FragmentListAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnBestMatch, AppCompatTextView btnFilterTeam, AppCompatTextView btnNotify,
      AppCompatTextView btnTurnOnOff, AppCompatImageView iconBack, AppCompatImageView imgHotBadge,
      LinearLayout layoutFilters, ConstraintLayout layoutFixedTop, RecyclerView lvMatches,
      ProgressBar progressBarLoading, AppCompatTextView txtTitleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBestMatch = btnBestMatch;
    this.btnFilterTeam = btnFilterTeam;
    this.btnNotify = btnNotify;
    this.btnTurnOnOff = btnTurnOnOff;
    this.iconBack = iconBack;
    this.imgHotBadge = imgHotBadge;
    this.layoutFilters = layoutFilters;
    this.layoutFixedTop = layoutFixedTop;
    this.lvMatches = lvMatches;
    this.progressBarLoading = progressBarLoading;
    this.txtTitleTop = txtTitleTop;
  }

  /**
   * attachToRoot true adds the new tree to root; false only uses a non-null root to build the top
   * view's layout parameters.
   */
  @NonNull
  public static FragmentListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached and without a parent, so layout attributes on the top view that depend on a
   * parent are not applied.
   */
  @NonNull
  public static FragmentListAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use on a view that already contains this layout, for example one a fragment inflated itself.
   */
  @NonNull
  public static FragmentListAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListAlarmBinding>inflateInternal(inflater, R.layout.fragment_list_alarm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListAlarmBinding>inflateInternal(inflater, R.layout.fragment_list_alarm, null, false, component);
  }

  @Deprecated
  public static FragmentListAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library maps R.layout.fragment_list_alarm to a subclass of
    // this type.
    return (FragmentListAlarmBinding)bind(component, view, R.layout.fragment_list_alarm);
  }
}

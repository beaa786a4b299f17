/*
 * Exposes the views of fragment_set_alarm_success as typed final fields and supplies the ways to
 * obtain them: bind wraps an existing tree, and inflate builds a new one. Public overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those overloads cast what ViewDataBinding returns for
 * R.layout.fragment_set_alarm_success. The fields are set once in the constructor and stay fixed
 * for the life of the binding.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentSetAlarmSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatTextView btnSeeAll;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvWorldCupCollection;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvDesCollection;

  @NonNull
  public final AppCompatTextView tvTitleCollection;

  /**
   * Stores the ten views in the order given. The subclass passes 0 for _localFieldCount because
   * nothing here is observed.
   */
  protected FragmentSetAlarmSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnDone, AppCompatTextView btnSeeAll,
      FrameLayout frameAds, AppCompatImageView imgView, ConstraintLayout rootLayout,
      RecyclerView rvWorldCupCollection, AppCompatTextView subtitle, AppCompatTextView tvDes,
      AppCompatTextView tvDesCollection, AppCompatTextView tvTitleCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnSeeAll = btnSeeAll;
    this.frameAds = frameAds;
    this.imgView = imgView;
    this.rootLayout = rootLayout;
    this.rvWorldCupCollection = rvWorldCupCollection;
    this.subtitle = subtitle;
    this.tvDes = tvDes;
    this.tvDesCollection = tvDesCollection;
    this.tvTitleCollection = tvTitleCollection;
  }

  /**
   * Uses the default component, and view should be a tree inflated from this layout.
   */
  public static FragmentSetAlarmSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When attachToRoot is true the new tree is added under root; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentSetAlarmSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both bind overloads reach this deprecated form, which does the layout-id lookup and the cast.
   */
  @Deprecated
  public static FragmentSetAlarmSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSetAlarmSuccessBinding)bind(component, view, R.layout.fragment_set_alarm_success);
  }

  @Deprecated
  @NonNull
  public static FragmentSetAlarmSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSetAlarmSuccessBinding)inflateInternal(inflater, R.layout.fragment_set_alarm_success, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null parent and attachToRoot false, through the overload below.
   */
  @NonNull
  public static FragmentSetAlarmSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetAlarmSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSetAlarmSuccessBinding)inflateInternal(inflater, R.layout.fragment_set_alarm_success, null, false, component);
  }
}

/*
 * Gives typed access to five views of the item_alarm_world_cup_select layout: a check box, a
 * divider, an inner container and two text views. Callers either inflate the layout through one of
 * the inflate overloads or wrap an existing view through bind. Each overload without a component
 * uses DataBindingUtil's default component and delegates to a deprecated version that calls
 * ViewDataBinding. A subclass finds the views and passes them to the protected constructor.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemAlarmWorldCupSelectBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox cbAlarm;

  /**
   * Typed only as View, so the binding exposes just the base View API for it.
   */
  @NonNull
  public final View divider;

  /**
   * An inner container, not the layout root; the root view is not exposed by this class.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final AppCompatTextView tvAlarmDate;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  /**
   * Keeps each argument as-is in a final field, so later code cannot swap the views.
   */
  protected ItemAlarmWorldCupSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox cbAlarm, View divider, ConstraintLayout rootItem,
      AppCompatTextView tvAlarmDate, AppCompatTextView tvAlarmTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlarm = cbAlarm;
    this.divider = divider;
    this.rootItem = rootItem;
    this.tvAlarmDate = tvAlarmDate;
    this.tvAlarmTime = tvAlarmTime;
  }

  @NonNull
  public static ItemAlarmWorldCupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlarmWorldCupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_alarm_world_cup_select; a non-null root with attachToRoot true also adds the
    // view to root.
    return ViewDataBinding.<ItemAlarmWorldCupSelectBinding>inflateInternal(inflater, R.layout.item_alarm_world_cup_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlarmWorldCupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlarmWorldCupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller gets a detached view that has no parent-derived
    // layout params.
    return ViewDataBinding.<ItemAlarmWorldCupSelectBinding>inflateInternal(inflater, R.layout.item_alarm_world_cup_select, null, false, component);
  }

  public static ItemAlarmWorldCupSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmWorldCupSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view that already came from this layout id and casts it to this
    // type.
    return (ItemAlarmWorldCupSelectBinding)bind(component, view, R.layout.item_alarm_world_cup_select);
  }
}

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
import androidx.recyclerview.widget.RecyclerView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragAlarmWorldCupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnViewAllMatches;

  @NonNull
  public final View clHeader;

  @NonNull
  public final ConstraintLayout llEmptyState;

  @NonNull
  public final RecyclerView rvAlarms;

  @NonNull
  public final AppCompatTextView tvNextAlarmDate;

  @NonNull
  public final AppCompatTextView tvTimeRemaining;

  @NonNull
  public final AppCompatTextView tvUpcomingLabel;

  protected FragAlarmWorldCupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnViewAllMatches,
      View clHeader,
      ConstraintLayout llEmptyState,
      RecyclerView rvAlarms,
      AppCompatTextView tvNextAlarmDate,
      AppCompatTextView tvTimeRemaining,
      AppCompatTextView tvUpcomingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewAllMatches = btnViewAllMatches;
    this.clHeader = clHeader;
    this.llEmptyState = llEmptyState;
    this.rvAlarms = rvAlarms;
    this.tvNextAlarmDate = tvNextAlarmDate;
    this.tvTimeRemaining = tvTimeRemaining;
    this.tvUpcomingLabel = tvUpcomingLabel;
  }

  @NonNull
  public static FragAlarmWorldCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAlarmWorldCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragAlarmWorldCupBinding>inflateInternal(inflater, R.layout.frag_alarm_world_cup, root, attachToRoot, component);
  }

  @NonNull
  public static FragAlarmWorldCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAlarmWorldCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragAlarmWorldCupBinding>inflateInternal(inflater, R.layout.frag_alarm_world_cup, null, false, component);
  }

  public static FragAlarmWorldCupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragAlarmWorldCupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragAlarmWorldCupBinding)bind(component, view, R.layout.frag_alarm_world_cup);
  }
}

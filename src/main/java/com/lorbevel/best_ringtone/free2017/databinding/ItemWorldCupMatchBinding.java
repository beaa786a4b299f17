package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemWorldCupMatchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgHotBadge;

  @NonNull
  public final SwitchCompat swAlarm;

  @NonNull
  public final AppCompatTextView tvGroup;

  @NonNull
  public final AppCompatTextView tvMatchTime;

  @NonNull
  public final AppCompatTextView tvTeamA;

  @NonNull
  public final AppCompatTextView tvTeamB;

  @NonNull
  public final AppCompatImageView imgFlagA;

  @NonNull
  public final AppCompatImageView imgFlagB;

  protected ItemWorldCupMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgHotBadge,
      SwitchCompat swAlarm,
      AppCompatTextView tvGroup,
      AppCompatTextView tvMatchTime,
      AppCompatTextView tvTeamA,
      AppCompatTextView tvTeamB,
      AppCompatImageView imgFlagA,
      AppCompatImageView imgFlagB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHotBadge = imgHotBadge;
    this.swAlarm = swAlarm;
    this.tvGroup = tvGroup;
    this.tvMatchTime = tvMatchTime;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.imgFlagA = imgFlagA;
    this.imgFlagB = imgFlagB;
  }

  @NonNull
  public static ItemWorldCupMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorldCupMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorldCupMatchBinding>inflateInternal(inflater, R.layout.item_world_cup_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorldCupMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorldCupMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorldCupMatchBinding>inflateInternal(inflater, R.layout.item_world_cup_match, null, false, component);
  }

  public static ItemWorldCupMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorldCupMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWorldCupMatchBinding)bind(component, view, R.layout.item_world_cup_match);
  }
}

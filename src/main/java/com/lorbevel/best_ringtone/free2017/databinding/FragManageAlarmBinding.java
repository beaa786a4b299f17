package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragManageAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final View bannerContainer2;

  @NonNull
  public final AppCompatTextView btnAddAlarm;

  @NonNull
  public final AppCompatTextView btnTabAlarm;

  @NonNull
  public final AppCompatTextView btnTabWorldCup;

  @NonNull
  public final AppCompatTextView btnTurnOnNotifications;

  @NonNull
  public final AppCompatTextView btnViewAll;

  @NonNull
  public final AppCompatTextView btnViewAllMatches;

  @NonNull
  public final ConstraintLayout containerWarningNotify;

  @NonNull
  public final AppCompatImageView ivBanner2;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvMatchTeams2;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragManageAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerContainer,
      View bannerContainer2,
      AppCompatTextView btnAddAlarm,
      AppCompatTextView btnTabAlarm,
      AppCompatTextView btnTabWorldCup,
      AppCompatTextView btnTurnOnNotifications,
      AppCompatTextView btnViewAll,
      AppCompatTextView btnViewAllMatches,
      ConstraintLayout containerWarningNotify,
      AppCompatImageView ivBanner2,
      ConstraintLayout rootContainer,
      TabLayout tabLayout,
      AppCompatTextView tvMatchTeams2,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bannerContainer2 = bannerContainer2;
    this.btnAddAlarm = btnAddAlarm;
    this.btnTabAlarm = btnTabAlarm;
    this.btnTabWorldCup = btnTabWorldCup;
    this.btnTurnOnNotifications = btnTurnOnNotifications;
    this.btnViewAll = btnViewAll;
    this.btnViewAllMatches = btnViewAllMatches;
    this.containerWarningNotify = containerWarningNotify;
    this.ivBanner2 = ivBanner2;
    this.rootContainer = rootContainer;
    this.tabLayout = tabLayout;
    this.tvMatchTeams2 = tvMatchTeams2;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragManageAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragManageAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragManageAlarmBinding>inflateInternal(inflater, R.layout.frag_manage_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static FragManageAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragManageAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragManageAlarmBinding>inflateInternal(inflater, R.layout.frag_manage_alarm, null, false, component);
  }

  public static FragManageAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragManageAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragManageAlarmBinding)bind(component, view, R.layout.frag_manage_alarm);
  }
}

/*
 * Gives typed access to the fragment_setting layout, including a nested binding for an included
 * banner-ads layout and one bindable variable, vm, of type MainViewModel. The bind and inflate
 * overloads without a component use DataBindingUtil.getDefaultComponent() and funnel into the
 * deprecated overloads. Those overloads cast the ViewDataBinding obtained for
 * R.layout.fragment_setting. The subclass decides what setVm does; this class only holds mVm and
 * returns it from getVm.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.ui.main.MainViewModel;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconBackSetting;

  @NonNull
  public final ImageView image;

  /**
   * A child binding rather than a view: its own views are reached through it.
   */
  @NonNull
  public final LayoutBannerAdsBinding layoutAds;

  @NonNull
  public final LinearLayout layoutIconBack;

  @NonNull
  public final RelativeLayout layoutMenuEmail;

  @NonNull
  public final RelativeLayout layoutOpenFaq;

  @NonNull
  public final RelativeLayout layoutOpenPolicy;

  @NonNull
  public final RelativeLayout layoutResetRingtone;

  @NonNull
  public final RelativeLayout layoutShareApp;

  @NonNull
  public final SwitchCompat switchShowNotification;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final View viewTop;

  @Bindable
  protected MainViewModel mVm;

  /**
   * The subclass passes 1 for _localFieldCount, reserving local field 0 for layoutAds.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView iconBackSetting, ImageView image,
      LayoutBannerAdsBinding layoutAds, LinearLayout layoutIconBack,
      RelativeLayout layoutMenuEmail, RelativeLayout layoutOpenFaq,
      RelativeLayout layoutOpenPolicy, RelativeLayout layoutResetRingtone,
      RelativeLayout layoutShareApp, SwitchCompat switchShowNotification, AppCompatTextView tvEmail,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconBackSetting = iconBackSetting;
    this.image = image;
    this.layoutAds = layoutAds;
    this.layoutIconBack = layoutIconBack;
    this.layoutMenuEmail = layoutMenuEmail;
    this.layoutOpenFaq = layoutOpenFaq;
    this.layoutOpenPolicy = layoutOpenPolicy;
    this.layoutResetRingtone = layoutResetRingtone;
    this.layoutShareApp = layoutShareApp;
    this.switchShowNotification = switchShowNotification;
    this.tvEmail = tvEmail;
    this.viewTop = viewTop;
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the caller must then add
   * getRoot() to a parent.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both bind overloads end here, and the one-argument overload supplies the default component.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSettingBinding)inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSettingBinding)inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Implemented in the subclass. getVm returns whatever was last stored, possibly null.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }
}

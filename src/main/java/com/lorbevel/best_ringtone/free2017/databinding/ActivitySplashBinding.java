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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animSplash;

  @NonNull
  public final AppCompatTextView btnCloseNative;

  @NonNull
  public final FrameLayout containerAds;

  @NonNull
  public final ConstraintLayout containerNativeFull;

  @NonNull
  public final FrameLayout containerOnboarding;

  @NonNull
  public final AppCompatImageView iconApp;

  @NonNull
  public final ConstraintLayout layoutNativeFull;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleLoadingAd;

  @NonNull
  public final ViewPager2 viewPagerOnboarding;

  @Bindable
  protected SplashViewModel mVm;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animSplash,
      AppCompatTextView btnCloseNative,
      FrameLayout containerAds,
      ConstraintLayout containerNativeFull,
      FrameLayout containerOnboarding,
      AppCompatImageView iconApp,
      ConstraintLayout layoutNativeFull,
      AppCompatTextView title,
      AppCompatTextView titleLoadingAd,
      ViewPager2 viewPagerOnboarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animSplash = animSplash;
    this.btnCloseNative = btnCloseNative;
    this.containerAds = containerAds;
    this.containerNativeFull = containerNativeFull;
    this.containerOnboarding = containerOnboarding;
    this.iconApp = iconApp;
    this.layoutNativeFull = layoutNativeFull;
    this.title = title;
    this.titleLoadingAd = titleLoadingAd;
    this.viewPagerOnboarding = viewPagerOnboarding;
  }

  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}

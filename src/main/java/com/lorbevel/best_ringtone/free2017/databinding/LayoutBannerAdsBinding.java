/*
 * Declares the data-binding holder for layout_banner_ads, exposing a root LinearLayout, a
 * FrameLayout and three RelativeLayouts. The inflate overloads without a component take
 * DataBindingUtil's default component and forward to ViewDataBinding.inflateInternal with
 * R.layout.layout_banner_ads. The bind overloads pass an existing view through
 * ViewDataBinding.bind and cast the result. A concrete subclass fills the five fields through the
 * protected constructor.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class LayoutBannerAdsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adaptiveAdViewBanner;

  /**
   * container is the layout root; the banner implementation takes it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout containerAds;

  @NonNull
  public final RelativeLayout layoutAd;

  @NonNull
  public final RelativeLayout layoutGmsAds;

  /**
   * The parameters are in field-name order, not in the order the views appear in the layout, so
   * callers must match them by position.
   */
  protected LayoutBannerAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adaptiveAdViewBanner, LinearLayout container, FrameLayout containerAds,
      RelativeLayout layoutAd, RelativeLayout layoutGmsAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adaptiveAdViewBanner = adaptiveAdViewBanner;
    this.container = container;
    this.containerAds = containerAds;
    this.layoutAd = layoutAd;
    this.layoutGmsAds = layoutGmsAds;
  }

  @NonNull
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root, and the binding for the inflated
    // layout is still what is returned.
    return ViewDataBinding.<LayoutBannerAdsBinding>inflateInternal(inflater, R.layout.layout_banner_ads, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and its root layout attributes are not
    // resolved against a parent.
    return ViewDataBinding.<LayoutBannerAdsBinding>inflateInternal(inflater, R.layout.layout_banner_ads, null, false, component);
  }

  public static LayoutBannerAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_banner_ads.
    return (LayoutBannerAdsBinding)bind(component, view, R.layout.layout_banner_ads);
  }
}

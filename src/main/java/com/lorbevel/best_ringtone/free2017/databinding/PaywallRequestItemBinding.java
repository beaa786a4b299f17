package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class PaywallRequestItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView tvNameSong;

  @NonNull
  public final AppCompatTextView tvOfferItemPrice;

  protected PaywallRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBuy,
      AppCompatImageView btnClose,
      AppCompatTextView tvNameSong,
      AppCompatTextView tvOfferItemPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.tvNameSong = tvNameSong;
    this.tvOfferItemPrice = tvOfferItemPrice;
  }

  @NonNull
  public static PaywallRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaywallRequestItemBinding>inflateInternal(inflater, R.layout.paywall_request_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaywallRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaywallRequestItemBinding>inflateInternal(inflater, R.layout.paywall_request_item, null, false, component);
  }

  public static PaywallRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaywallRequestItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaywallRequestItemBinding)bind(component, view, R.layout.paywall_request_item);
  }
}

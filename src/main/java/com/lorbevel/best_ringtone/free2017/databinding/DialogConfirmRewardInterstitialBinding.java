package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogConfirmRewardInterstitialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final AppCompatTextView btnSkip2;

  @NonNull
  public final CustomTextView firstMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvTimeRemain;

  @NonNull
  public final AppCompatTextView tvTimeUnlock;

  protected DialogConfirmRewardInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSkip,
      AppCompatTextView btnSkip2,
      CustomTextView firstMessage,
      ProgressBar progressBar,
      AppCompatTextView tvTimeRemain,
      AppCompatTextView tvTimeUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.btnSkip2 = btnSkip2;
    this.firstMessage = firstMessage;
    this.progressBar = progressBar;
    this.tvTimeRemain = tvTimeRemain;
    this.tvTimeUnlock = tvTimeUnlock;
  }

  @NonNull
  public static DialogConfirmRewardInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmRewardInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmRewardInterstitialBinding>inflateInternal(inflater, R.layout.dialog_confirm_reward_interstitial, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmRewardInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmRewardInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmRewardInterstitialBinding>inflateInternal(inflater, R.layout.dialog_confirm_reward_interstitial, null, false, component);
  }

  public static DialogConfirmRewardInterstitialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmRewardInterstitialBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmRewardInterstitialBinding)bind(component, view, R.layout.dialog_confirm_reward_interstitial);
  }
}

package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.RatingBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogRateAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCloseRate;

  @NonNull
  public final AppCompatTextView btnRate;

  @NonNull
  public final AppCompatImageView imgHand;

  @NonNull
  public final AppCompatImageView ivEmotionRating;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final AppCompatTextView txtMsgRateFirst;

  @NonNull
  public final AppCompatTextView txtMsgRateSecond;

  @NonNull
  public final AppCompatTextView txtRateStatus;

  protected DialogRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCloseRate,
      AppCompatTextView btnRate,
      AppCompatImageView imgHand,
      AppCompatImageView ivEmotionRating,
      RatingBar ratingbar,
      AppCompatTextView txtMsgRateFirst,
      AppCompatTextView txtMsgRateSecond,
      AppCompatTextView txtRateStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseRate = btnCloseRate;
    this.btnRate = btnRate;
    this.imgHand = imgHand;
    this.ivEmotionRating = ivEmotionRating;
    this.ratingbar = ratingbar;
    this.txtMsgRateFirst = txtMsgRateFirst;
    this.txtMsgRateSecond = txtMsgRateSecond;
    this.txtRateStatus = txtRateStatus;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, null, false, component);
  }

  public static DialogRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRateAppBinding)bind(component, view, R.layout.dialog_rate_app);
  }
}

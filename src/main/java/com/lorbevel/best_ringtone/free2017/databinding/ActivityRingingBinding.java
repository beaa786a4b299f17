package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ActivityRingingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCloseNativePopup;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final AppCompatTextView btnExitPreview;

  @NonNull
  public final Button btnSnooze;

  @NonNull
  public final FrameLayout containerAds;

  @NonNull
  public final ConstraintLayout containerCountShake;

  @NonNull
  public final FrameLayout containerNativeAdContent;

  @NonNull
  public final ConstraintLayout containerNativeAdPopup;

  @NonNull
  public final ConstraintLayout containerShakeToDismiss;

  @NonNull
  public final AppCompatImageView ivShakeDone;

  @NonNull
  public final AppCompatTextView tvAlarmLabel;

  @NonNull
  public final AppCompatTextView tvCountLeft;

  @NonNull
  public final AppCompatTextView tvCountShake;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvSnoozeBadge;

  @NonNull
  public final AppCompatTextView tvSnoozeFreeLeft;

  @NonNull
  public final AppCompatTextView tvSnoozeSubtext;

  @NonNull
  public final AppCompatTextView tvSnoozeText;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewProgressBg;

  protected ActivityRingingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCloseNativePopup,
      Button btnDismiss,
      AppCompatTextView btnExitPreview,
      Button btnSnooze,
      FrameLayout containerAds,
      ConstraintLayout containerCountShake,
      FrameLayout containerNativeAdContent,
      ConstraintLayout containerNativeAdPopup,
      ConstraintLayout containerShakeToDismiss,
      AppCompatImageView ivShakeDone,
      AppCompatTextView tvAlarmLabel,
      AppCompatTextView tvCountLeft,
      AppCompatTextView tvCountShake,
      TextView tvCurrentTime,
      AppCompatTextView tvSnoozeBadge,
      AppCompatTextView tvSnoozeFreeLeft,
      AppCompatTextView tvSnoozeSubtext,
      AppCompatTextView tvSnoozeText,
      View viewBg,
      View viewProgressBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseNativePopup = btnCloseNativePopup;
    this.btnDismiss = btnDismiss;
    this.btnExitPreview = btnExitPreview;
    this.btnSnooze = btnSnooze;
    this.containerAds = containerAds;
    this.containerCountShake = containerCountShake;
    this.containerNativeAdContent = containerNativeAdContent;
    this.containerNativeAdPopup = containerNativeAdPopup;
    this.containerShakeToDismiss = containerShakeToDismiss;
    this.ivShakeDone = ivShakeDone;
    this.tvAlarmLabel = tvAlarmLabel;
    this.tvCountLeft = tvCountLeft;
    this.tvCountShake = tvCountShake;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSnoozeBadge = tvSnoozeBadge;
    this.tvSnoozeFreeLeft = tvSnoozeFreeLeft;
    this.tvSnoozeSubtext = tvSnoozeSubtext;
    this.tvSnoozeText = tvSnoozeText;
    this.viewBg = viewBg;
    this.viewProgressBg = viewProgressBg;
  }

  @NonNull
  public static ActivityRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRingingBinding>inflateInternal(inflater, R.layout.activity_ringing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRingingBinding>inflateInternal(inflater, R.layout.activity_ringing, null, false, component);
  }

  public static ActivityRingingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRingingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRingingBinding)bind(component, view, R.layout.activity_ringing);
  }
}

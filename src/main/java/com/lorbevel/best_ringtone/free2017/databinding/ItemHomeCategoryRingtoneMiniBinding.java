package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemHomeCategoryRingtoneMiniBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animRingPlaying;

  @NonNull
  public final AppCompatImageView iconListRingtoneStatus;

  @NonNull
  public final ConstraintLayout layoutIconLeft;

  @NonNull
  public final AppCompatTextView nameRing;

  @NonNull
  public final ProgressBar progressBarLoadingRingtone;

  @NonNull
  public final ProgressBar progressBarTimeRing;

  @NonNull
  public final View rowRingtone;

  @NonNull
  public final View viewMarginTop;

  protected ItemHomeCategoryRingtoneMiniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animRingPlaying,
      AppCompatImageView iconListRingtoneStatus,
      ConstraintLayout layoutIconLeft,
      AppCompatTextView nameRing,
      ProgressBar progressBarLoadingRingtone,
      ProgressBar progressBarTimeRing,
      View rowRingtone,
      View viewMarginTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animRingPlaying = animRingPlaying;
    this.iconListRingtoneStatus = iconListRingtoneStatus;
    this.layoutIconLeft = layoutIconLeft;
    this.nameRing = nameRing;
    this.progressBarLoadingRingtone = progressBarLoadingRingtone;
    this.progressBarTimeRing = progressBarTimeRing;
    this.rowRingtone = rowRingtone;
    this.viewMarginTop = viewMarginTop;
  }

  @NonNull
  public static ItemHomeCategoryRingtoneMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategoryRingtoneMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCategoryRingtoneMiniBinding>inflateInternal(inflater, R.layout.item_home_category_ringtone_mini, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCategoryRingtoneMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategoryRingtoneMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCategoryRingtoneMiniBinding>inflateInternal(inflater, R.layout.item_home_category_ringtone_mini, null, false, component);
  }

  public static ItemHomeCategoryRingtoneMiniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCategoryRingtoneMiniBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeCategoryRingtoneMiniBinding)bind(component, view, R.layout.item_home_category_ringtone_mini);
  }
}

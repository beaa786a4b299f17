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

public abstract class ItemRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animRingPlaying;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView btnCreateAlarm;

  @NonNull
  public final ConstraintLayout containerIconTag;

  @NonNull
  public final AppCompatImageView iconArrowRight;

  @NonNull
  public final AppCompatImageView iconListRingtoneStatus;

  @NonNull
  public final AppCompatImageView iconVip;

  @NonNull
  public final ConstraintLayout layoutBadgesContainer;

  @NonNull
  public final ConstraintLayout layoutHashtag;

  @NonNull
  public final ConstraintLayout layoutIconLeft;

  @NonNull
  public final AppCompatTextView nameRing;

  @NonNull
  public final ProgressBar progressBarLoadingRingtone;

  @NonNull
  public final ProgressBar progressBarTimeRing;

  @NonNull
  public final AppCompatTextView requestStatus;

  @NonNull
  public final View rowRingtone;

  @NonNull
  public final AppCompatTextView tvHashTag1;

  @NonNull
  public final AppCompatTextView tvHashTag2;

  @NonNull
  public final AppCompatTextView tvHashTagDot;

  @NonNull
  public final AppCompatTextView tvHashTagHot;

  @NonNull
  public final AppCompatTextView tvHashTagNew;

  @NonNull
  public final AppCompatTextView tvPreviousLiked;

  @NonNull
  public final View viewMarginTop;

  protected ItemRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animRingPlaying,
      View bottomLine,
      AppCompatTextView btnCreateAlarm,
      ConstraintLayout containerIconTag,
      AppCompatImageView iconArrowRight,
      AppCompatImageView iconListRingtoneStatus,
      AppCompatImageView iconVip,
      ConstraintLayout layoutBadgesContainer,
      ConstraintLayout layoutHashtag,
      ConstraintLayout layoutIconLeft,
      AppCompatTextView nameRing,
      ProgressBar progressBarLoadingRingtone,
      ProgressBar progressBarTimeRing,
      AppCompatTextView requestStatus,
      View rowRingtone,
      AppCompatTextView tvHashTag1,
      AppCompatTextView tvHashTag2,
      AppCompatTextView tvHashTagDot,
      AppCompatTextView tvHashTagHot,
      AppCompatTextView tvHashTagNew,
      AppCompatTextView tvPreviousLiked,
      View viewMarginTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animRingPlaying = animRingPlaying;
    this.bottomLine = bottomLine;
    this.btnCreateAlarm = btnCreateAlarm;
    this.containerIconTag = containerIconTag;
    this.iconArrowRight = iconArrowRight;
    this.iconListRingtoneStatus = iconListRingtoneStatus;
    this.iconVip = iconVip;
    this.layoutBadgesContainer = layoutBadgesContainer;
    this.layoutHashtag = layoutHashtag;
    this.layoutIconLeft = layoutIconLeft;
    this.nameRing = nameRing;
    this.progressBarLoadingRingtone = progressBarLoadingRingtone;
    this.progressBarTimeRing = progressBarTimeRing;
    this.requestStatus = requestStatus;
    this.rowRingtone = rowRingtone;
    this.tvHashTag1 = tvHashTag1;
    this.tvHashTag2 = tvHashTag2;
    this.tvHashTagDot = tvHashTagDot;
    this.tvHashTagHot = tvHashTagHot;
    this.tvHashTagNew = tvHashTagNew;
    this.tvPreviousLiked = tvPreviousLiked;
    this.viewMarginTop = viewMarginTop;
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRingtoneBinding>inflateInternal(inflater, R.layout.item_ringtone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRingtoneBinding>inflateInternal(inflater, R.layout.item_ringtone, null, false, component);
  }

  public static ItemRingtoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRingtoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRingtoneBinding)bind(component, view, R.layout.item_ringtone);
  }
}

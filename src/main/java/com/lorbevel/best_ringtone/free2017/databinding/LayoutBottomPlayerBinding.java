/*
 * Declares the data-binding holder for layout_bottom_player. It exposes a Lottie animation view,
 * three image buttons, a CardView, a ConstraintLayout container, an image and two text views. The
 * inflate overloads without a component take DataBindingUtil's default component and forward to
 * ViewDataBinding.inflateInternal with R.layout.layout_bottom_player. The bind overloads run an
 * existing view through ViewDataBinding.bind and cast the result. A concrete subclass supplies all
 * nine views through the protected constructor, and callers reach them only through these final
 * fields.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class LayoutBottomPlayerBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so they always point to the views of one
   * inflated layout instance.
   */
  @NonNull
  public final LottieAnimationView animRingPlaying;

  @NonNull
  public final AppCompatImageView btnNextBottom;

  @NonNull
  public final AppCompatImageView btnPlayPauseBottom;

  @NonNull
  public final AppCompatImageView btnPrevBottom;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ConstraintLayout containerBottomPlayer;

  @NonNull
  public final AppCompatImageView imgBottom;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTime;

  /**
   * The nine views follow the _localFieldCount argument in alphabetical field order; a subclass
   * must pass them in exactly that order, because types repeat, for example four
   * AppCompatImageView parameters, and a swap would still compile.
   */
  protected LayoutBottomPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animRingPlaying, AppCompatImageView btnNextBottom,
      AppCompatImageView btnPlayPauseBottom, AppCompatImageView btnPrevBottom, CardView cardImg,
      ConstraintLayout containerBottomPlayer, AppCompatImageView imgBottom, TextView tvSongName,
      TextView tvTime) {
    // The superclass receives the component, root and field count before any field is assigned, so
    // the fields stay unset until this constructor finishes.
    super(_bindingComponent, _root, _localFieldCount);
    this.animRingPlaying = animRingPlaying;
    this.btnNextBottom = btnNextBottom;
    this.btnPlayPauseBottom = btnPlayPauseBottom;
    this.btnPrevBottom = btnPrevBottom;
    this.cardImg = cardImg;
    this.containerBottomPlayer = containerBottomPlayer;
    this.imgBottom = imgBottom;
    this.tvSongName = tvSongName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutBottomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last set on DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; either way, the returned
    // binding wraps the layout's own root view.
    return ViewDataBinding.<LayoutBottomPlayerBinding>inflateInternal(inflater, R.layout.layout_bottom_player, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached view whose root layout attributes are not applied
    // against any parent.
    return ViewDataBinding.<LayoutBottomPlayerBinding>inflateInternal(inflater, R.layout.layout_bottom_player, null, false, component);
  }

  public static LayoutBottomPlayerBinding bind(@NonNull View view) {
    // This overload looks up the default component and then uses the same bind path as the
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_bottom_player.
    return (LayoutBottomPlayerBinding)bind(component, view, R.layout.layout_bottom_player);
  }
}

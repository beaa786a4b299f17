/*
 * Gives typed access to the views of the fragment_play_mood_sound layout. The bind methods work
 * from a view that is already inflated, and the inflate methods inflate the layout first. Each
 * factory ends in ViewDataBinding, which looks up the binding for the layout id, and the result is
 * cast back to this type. FragmentPlayMoodSoundBindingImpl is that subclass, and it fills every
 * view field once in its constructor. The fields are final, so each keeps pointing at the same
 * view for the life of the binding.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentPlayMoodSoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final AppCompatButton btnOptionsAction;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final AppCompatButton btnSaveSound;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final ProgressBar progressBarTimeRingDetail;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View viewTop;

  /**
   * Parameters come in the same order as the fields, and FragmentPlayMoodSoundBindingImpl passes
   * its bindings slots by position. btnNext, btnPlayPause and btnPrevious all share the ImageView
   * type, so reordering them would still compile but would attach the wrong view to each field.
   */
  protected FragmentPlayMoodSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, AppCompatImageView btnBack, ImageView btnNext,
      AppCompatButton btnOptionsAction, ImageView btnPlayPause, ImageView btnPrevious,
      AppCompatButton btnSaveSound, ConstraintLayout containerRoot,
      ProgressBar progressBarTimeRingDetail, TextView tvCurrentTime, TextView tvHeaderTitle,
      TextView tvSongTitle, AppCompatTextView tvSubtitle, TextView tvTotalTime, View viewTop) {
    // Java requires the superclass to be set up with the root and the local field count before any
    // field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnOptionsAction = btnOptionsAction;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.btnSaveSound = btnSaveSound;
    this.containerRoot = containerRoot;
    this.progressBarTimeRingDetail = progressBarTimeRingDetail;
    this.tvCurrentTime = tvCurrentTime;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSongTitle = tvSongTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTotalTime = tvTotalTime;
    this.viewTop = viewTop;
  }

  public static FragmentPlayMoodSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayMoodSoundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding found for R.layout.fragment_play_mood_sound is of this
    // type; otherwise it fails with a ClassCastException.
    return (FragmentPlayMoodSoundBinding)bind(component, view, R.layout.fragment_play_mood_sound);
  }

  @NonNull
  public static FragmentPlayMoodSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayMoodSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, when attachToRoot is true the inflated layout is added to root, and
    // when it is false root only supplies layout parameters.
    return (FragmentPlayMoodSoundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_mood_sound, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayMoodSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayMoodSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view has no parent and gets no
    // parent layout parameters until the caller adds it somewhere.
    return (FragmentPlayMoodSoundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_mood_sound, null, false, component);
  }
}

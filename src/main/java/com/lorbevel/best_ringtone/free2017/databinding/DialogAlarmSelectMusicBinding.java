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
import androidx.recyclerview.widget.RecyclerView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogAlarmSelectMusicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnExplore;

  @NonNull
  public final ConstraintLayout cardAiBanner;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final AppCompatImageView ivAiBannerBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rvArtists;

  @NonNull
  public final RecyclerView rvMusicCollection;

  @NonNull
  public final RecyclerView rvRepeat;

  @NonNull
  public final AppCompatTextView tvAiBannerTitle;

  protected DialogAlarmSelectMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnExplore,
      ConstraintLayout cardAiBanner,
      ConstraintLayout filterContainer,
      AppCompatImageView ivAiBannerBg,
      AppCompatImageView ivClose,
      AppCompatImageView ivSave,
      ProgressBar progressBarLoading,
      RecyclerView rvArtists,
      RecyclerView rvMusicCollection,
      RecyclerView rvRepeat,
      AppCompatTextView tvAiBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExplore = btnExplore;
    this.cardAiBanner = cardAiBanner;
    this.filterContainer = filterContainer;
    this.ivAiBannerBg = ivAiBannerBg;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
    this.progressBarLoading = progressBarLoading;
    this.rvArtists = rvArtists;
    this.rvMusicCollection = rvMusicCollection;
    this.rvRepeat = rvRepeat;
    this.tvAiBannerTitle = tvAiBannerTitle;
  }

  @NonNull
  public static DialogAlarmSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlarmSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlarmSelectMusicBinding>inflateInternal(inflater, R.layout.dialog_alarm_select_music, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlarmSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlarmSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAlarmSelectMusicBinding>inflateInternal(inflater, R.layout.dialog_alarm_select_music, null, false, component);
  }

  public static DialogAlarmSelectMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlarmSelectMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAlarmSelectMusicBinding)bind(component, view, R.layout.dialog_alarm_select_music);
  }
}

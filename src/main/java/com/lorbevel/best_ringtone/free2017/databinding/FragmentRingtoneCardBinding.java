package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentRingtoneCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ProgressBar pbLoadingAudio;

  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  protected FragmentRingtoneCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayPause,
      ProgressBar pbLoadingAudio,
      ProgressBar seekBar,
      AppCompatTextView tvCategory,
      TextView tvCurrentTime,
      AppCompatTextView tvTitle,
      TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayPause = btnPlayPause;
    this.pbLoadingAudio = pbLoadingAudio;
    this.seekBar = seekBar;
    this.tvCategory = tvCategory;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static FragmentRingtoneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingtoneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRingtoneCardBinding>inflateInternal(inflater, R.layout.fragment_ringtone_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRingtoneCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingtoneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRingtoneCardBinding>inflateInternal(inflater, R.layout.fragment_ringtone_card, null, false, component);
  }

  public static FragmentRingtoneCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRingtoneCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRingtoneCardBinding)bind(component, view, R.layout.fragment_ringtone_card);
  }
}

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

public abstract class ItemSleepSoundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMoodIcon;

  @NonNull
  public final AppCompatTextView tvSoundName;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  protected ItemSleepSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMoodIcon,
      AppCompatTextView tvSoundName,
      AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMoodIcon = ivMoodIcon;
    this.tvSoundName = tvSoundName;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static ItemSleepSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSleepSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSleepSoundBinding>inflateInternal(inflater, R.layout.item_sleep_sound, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSleepSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSleepSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSleepSoundBinding>inflateInternal(inflater, R.layout.item_sleep_sound, null, false, component);
  }

  public static ItemSleepSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSleepSoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSleepSoundBinding)bind(component, view, R.layout.item_sleep_sound);
  }
}

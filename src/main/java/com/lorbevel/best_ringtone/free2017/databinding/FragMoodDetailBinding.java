package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragMoodDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 rvMoodsHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpSleepSounds;

  protected FragMoodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack,
      ConstraintLayout container,
      ViewPager2 rvMoodsHeader,
      AppCompatTextView tvTitle,
      ViewPager2 vpSleepSounds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.container = container;
    this.rvMoodsHeader = rvMoodsHeader;
    this.tvTitle = tvTitle;
    this.vpSleepSounds = vpSleepSounds;
  }

  @NonNull
  public static FragMoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragMoodDetailBinding>inflateInternal(inflater, R.layout.frag_mood_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragMoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragMoodDetailBinding>inflateInternal(inflater, R.layout.frag_mood_detail, null, false, component);
  }

  public static FragMoodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMoodDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragMoodDetailBinding)bind(component, view, R.layout.frag_mood_detail);
  }
}

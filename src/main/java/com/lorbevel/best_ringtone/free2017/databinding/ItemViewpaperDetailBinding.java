package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorbevel.best_ringtone.free2017.R;
import viewmodel.ItemModel;

public abstract class ItemViewpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout layoutItem;

  @NonNull
  public final ConstraintLayout layoutNextRingtone;

  @NonNull
  public final ProgressBar progressBarWaiting;

  @NonNull
  public final AppCompatTextView txtTitleNextRingtone;

  @NonNull
  public final View videoView;

  @NonNull
  public final ViewFlipper viewFlipper;

  @Bindable
  protected ItemModel mItemModel;

  protected ItemViewpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout layoutItem,
      ConstraintLayout layoutNextRingtone,
      ProgressBar progressBarWaiting,
      AppCompatTextView txtTitleNextRingtone,
      View videoView,
      ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.layoutNextRingtone = layoutNextRingtone;
    this.progressBarWaiting = progressBarWaiting;
    this.txtTitleNextRingtone = txtTitleNextRingtone;
    this.videoView = videoView;
    this.viewFlipper = viewFlipper;
  }

  public abstract void setItemModel(@Nullable ItemModel itemModel);

  @Nullable
  public ItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemViewpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewpaperDetailBinding>inflateInternal(inflater, R.layout.item_viewpaper_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewpaperDetailBinding>inflateInternal(inflater, R.layout.item_viewpaper_detail, null, false, component);
  }

  public static ItemViewpaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewpaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewpaperDetailBinding)bind(component, view, R.layout.item_viewpaper_detail);
  }
}

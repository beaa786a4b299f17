package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemMusicArtistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final AppCompatImageView ivArtist;

  @NonNull
  public final AppCompatTextView tvArtistName;

  @NonNull
  public final View viewBorder;

  protected ItemMusicArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAvatar,
      ImageView icCheck,
      AppCompatImageView ivArtist,
      AppCompatTextView tvArtistName,
      View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAvatar = flAvatar;
    this.icCheck = icCheck;
    this.ivArtist = ivArtist;
    this.tvArtistName = tvArtistName;
    this.viewBorder = viewBorder;
  }

  @NonNull
  public static ItemMusicArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicArtistBinding>inflateInternal(inflater, R.layout.item_music_artist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusicArtistBinding>inflateInternal(inflater, R.layout.item_music_artist, null, false, component);
  }

  public static ItemMusicArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicArtistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMusicArtistBinding)bind(component, view, R.layout.item_music_artist);
  }
}

package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class ItemSearchArtistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countSong;

  @NonNull
  public final AppCompatTextView nameArtist;

  @NonNull
  public final AppCompatImageView imgArtist;

  protected ItemSearchArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView countSong,
      AppCompatTextView nameArtist,
      AppCompatImageView imgArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countSong = countSong;
    this.nameArtist = nameArtist;
    this.imgArtist = imgArtist;
  }

  @NonNull
  public static ItemSearchArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchArtistBinding>inflateInternal(inflater, R.layout.item_search_artist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchArtistBinding>inflateInternal(inflater, R.layout.item_search_artist, null, false, component);
  }

  public static ItemSearchArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchArtistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchArtistBinding)bind(component, view, R.layout.item_search_artist);
  }
}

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

public abstract class ItemSuggestionArtistOnceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgArtist;

  @NonNull
  public final AppCompatTextView nameArtist;

  protected ItemSuggestionArtistOnceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgArtist,
      AppCompatTextView nameArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArtist = imgArtist;
    this.nameArtist = nameArtist;
  }

  @NonNull
  public static ItemSuggestionArtistOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestionArtistOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestionArtistOnceBinding>inflateInternal(inflater, R.layout.item_suggestion_artist_once, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestionArtistOnceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestionArtistOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestionArtistOnceBinding>inflateInternal(inflater, R.layout.item_suggestion_artist_once, null, false, component);
  }

  public static ItemSuggestionArtistOnceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuggestionArtistOnceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuggestionArtistOnceBinding)bind(component, view, R.layout.item_suggestion_artist_once);
  }
}

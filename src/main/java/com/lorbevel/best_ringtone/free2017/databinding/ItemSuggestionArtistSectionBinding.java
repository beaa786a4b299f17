package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemSuggestionArtistSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listArtist;

  protected ItemSuggestionArtistSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listArtist = listArtist;
  }

  @NonNull
  public static ItemSuggestionArtistSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestionArtistSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestionArtistSectionBinding>inflateInternal(inflater, R.layout.item_suggestion_artist_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestionArtistSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestionArtistSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestionArtistSectionBinding>inflateInternal(inflater, R.layout.item_suggestion_artist_section, null, false, component);
  }

  public static ItemSuggestionArtistSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuggestionArtistSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuggestionArtistSectionBinding)bind(component, view, R.layout.item_suggestion_artist_section);
  }
}

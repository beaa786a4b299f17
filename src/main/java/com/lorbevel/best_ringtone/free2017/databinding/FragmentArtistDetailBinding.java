/*
 * Holds typed references to the eight views of fragment_artist_detail and the static factories
 * that inflate the layout or attach to one that is already inflated. Both paths go through
 * ViewDataBinding with R.layout.fragment_artist_detail. The resulting binding's constructor stores
 * each view once in a final field, and callers then read fields such as rvSearchArtist and
 * progressbar directly.
 */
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

public abstract class FragmentArtistDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView countSong;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final AppCompatTextView nameArtist;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvSearchArtist;

  @NonNull
  public final AppCompatImageView scrollToTop;

  @NonNull
  public final AppCompatTextView tvRequest;

  /**
   * Views arrive in field order and are matched only by position. Two AppCompatImageView and three
   * AppCompatTextView parameters share types, so a reordering compiles but mixes up views.
   * _localFieldCount is forwarded unchanged to size the base's observed-field slots.
   */
  protected FragmentArtistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatTextView countSong, ConstraintLayout layoutTop,
      AppCompatTextView nameArtist, ProgressBar progressbar, RecyclerView rvSearchArtist,
      AppCompatImageView scrollToTop, AppCompatTextView tvRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.countSong = countSong;
    this.layoutTop = layoutTop;
    this.nameArtist = nameArtist;
    this.progressbar = progressbar;
    this.rvSearchArtist = rvSearchArtist;
    this.scrollToTop = scrollToTop;
    this.tvRequest = tvRequest;
  }

  /**
   * Inflates with the default component; root supplies layout params, and with attachToRoot false
   * the caller adds the view.
   */
  @NonNull
  public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed as
    // this class.
    return ViewDataBinding.<FragmentArtistDetailBinding>inflateInternal(inflater, R.layout.fragment_artist_detail, root, attachToRoot, component);
  }

  /**
   * With no parent, layout_* attributes on the root take effect only once the view is placed in a
   * container.
   */
  @NonNull
  public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<FragmentArtistDetailBinding>inflateInternal(inflater, R.layout.fragment_artist_detail, null, false, component);
  }

  /**
   * Wraps a root of this layout that is already inflated instead of creating new views.
   */
  public static FragmentArtistDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the layout id picks which binding is built.
    return (FragmentArtistDetailBinding)bind(component, view, R.layout.fragment_artist_detail);
  }
}

/*
 * Gives typed access to five views of the item_artist layout: an avatar frame and image, a check
 * icon, a name label and a border view. Callers get an instance by inflating the layout or by
 * binding a view already inflated from it. Overloads that take no component pass DataBindingUtil's
 * default component to a deprecated overload, and that overload calls ViewDataBinding with this
 * layout's id.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemArtistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView icCheck;

  /**
   * ShapeableImageView from the Material library, which can shape the avatar's outline.
   */
  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as a plain View, so only the base View API is available on it.
   */
  @NonNull
  public final View viewBorder;

  protected ItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAvatar, ImageView icCheck, ShapeableImageView imgAvatar, TextView tvName,
      View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAvatar = flAvatar;
    this.icCheck = icCheck;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
    this.viewBorder = viewBorder;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_artist, adding it to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ItemArtistBinding>inflateInternal(inflater, R.layout.item_artist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached and carries no parent-derived
    // layout params.
    return ViewDataBinding.<ItemArtistBinding>inflateInternal(inflater, R.layout.item_artist, null, false, component);
  }

  public static ItemArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArtistBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed binding found for this view and the item_artist layout id.
    return (ItemArtistBinding)bind(component, view, R.layout.item_artist);
  }
}

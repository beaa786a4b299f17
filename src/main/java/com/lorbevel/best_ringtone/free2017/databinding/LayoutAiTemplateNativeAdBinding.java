/*
 * Binds the layout_ai_template_native_ad tree, whose root is a NativeAdView, to typed fields: the
 * app icon, call-to-action, description, headline, media view, two barriers and the ad label.
 * inflate always inflates without attaching, adds the result to the parent itself when asked, then
 * passes the root to bind. bind looks up each required child by id, in a fixed order, inside a
 * labelled block. The first lookup that returns null breaks out with that id still held, and the
 * id is turned into a resource name for a NullPointerException. Otherwise the root is cast to
 * NativeAdView and stored twice.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class LayoutAiTemplateNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final AppCompatTextView adCallToAction;

  @NonNull
  public final AppCompatTextView adDes;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final AppCompatTextView iconAd;

  /**
   * This field holds the same object as rootView, the layout root, not a child view.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  private LayoutAiTemplateNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull AppCompatTextView adCallToAction,
      @NonNull AppCompatTextView adDes, @NonNull AppCompatTextView adHeadline,
      @NonNull MediaView adMedia, @NonNull Barrier barrier, @NonNull Barrier barrier2,
      @NonNull AppCompatTextView iconAd, @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adDes = adDes;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.iconAd = iconAd;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiTemplateNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiTemplateNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view separately lets the parent shape the
    // LayoutParams, while bind still gets the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.layout_ai_template_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiTemplateNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup one shared exit; after a break, id still holds the id
    // whose view was missing.
    missingId: {
      id = R.id.ad_app_icon;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // that id.
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatTextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_des;
      AppCompatTextView adDes = ViewBindings.findChildViewById(rootView, id);
      if (adDes == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      AppCompatTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.icon_ad;
      AppCompatTextView iconAd = ViewBindings.findChildViewById(rootView, id);
      if (iconAd == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a NativeAdView throws
      // ClassCastException instead of the missing-view error.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new LayoutAiTemplateNativeAdBinding((NativeAdView) rootView, adAppIcon,
          adCallToAction, adDes, adHeadline, adMedia, barrier, barrier2, iconAd, nativeAdView);
    }
    // For example, if ad_media is absent, id still equals R.id.ad_media, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the native ad layout shown in the snooze popup, whose root is the ads SDK's NativeAdView.
 * inflate loads the layout and hands its root to bind. bind finds six required children by
 * resource id and builds the binding, or throws with the name of the first one absent.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class LayoutNativeAdSnoozePopupBinding implements ViewBinding {
  /**
   * The popup's root view; nativeAdView is the same object, exposed under its own name.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final AppCompatTextView adCallToAction;

  @NonNull
  public final TextView adDes;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView iconAd;

  @NonNull
  public final NativeAdView nativeAdView;

  private LayoutNativeAdSnoozePopupBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull AppCompatTextView adCallToAction,
      @NonNull TextView adDes, @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull TextView iconAd, @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adDes = adDes;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.iconAd = iconAd;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdSnoozePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdSnoozePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching can follow attachToParent; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_native_ad_snooze_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdSnoozePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Ids in this method are plain integers rather than R.id constants. The exception at the end
      // converts the failing one back into its resource name.
      id = 2131361872;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = 2131361874;
      AppCompatTextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = 2131361877;
      TextView adDes = ViewBindings.findChildViewById(rootView, id);
      if (adDes == null) {
        break missingId;
      }

      id = 2131361878;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      // adMedia is checked after the text views, so when it and adHeadline are both absent the
      // error names adHeadline.
      id = 2131361870;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = 2131362572;
      TextView iconAd = ViewBindings.findChildViewById(rootView, id);
      if (iconAd == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new LayoutNativeAdSnoozePopupBinding((NativeAdView) rootView, adAppIcon,
          adCallToAction, adDes, adHeadline, adMedia, iconAd, nativeAdView);
    }
    // getResourceName throws if the id is not in the resources, which would replace the
    // missing-view message with a not-found error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

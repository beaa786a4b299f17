/*
 * Wraps the inflated VIP banner layout and exposes its children as typed fields: the Lottie gift
 * animation, the detail button and text, three images and an inner image container. Both inflate
 * overloads inflate without attaching and hand the root to bind. bind resolves each child by id in
 * declaration order, and the first lookup that returns null stops the sequence and is reported in
 * a NullPointerException. The root must be a CustomConstraintLayout, because bind casts it to that
 * type both as the root and as layoutDetailVip.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.ui.extension.CustomConstraintLayout;

public final class LayoutStubVipBannerBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationGift;

  @NonNull
  public final AppCompatTextView buttonVipDetail;

  @NonNull
  public final AppCompatImageView iconNextNoAds;

  @NonNull
  public final AppCompatImageView iconTextOne;

  @NonNull
  public final AppCompatImageView imageNoAds;

  /**
   * This field is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final CustomConstraintLayout layoutDetailVip;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final AppCompatTextView tvDetailVip;

  private LayoutStubVipBannerBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull LottieAnimationView animationGift, @NonNull AppCompatTextView buttonVipDetail,
      @NonNull AppCompatImageView iconNextNoAds, @NonNull AppCompatImageView iconTextOne,
      @NonNull AppCompatImageView imageNoAds,
      @NonNull CustomConstraintLayout layoutDetailVip, @NonNull ConstraintLayout layoutImage,
      @NonNull AppCompatTextView tvDetailVip) {
    this.rootView = rootView;
    this.animationGift = animationGift;
    this.buttonVipDetail = buttonVipDetail;
    this.iconNextNoAds = iconNextNoAds;
    this.iconTextOne = iconTextOne;
    this.imageNoAds = imageNoAds;
    this.layoutDetailVip = layoutDetailVip;
    this.layoutImage = layoutImage;
    this.tvDetailVip = tvDetailVip;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStubVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStubVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent only supplies layout parameters. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_stub_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStubVipBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found, and the code after the block
    // reports that id's resource name. For example, if every child but tvDetailVip is present, the
    // message names tvDetailVip.
    missingId: {
      id = R.id.animationGift;
      LottieAnimationView animationGift = ViewBindings.findChildViewById(rootView, id);
      if (animationGift == null) {
        break missingId;
      }

      id = R.id.buttonVipDetail;
      AppCompatTextView buttonVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonVipDetail == null) {
        break missingId;
      }

      id = R.id.iconNextNoAds;
      AppCompatImageView iconNextNoAds = ViewBindings.findChildViewById(rootView, id);
      if (iconNextNoAds == null) {
        break missingId;
      }

      id = R.id.iconTextOne;
      AppCompatImageView iconTextOne = ViewBindings.findChildViewById(rootView, id);
      if (iconTextOne == null) {
        break missingId;
      }

      id = R.id.imageNoAds;
      AppCompatImageView imageNoAds = ViewBindings.findChildViewById(rootView, id);
      if (imageNoAds == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for. It can never be the id reported as
      // missing, and its place between the lookups has no effect on which id is reported.
      CustomConstraintLayout layoutDetailVip = (CustomConstraintLayout) rootView;

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvDetailVip;
      AppCompatTextView tvDetailVip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailVip == null) {
        break missingId;
      }

      // The root object is passed twice, once as rootView and once as layoutDetailVip.
      return new LayoutStubVipBannerBinding((CustomConstraintLayout) rootView, animationGift,
          buttonVipDetail, iconNextNoAds, iconTextOne, imageNoAds, layoutDetailVip, layoutImage,
          tvDetailVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

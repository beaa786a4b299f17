/*
 * Binds the full-screen native ad layout to typed fields, so callers can fill its icon,
 * call-to-action, texts and media without repeated lookups. Either inflate overload builds the
 * layout and passes its root to bind. bind finds each required child by id in a fixed order and
 * casts it to its field type. Any absent child makes bind throw, naming the first missing id, so a
 * returned binding has every field set. The root must itself be a NativeAdView.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeFullScreenBinding implements ViewBinding {
    /**
     * Same object as nativeAdView, and the value getRoot returns.
     */
    @NonNull private final NativeAdView rootView;
    @NonNull public final AppCompatImageView adAppIcon;
    @NonNull public final TextView adCallToAction;
    @NonNull public final TextView adDes;
    @NonNull public final TextView adHeadline;
    /**
     * The one child cast to the ad SDK's MediaView; a view of another class under ad_media makes
     * bind throw ClassCastException.
     */
    @NonNull public final MediaView adMedia;
    /**
     * Both barriers are required like the content views, so removing either from the layout makes
     * bind throw.
     */
    @NonNull public final Barrier barrier;
    @NonNull public final Barrier barrier2;
    @NonNull public final TextView iconAd;
    @NonNull public final NativeAdView nativeAdView;

    private NativeFullScreenBinding(@NonNull NativeAdView rootView,
                                    @NonNull AppCompatImageView adAppIcon,
                                    @NonNull TextView adCallToAction,
                                    @NonNull TextView adDes,
                                    @NonNull TextView adHeadline,
                                    @NonNull MediaView adMedia,
                                    @NonNull Barrier barrier,
                                    @NonNull Barrier barrier2,
                                    @NonNull TextView iconAd,
                                    @NonNull NativeAdView nativeAdView) {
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

    @NonNull
    @Override
    public NativeAdView getRoot() {
        // Returns the root given to the constructor, which is the view a caller adds to a
        // container when inflate did not attach it.
        return rootView;
    }

    @NonNull
    public static NativeFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container to resolve its layout attributes
        // against, and it stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is still passed so the inflater can build layout params for the root, but
        // attaching is left to the next line.
        View root = inflater.inflate(R.layout.native_full_screen, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeFullScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break out of this labeled block leaves id
        // naming the view that was not found.
        missing_id: {
            id = R.id.ad_app_icon;
            AppCompatImageView adAppIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) break missing_id;
            id = R.id.ad_call_to_action;
            TextView adCallToAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) break missing_id;
            id = R.id.ad_des;
            TextView adDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adDes == null) break missing_id;
            id = R.id.ad_headline;
            TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) break missing_id;
            id = R.id.ad_media;
            MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) break missing_id;
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) break missing_id;
            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) break missing_id;
            id = R.id.iconAd;
            TextView iconAd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (iconAd == null) break missing_id;
            // Throws ClassCastException if the layout's root is not a NativeAdView; the same
            // object fills both rootView and nativeAdView.
            NativeAdView nativeAdView = (NativeAdView) rootView;
            return new NativeFullScreenBinding((NativeAdView) rootView, adAppIcon, adCallToAction, adDes, adHeadline,
                    adMedia, barrier, barrier2, iconAd, nativeAdView);
        }
        // Report the ID of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if ad_headline is absent, the three earlier lookups succeed and id equals
        // R.id.ad_headline at the break. The message then ends with that id's full resource name,
        // of the form package:id/ad_headline.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

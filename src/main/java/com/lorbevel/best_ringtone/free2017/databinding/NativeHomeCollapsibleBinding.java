/*
 * Binds the collapsible home native ad layout to typed fields: app icon, call-to-action,
 * description, headline, media, two barriers and the ad label. inflate creates the layout from its
 * resource and always routes the root through bind. bind resolves every child by id, one after
 * another, and throws on the first one it cannot find. Because of this, no field of a returned
 * binding is null. The root view is cast to NativeAdView and is reachable through getRoot and
 * through the nativeAdView field.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeHomeCollapsibleBinding implements ViewBinding {
    @NonNull private final NativeAdView rootView;
    /**
     * Declared as a plain ImageView, so any ImageView subclass under ad_app_icon passes the cast
     * in bind.
     */
    @NonNull public final ImageView adAppIcon;
    @NonNull public final TextView adCallToAction;
    @NonNull public final TextView adDes;
    @NonNull public final TextView adHeadline;
    /**
     * bind casts the ad_media view to the ad SDK's MediaView, so a different view class there
     * fails with ClassCastException.
     */
    @NonNull public final MediaView adMedia;
    @NonNull public final Barrier barrier;
    @NonNull public final Barrier barrier2;
    @NonNull public final TextView iconAd;
    /**
     * Holds the same reference as the private rootView, typed as NativeAdView for direct use.
     */
    @NonNull public final NativeAdView nativeAdView;

    private NativeHomeCollapsibleBinding(@NonNull NativeAdView rootView,
                                         @NonNull ImageView adAppIcon,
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
        // Hands back the NativeAdView root, which the caller must add to a container itself if
        // inflate was called without attaching.
        return rootView;
    }

    @NonNull
    public static NativeHomeCollapsibleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeHomeCollapsibleBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching, while parent still supplies layout
        // params; bind runs on the root either way.
        View root = inflater.inflate(R.layout.native_home_collapsible, parent, false);
        // Needs a non-null parent when attachToParent is true; a null parent throws
        // NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeHomeCollapsibleBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is set before each lookup, so leaving the block early keeps the id of
        // the child that was missing.
        missing_id: {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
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
            // Assumes the layout root is a NativeAdView; otherwise this cast throws
            // ClassCastException after all the child lookups have succeeded.
            NativeAdView nativeAdView = (NativeAdView) rootView;
            return new NativeHomeCollapsibleBinding((NativeAdView) rootView, adAppIcon, adCallToAction, adDes,
                    adHeadline, adMedia, barrier, barrier2, iconAd, nativeAdView);
        }
        // Report the ID of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only barrier2 is absent, six lookups succeed and id holds R.id.barrier2. The
        // thrown message then names that resource, for instance package:id/barrier2.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the list-item native ad layout to typed fields for the app icon, call-to-action,
 * description, headline, two barriers, the ad label and an info container. There is no media view
 * in this layout. inflate builds the layout and passes its root to bind. bind looks up each child
 * by id in order, casts it, and throws naming the first id it cannot find. A binding is therefore
 * only ever created with every field present. The root must be a NativeAdView, and it is returned
 * by getRoot and also stored as nativeAdView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeListMatchBinding implements ViewBinding {
    @NonNull private final NativeAdView rootView;
    /**
     * Cast in bind as AppCompatImageView, so the ad_app_icon view must be that class or a
     * subclass.
     */
    @NonNull public final AppCompatImageView adAppIcon;
    @NonNull public final TextView adCallToAction;
    @NonNull public final TextView adDes;
    @NonNull public final TextView adHeadline;
    @NonNull public final Barrier barrier;
    @NonNull public final Barrier barrier2;
    @NonNull public final TextView iconAd;
    /**
     * A ConstraintLayout container, looked up last in bind, so it is the reported id only when
     * every other child exists.
     */
    @NonNull public final ConstraintLayout layoutInfo;
    /**
     * Same instance as rootView, exposed publicly with its NativeAdView type.
     */
    @NonNull public final NativeAdView nativeAdView;

    private NativeListMatchBinding(@NonNull NativeAdView rootView,
                                   @NonNull AppCompatImageView adAppIcon,
                                   @NonNull TextView adCallToAction,
                                   @NonNull TextView adDes,
                                   @NonNull TextView adHeadline,
                                   @NonNull Barrier barrier,
                                   @NonNull Barrier barrier2,
                                   @NonNull TextView iconAd,
                                   @NonNull ConstraintLayout layoutInfo,
                                   @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adCallToAction = adCallToAction;
        this.adDes = adDes;
        this.adHeadline = adHeadline;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.iconAd = iconAd;
        this.layoutInfo = layoutInfo;
        this.nativeAdView = nativeAdView;
    }

    @NonNull
    @Override
    public NativeAdView getRoot() {
        // Returns the NativeAdView root that a caller adds to a list container when inflate did
        // not attach it.
        return rootView;
    }

    @NonNull
    public static NativeListMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeListMatchBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from the parent without attaching
        // it; the attach happens on the next line.
        View root = inflater.inflate(R.layout.native_list_match, parent, false);
        // A null parent together with attachToParent true throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeListMatchBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so when a check breaks out of this block, id is the
        // child that was not found.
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
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) break missing_id;
            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) break missing_id;
            id = R.id.iconAd;
            TextView iconAd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (iconAd == null) break missing_id;
            id = R.id.layoutInfo;
            ConstraintLayout layoutInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) break missing_id;
            // Throws ClassCastException if the layout root is not a NativeAdView; the same object
            // becomes both rootView and nativeAdView.
            NativeAdView nativeAdView = (NativeAdView) rootView;
            return new NativeListMatchBinding((NativeAdView) rootView, adAppIcon, adCallToAction, adDes, adHeadline,
                    barrier, barrier2, iconAd, layoutInfo, nativeAdView);
        }
        // Report the ID of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if iconAd is absent, the six lookups before it succeed and id is R.id.iconAd.
        // layoutInfo is never checked, and the message carries the full name, of the form
        // package:id/iconAd.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

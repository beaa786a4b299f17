/*
 * Binds the first onboarding native ad layout to typed fields: app icon, call-to-action,
 * description, headline, one content barrier, the ad label and an info container. inflate creates
 * the layout and hands its root to bind. bind searches for each child by id in a set order and
 * casts it to its AppCompat or ConstraintLayout type. It throws on the first child that is
 * missing, so any binding it returns has all fields set. The root is required to be a NativeAdView
 * and is exposed by getRoot and nativeAdView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeOnboardingScreen1Binding implements ViewBinding {
    @NonNull private final NativeAdView rootView;
    @NonNull public final AppCompatImageView adAppIcon;
    /**
     * The text fields are typed AppCompatTextView, so each matching view must be an
     * AppCompatTextView or subclass, or the cast in bind fails.
     */
    @NonNull public final AppCompatTextView adCallToAction;
    @NonNull public final AppCompatTextView adDes;
    @NonNull public final AppCompatTextView adHeadline;
    /**
     * The only barrier in this layout, and still required: bind throws if barrierContent is
     * absent.
     */
    @NonNull public final Barrier barrierContent;
    @NonNull public final AppCompatTextView iconAd;
    @NonNull public final ConstraintLayout layoutInfo;
    /**
     * Refers to the same object as rootView, typed for direct use as the ad view.
     */
    @NonNull public final NativeAdView nativeAdView;

    private NativeOnboardingScreen1Binding(@NonNull NativeAdView rootView,
                                           @NonNull AppCompatImageView adAppIcon,
                                           @NonNull AppCompatTextView adCallToAction,
                                           @NonNull AppCompatTextView adDes,
                                           @NonNull AppCompatTextView adHeadline,
                                           @NonNull Barrier barrierContent,
                                           @NonNull AppCompatTextView iconAd,
                                           @NonNull ConstraintLayout layoutInfo,
                                           @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adCallToAction = adCallToAction;
        this.adDes = adDes;
        this.adHeadline = adHeadline;
        this.barrierContent = barrierContent;
        this.iconAd = iconAd;
        this.layoutInfo = layoutInfo;
        this.nativeAdView = nativeAdView;
    }

    @NonNull
    @Override
    public NativeAdView getRoot() {
        // Returns the NativeAdView root; when inflate was told not to attach, the caller adds this
        // view to a container.
        return rootView;
    }

    @NonNull
    public static NativeOnboardingScreen1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeOnboardingScreen1Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can derive layout params for the root; attaching is
        // decided separately below.
        View root = inflater.inflate(R.layout.native_onboarding_screen_1, parent, false);
        // attachToParent true needs a non-null parent, since addView on null throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeOnboardingScreen1Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so breaking out of this labeled block leaves id at the
        // child that was not found.
        missing_id: {
            id = R.id.ad_app_icon;
            AppCompatImageView adAppIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) break missing_id;
            id = R.id.ad_call_to_action;
            AppCompatTextView adCallToAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) break missing_id;
            id = R.id.ad_des;
            AppCompatTextView adDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (adDes == null) break missing_id;
            id = R.id.ad_headline;
            AppCompatTextView adHeadline = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) break missing_id;
            id = R.id.barrierContent;
            Barrier barrierContent = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierContent == null) break missing_id;
            id = R.id.iconAd;
            AppCompatTextView iconAd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (iconAd == null) break missing_id;
            id = R.id.layoutInfo;
            ConstraintLayout layoutInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) break missing_id;
            // If the inflated root is not a NativeAdView, this cast throws ClassCastException even
            // though every child was found.
            NativeAdView nativeAdView = (NativeAdView) rootView;
            return new NativeOnboardingScreen1Binding((NativeAdView) rootView, adAppIcon, adCallToAction, adDes,
                    adHeadline, barrierContent, iconAd, layoutInfo, nativeAdView);
        }
        // Report the ID of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if barrierContent is absent, the four lookups before it pass and id equals
        // R.id.barrierContent. iconAd and layoutInfo are never checked, and the message names the
        // full resource, such as package:id/barrierContent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

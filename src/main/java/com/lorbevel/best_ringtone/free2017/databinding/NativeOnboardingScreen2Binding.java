/*
 * Binds the second onboarding native ad layout to typed fields for the app icon, call-to-action,
 * description, headline, a content barrier, the ad label and an info container. Both inflate
 * overloads create the layout from its resource and pass the root to bind. bind resolves each
 * child by id in a fixed sequence, casting each one. On the first child that cannot be found, it
 * throws with that id's name. A returned binding therefore never has a null field. The root must
 * be a NativeAdView and is shared by getRoot and nativeAdView.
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

public final class NativeOnboardingScreen2Binding implements ViewBinding {
    @NonNull private final NativeAdView rootView;
    /**
     * bind casts the ad_app_icon view to AppCompatImageView, so a different image view class there
     * throws ClassCastException.
     */
    @NonNull public final AppCompatImageView adAppIcon;
    @NonNull public final AppCompatTextView adCallToAction;
    @NonNull public final AppCompatTextView adDes;
    @NonNull public final AppCompatTextView adHeadline;
    /**
     * Required even though it is only a layout helper; a layout without barrierContent makes bind
     * throw.
     */
    @NonNull public final Barrier barrierContent;
    @NonNull public final AppCompatTextView iconAd;
    @NonNull public final ConstraintLayout layoutInfo;
    /**
     * The same reference as rootView, published with its NativeAdView type.
     */
    @NonNull public final NativeAdView nativeAdView;

    private NativeOnboardingScreen2Binding(@NonNull NativeAdView rootView,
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
        // Gives back the NativeAdView root, which the caller attaches to a container when inflate
        // did not.
        return rootView;
    }

    @NonNull
    public static NativeOnboardingScreen2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is returned detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeOnboardingScreen2Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed to the inflater for layout params only; the false keeps it from
        // attaching, and bind runs on the root in both cases.
        View root = inflater.inflate(R.layout.native_onboarding_screen_2, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeOnboardingScreen2Binding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so a break out of this block leaves id at the child
        // that was missing, for the message below.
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
            // This cast throws ClassCastException when the root is not a NativeAdView; the same
            // object is passed as both rootView and nativeAdView.
            NativeAdView nativeAdView = (NativeAdView) rootView;
            return new NativeOnboardingScreen2Binding((NativeAdView) rootView, adAppIcon, adCallToAction, adDes,
                    adHeadline, barrierContent, iconAd, layoutInfo, nativeAdView);
        }
        // Report the ID of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only layoutInfo is absent, all six earlier lookups pass and id ends as
        // R.id.layoutInfo. The thrown message then ends with its full resource name, of the form
        // package:id/layoutInfo.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

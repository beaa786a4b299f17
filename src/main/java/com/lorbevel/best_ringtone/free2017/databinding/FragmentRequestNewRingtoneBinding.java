/*
 * Holds typed references to the views of a request form, plus one bindable RequestViewModel
 * variable. The views are three AppCompatEditText inputs, labels, icon containers, a submit
 * CustomTextView and a nested LayoutBannerAdsBinding. Instances come from the static bind and
 * inflate methods. The overloads without a component forward DataBindingUtil's default component
 * to the deprecated ones, which bind or inflate one fixed layout id. A subclass supplies the views
 * through the constructor and implements setVm.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.ui.custome.CustomTextView;
import com.lorbevel.best_ringtone.free2017.ui.request.RequestViewModel;

public abstract class FragmentRequestNewRingtoneBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView btnSubmit;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The three edit texts are public and final, so callers read the entered text directly through
     * these fields.
     */
    @NonNull
    public final AppCompatEditText edtTextRingtoneName;

    @NonNull
    public final AppCompatEditText edtTextSingerName;

    @NonNull
    public final AppCompatEditText edtTextYourMail;

    @NonNull
    public final AppCompatImageView iconBackRequestNewRing;

    @NonNull
    public final AppCompatImageView imgCheckNewRing;

    @NonNull
    public final AppCompatImageView imgUpdateRing;

    @NonNull
    public final CustomTextView labelTitleEmail;

    @NonNull
    public final CustomTextView labelTitleSinger;

    @NonNull
    public final CustomTextView labelTitleSong;

    /**
     * A binding for an included layout rather than a single view. Its own fields reach the views
     * inside that include.
     */
    @NonNull
    public final LayoutBannerAdsBinding layoutAds;

    @NonNull
    public final RelativeLayout layoutIconCheckNewRing;

    @NonNull
    public final RelativeLayout layoutIconUpdateRing;

    @NonNull
    public final CustomTextView titleRequest;

    @NonNull
    public final CustomTextView txtNewRing;

    @NonNull
    public final CustomTextView txtUpdateRing;

    /**
     * Written by the subclass's setVm and returned unchanged by getVm. It may be null, as the
     * annotations allow.
     */
    @Bindable
    protected RequestViewModel mVm;

    /**
     * The parameters follow the alphabetical order of the field names and are stored one-to-one.
     * Several share a type, such as the seven CustomTextViews, the three AppCompatEditTexts and
     * the three AppCompatImageViews. A subclass that passes two of them in swapped order would
     * still compile but would wire the wrong views.
     */
    protected FragmentRequestNewRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView btnSubmit, ConstraintLayout container, AppCompatEditText edtTextRingtoneName, AppCompatEditText edtTextSingerName, AppCompatEditText edtTextYourMail, AppCompatImageView iconBackRequestNewRing, AppCompatImageView imgCheckNewRing, AppCompatImageView imgUpdateRing, CustomTextView labelTitleEmail, CustomTextView labelTitleSinger, CustomTextView labelTitleSong, LayoutBannerAdsBinding layoutAds, RelativeLayout layoutIconCheckNewRing, RelativeLayout layoutIconUpdateRing, CustomTextView titleRequest, CustomTextView txtNewRing, CustomTextView txtUpdateRing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.container = container;
        this.edtTextRingtoneName = edtTextRingtoneName;
        this.edtTextSingerName = edtTextSingerName;
        this.edtTextYourMail = edtTextYourMail;
        this.iconBackRequestNewRing = iconBackRequestNewRing;
        this.imgCheckNewRing = imgCheckNewRing;
        this.imgUpdateRing = imgUpdateRing;
        this.labelTitleEmail = labelTitleEmail;
        this.labelTitleSinger = labelTitleSinger;
        this.labelTitleSong = labelTitleSong;
        this.layoutAds = layoutAds;
        this.layoutIconCheckNewRing = layoutIconCheckNewRing;
        this.layoutIconUpdateRing = layoutIconUpdateRing;
        this.titleRequest = titleRequest;
        this.txtNewRing = txtNewRing;
        this.txtUpdateRing = txtUpdateRing;
    }

    /**
     * Implementations store the model in mVm. Whether they also mark bindings dirty and schedule a
     * rebind is up to the subclass.
     */
    public abstract void setVm(@Nullable RequestViewModel vm);

    @Nullable
    public RequestViewModel getVm() {
        return mVm;
    }

    public static FragmentRequestNewRingtoneBinding bind(@NonNull View view) {
        // Uses the default component, so callers need not pass one.
        return FragmentRequestNewRingtoneBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRequestNewRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return FragmentRequestNewRingtoneBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated use FragmentRequestNewRingtoneBinding.bind(view)
     */
    @Deprecated
    public static FragmentRequestNewRingtoneBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Creates the binding for the view under the layout id shared with the inflate methods,
        // then casts it to this type.
        return (FragmentRequestNewRingtoneBinding) bind(component, view, 2131558527);
    }

    /**
     * @Deprecated use FragmentRequestNewRingtoneBinding.inflate(inflater, root, attachToRoot)
     */
    @NonNull
    @Deprecated
    public static FragmentRequestNewRingtoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated form is added to root. Otherwise root only
        // supplies layout parameters.
        return (FragmentRequestNewRingtoneBinding) ViewDataBinding.inflateInternal(inflater, 2131558527, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRequestNewRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the overload that takes a component.
        return FragmentRequestNewRingtoneBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated use FragmentRequestNewRingtoneBinding.inflate(inflater)
     */
    @NonNull
    @Deprecated
    public static FragmentRequestNewRingtoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the form is returned detached with no parent layout
        // parameters, so the caller must attach it.
        return (FragmentRequestNewRingtoneBinding) ViewDataBinding.inflateInternal(inflater, 2131558527, null, false, component);
    }
}

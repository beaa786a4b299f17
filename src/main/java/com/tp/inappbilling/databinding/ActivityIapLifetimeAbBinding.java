/*
 * Declares typed handles for the 26 views of the lifetime pricing layout that have ids, plus
 * static factories that inflate or bind that layout. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.activity_iap_lifetime_ab, and both bind paths end
 * in ViewDataBinding.bind with that id. The short overloads add the default component from
 * DataBindingUtil. Being abstract, the class is only instantiated through a subclass, which passes
 * the views to the protected constructor to be stored once. Callers then reach widgets through
 * these fields instead of searching the tree.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;
import com.tp.inappbilling.utils.BlackFridayGradientTextView;

/**
 * Base binding for layout R.layout.activity_iap_lifetime_ab. It holds one final reference for each view there that has an
 * id, assigned only in the constructor.
 */
public abstract class ActivityIapLifetimeAbBinding extends ViewDataBinding {

    /**
     * The seven fields from here through ivClose are all AppCompatImageView, so image and tint
     * calls need no cast.
     */
    @NonNull
    public final AppCompatImageView featureStar;

    @NonNull
    public final AppCompatImageView iconCrowIap;

    @NonNull
    public final AppCompatImageView iconRemove;

    @NonNull
    public final AppCompatImageView iconUnlock;

    @NonNull
    public final AppCompatImageView iconUpdate;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * layoutCenterYearTrial and layoutFeature are plain LinearLayouts, while the other containers
     * are ConstraintLayouts; each type follows its element in the layout.
     */
    @NonNull
    public final LinearLayout layoutCenterYearTrial;

    @NonNull
    public final LinearLayout layoutFeature;

    @NonNull
    public final ConstraintLayout layoutPack;

    @NonNull
    public final ConstraintLayout layoutTop;

    /**
     * packLifetime and subMonth are containers, not buttons. This class attaches no click listener
     * to them, so any selection handling is left to callers.
     */
    @NonNull
    public final ConstraintLayout packLifetime;

    @NonNull
    public final ConstraintLayout subMonth;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatTextView tvAutoRenew;

    @NonNull
    public final AppCompatTextView tvDesLifetime;

    @NonNull
    public final AppCompatTextView tvTermOfUse;

    @NonNull
    public final AppCompatTextView tvTitleLifetime;

    @NonNull
    public final AppCompatTextView tvTitleMore;

    /**
     * This is a BlackFridayGradientTextView, not an AppCompatTextView. The layout element and this type
     * must change together, or the subclass cast fails.
     */
    @NonNull
    public final BlackFridayGradientTextView txtPriceLifetime;

    /**
     * The monthly price views remain AppCompatTextView, so only the lifetime price uses the
     * gradient text class.
     */
    @NonNull
    public final AppCompatTextView txtPriceMonth;

    @NonNull
    public final AppCompatTextView txtSubPriceMonth;

    @NonNull
    public final AppCompatTextView txtSubTypeMonth;

    @NonNull
    public final ConstraintLayout viewContainerChoosePackVip;

    @NonNull
    public final ConstraintLayout viewContainerIAP;

    /**
     * Typed as plain View, so only View methods are reachable without a cast, and any widget class
     * in the layout fits this field.
     */
    @NonNull
    public final View viewLine;

    /**
     * Takes the 26 views in alphabetical field order after the component, root and local field
     * count. Many neighbouring parameters share a type, so a swapped argument still compiles but
     * binds the wrong view.
     */
    protected ActivityIapLifetimeAbBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView featureStar, AppCompatImageView iconCrowIap,
        AppCompatImageView iconRemove, AppCompatImageView iconUnlock,
        AppCompatImageView iconUpdate, AppCompatImageView ivBackground,
        AppCompatImageView ivClose, LinearLayout layoutCenterYearTrial,
        LinearLayout layoutFeature, ConstraintLayout layoutPack,
        ConstraintLayout layoutTop, ConstraintLayout packLifetime,
        ConstraintLayout subMonth, AppCompatTextView textTitle, AppCompatTextView tvAutoRenew,
        AppCompatTextView tvDesLifetime, AppCompatTextView tvTermOfUse,
        AppCompatTextView tvTitleLifetime, AppCompatTextView tvTitleMore,
        BlackFridayGradientTextView txtPriceLifetime, AppCompatTextView txtPriceMonth,
        AppCompatTextView txtSubPriceMonth, AppCompatTextView txtSubTypeMonth,
        ConstraintLayout viewContainerChoosePackVip, ConstraintLayout viewContainerIAP,
        View viewLine) {
        // The base class stores the component, root and observable count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.featureStar = featureStar;
        this.iconCrowIap = iconCrowIap;
        this.iconRemove = iconRemove;
        this.iconUnlock = iconUnlock;
        this.iconUpdate = iconUpdate;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.layoutCenterYearTrial = layoutCenterYearTrial;
        this.layoutFeature = layoutFeature;
        this.layoutPack = layoutPack;
        this.layoutTop = layoutTop;
        this.packLifetime = packLifetime;
        this.subMonth = subMonth;
        this.textTitle = textTitle;
        this.tvAutoRenew = tvAutoRenew;
        this.tvDesLifetime = tvDesLifetime;
        this.tvTermOfUse = tvTermOfUse;
        this.tvTitleLifetime = tvTitleLifetime;
        this.tvTitleMore = tvTitleMore;
        this.txtPriceLifetime = txtPriceLifetime;
        this.txtPriceMonth = txtPriceMonth;
        this.txtSubPriceMonth = txtSubPriceMonth;
        this.txtSubTypeMonth = txtSubTypeMonth;
        this.viewContainerChoosePackVip = viewContainerChoosePackVip;
        this.viewContainerIAP = viewContainerIAP;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivityIapLifetimeAbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params for the top element.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIapLifetimeAbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding. The cast is not checked
        // at compile time, so the layout id must be this class's own.
        return ViewDataBinding.<ActivityIapLifetimeAbBinding>inflateInternal(inflater, R.layout.activity_iap_lifetime_ab, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIapLifetimeAbBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null root and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIapLifetimeAbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Gives a detached tree whose top element has no parent layout params until it is added to
        // a view group.
        return ViewDataBinding.<ActivityIapLifetimeAbBinding>inflateInternal(inflater, R.layout.activity_iap_lifetime_ab, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from R.layout.activity_iap_lifetime_ab.
     */
    public static ActivityIapLifetimeAbBinding bind(@NonNull View view) {
        // Supplies DataBindingUtil's default component before forwarding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIapLifetimeAbBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id passed here, not the view, selects which binding class is built, so it has
        // to name this class's layout.
        return (ActivityIapLifetimeAbBinding)bind(component, view, R.layout.activity_iap_lifetime_ab);
    }
}

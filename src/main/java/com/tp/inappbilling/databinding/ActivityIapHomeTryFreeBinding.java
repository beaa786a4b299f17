/*
 * Declares public final handles, typed by widget class, for the 27 views of the try-free screen
 * that have ids, plus static factories that return a concrete binding. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's id. Each bind overload ends in
 * ViewDataBinding.bind, and the result is cast back to this type. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. The concrete subclass maps the views from the inflated tree and supplies them through the
 * protected constructor.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;
import com.tp.inappbilling.utils.BlackFridayGradientTextView;

/**
 * Base binding for layout R.layout.activity_iap_home_try_free. It holds one final reference for each view in that layout
 * that has an id. Fields are assigned only in the constructor and are never reassigned.
 */
public abstract class ActivityIapHomeTryFreeBinding extends ViewDataBinding {

    /**
     * Typed as LottieAnimationView, so callers get its animation methods with no cast.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animGoVip;

    /**
     * The custom BlackFridayGradientTextView from this module's utils package. The layout element
     * must be that class, or the subclass cast fails at bind time.
     */
    @NonNull
    public final BlackFridayGradientTextView btnGoVip;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerTryFreeIap;

    /**
     * A Guideline only positions constraints and draws nothing, but it has an id, so it still gets
     * a field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTwo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconCrowDetail;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackground;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    /**
     * A plain LinearLayout, while layoutTop below is an AppCompat LinearLayoutCompat; each field's
     * type follows its element in the layout.
     */
    @NonNull
    public final LinearLayout layoutContent1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutGoVip;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLock;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNotify;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRemind;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutStar;

    @NonNull
    public final LinearLayoutCompat layoutTop;

    /**
     * The switch holds its own on or off state. This class sets no listener and stores no value
     * for it, so reading or reacting to it is left to callers.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchShowRemind;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAutoRenew;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDayOne;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDayThree;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDayTwo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDesYearTrial;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRemind;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTermOfUse;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleDetail;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewContainerIAP;

    /**
     * Parameters come in alphabetical field order, not layout order. The subclass passes slot 21
     * as animGoVip and slot 27 as ivClose, so adding a view means changing this signature and the
     * subclass casts together.
     */
    protected ActivityIapHomeTryFreeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.airbnb.lottie.LottieAnimationView animGoVip,
        BlackFridayGradientTextView btnGoVip, androidx.constraintlayout.widget.ConstraintLayout containerTryFreeIap,
        androidx.constraintlayout.widget.Guideline guidelineTwo,
        androidx.appcompat.widget.AppCompatImageView iconCrowDetail,
        androidx.appcompat.widget.AppCompatImageView ivBackground,
        androidx.appcompat.widget.AppCompatImageView ivClose, LinearLayout layoutContent1,
        androidx.constraintlayout.widget.ConstraintLayout layoutGoVip,
        androidx.constraintlayout.widget.ConstraintLayout layoutLock,
        androidx.constraintlayout.widget.ConstraintLayout layoutNotify,
        androidx.constraintlayout.widget.ConstraintLayout layoutRemind,
        androidx.constraintlayout.widget.ConstraintLayout layoutStar,
        LinearLayoutCompat layoutTop, androidx.appcompat.widget.SwitchCompat switchShowRemind,
        androidx.appcompat.widget.AppCompatTextView tvAutoRenew,
        androidx.appcompat.widget.AppCompatTextView tvContent1,
        androidx.appcompat.widget.AppCompatTextView tvContent2,
        androidx.appcompat.widget.AppCompatTextView tvDayOne,
        androidx.appcompat.widget.AppCompatTextView tvDayThree,
        androidx.appcompat.widget.AppCompatTextView tvDayTwo,
        androidx.appcompat.widget.AppCompatTextView tvDesYearTrial,
        androidx.appcompat.widget.AppCompatTextView tvRemind,
        androidx.appcompat.widget.AppCompatTextView tvTermOfUse,
        androidx.appcompat.widget.AppCompatTextView tvTitle2,
        androidx.appcompat.widget.AppCompatTextView tvTitleDetail,
        androidx.constraintlayout.widget.ConstraintLayout viewContainerIAP) {
        // The subclass passes 0 for _localFieldCount, so the base class registers no listeners for
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.animGoVip = animGoVip;
        this.btnGoVip = btnGoVip;
        this.containerTryFreeIap = containerTryFreeIap;
        this.guidelineTwo = guidelineTwo;
        this.iconCrowDetail = iconCrowDetail;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.layoutContent1 = layoutContent1;
        this.layoutGoVip = layoutGoVip;
        this.layoutLock = layoutLock;
        this.layoutNotify = layoutNotify;
        this.layoutRemind = layoutRemind;
        this.layoutStar = layoutStar;
        this.layoutTop = layoutTop;
        this.switchShowRemind = switchShowRemind;
        this.tvAutoRenew = tvAutoRenew;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvDayOne = tvDayOne;
        this.tvDayThree = tvDayThree;
        this.tvDayTwo = tvDayTwo;
        this.tvDesYearTrial = tvDesYearTrial;
        this.tvRemind = tvRemind;
        this.tvTermOfUse = tvTermOfUse;
        this.tvTitle2 = tvTitle2;
        this.tvTitleDetail = tvTitleDetail;
        this.viewContainerIAP = viewContainerIAP;
    }

    @NonNull
    public static ActivityIapHomeTryFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params for the top element, and a null root leaves those unresolved.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIapHomeTryFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns the binding built for it; the layout
        // id chosen here is what makes the cast to this type hold.
        return ViewDataBinding.<ActivityIapHomeTryFreeBinding>inflateInternal(inflater, R.layout.activity_iap_home_try_free, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIapHomeTryFreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null root and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIapHomeTryFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree comes back detached, so the caller must add getRoot() to a parent before it
        // shows.
        return ViewDataBinding.<ActivityIapHomeTryFreeBinding>inflateInternal(inflater, R.layout.activity_iap_home_try_free, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from R.layout.activity_iap_home_try_free. A view from another layout
     * cannot be bound as this type.
     */
    public static ActivityIapHomeTryFreeBinding bind(@NonNull View view) {
        // Supplies the app-wide default component held by DataBindingUtil before forwarding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIapHomeTryFreeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id, not the view, selects which binding class is built, which is why it must
        // be this class's own layout.
        return (ActivityIapHomeTryFreeBinding)bind(component, view, R.layout.activity_iap_home_try_free);
    }
}

/*
 * Supplies the concrete binding for the try-free screen. It maps the 27 views that have ids, plus
 * the root, into a 28-slot array, casts each slot to the type the base class declares, and passes
 * the views to the base constructor in that class's parameter order. After construction the only
 * state is a dirty bit, set by invalidateAll and cleared by executeBindings, which has no view
 * updates to run.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tp.inappbilling.R;

/**
 * Binds layout R.layout.activity_iap_home_try_free. With no variables or observables, the binding only collects view
 * references.
 */
public class ActivityIapHomeTryFreeBindingImpl extends ActivityIapHomeTryFreeBinding {

    /**
     * Null because no other binding layouts are included, so mapBindings resolves no include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because the root takes slot 0; ivBackground gets 1 and ivClose
        // 27. Each number must be unique and below the 28 passed to mapBindings, or two views
        // compete for one slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.viewContainerIAP, 2);
        sViewsWithIds.put(R.id.guidelineTwo, 3);
        sViewsWithIds.put(R.id.layoutTop, 4);
        sViewsWithIds.put(R.id.iconCrowDetail, 5);
        sViewsWithIds.put(R.id.tvTitleDetail, 6);
        sViewsWithIds.put(R.id.tvTitle2, 7);
        sViewsWithIds.put(R.id.containerTryFreeIap, 8);
        sViewsWithIds.put(R.id.layoutLock, 9);
        sViewsWithIds.put(R.id.tvDayOne, 10);
        sViewsWithIds.put(R.id.layoutNotify, 11);
        sViewsWithIds.put(R.id.tvDayTwo, 12);
        sViewsWithIds.put(R.id.layoutStar, 13);
        sViewsWithIds.put(R.id.tvDayThree, 14);
        sViewsWithIds.put(R.id.layoutContent1, 15);
        sViewsWithIds.put(R.id.tvContent1, 16);
        sViewsWithIds.put(R.id.tvContent2, 17);
        sViewsWithIds.put(R.id.tvDesYearTrial, 18);
        sViewsWithIds.put(R.id.layoutGoVip, 19);
        sViewsWithIds.put(R.id.btnGoVip, 20);
        sViewsWithIds.put(R.id.animGoVip, 21);
        sViewsWithIds.put(R.id.layoutRemind, 22);
        sViewsWithIds.put(R.id.tvRemind, 23);
        sViewsWithIds.put(R.id.switchShowRemind, 24);
        sViewsWithIds.put(R.id.tvAutoRenew, 25);
        sViewsWithIds.put(R.id.tvTermOfUse, 26);
        sViewsWithIds.put(R.id.ivClose, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIapHomeTryFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot of each view whose id appears in sViewsWithIds. With the root
        // at slot 0, that makes 28 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityIapHomeTryFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameters alphabetically: slot 21 becomes animGoVip, slot 20
        // btnGoVip and slot 8 containerTryFreeIap. The Guideline at slot 3 and the
        // LinearLayoutCompat at slot 4 are cast to those exact classes, so changing an element's
        // type in the layout without changing its cast throws ClassCastException at bind time.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is dropped after mapping, then setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Kept last so the requested rebind starts with every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x1, the single bit used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock as the writers; it is true from construction
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a bind does here; nothing is written to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

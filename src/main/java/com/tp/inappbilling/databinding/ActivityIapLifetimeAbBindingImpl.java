/*
 * Builds the binding for the lifetime purchase screen by finding its views once and handing them
 * to the parent binding class. The static table maps each view id to a slot in an array that
 * mapBindings fills from the inflated tree. The public constructor passes that array to the
 * private one, which casts each slot and forwards it to the superclass. With no variables or
 * observables, the other methods only keep one dirty flag, so the framework's rebind cycle can
 * finish.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tp.inappbilling.R;

public class ActivityIapLifetimeAbBindingImpl extends ActivityIapLifetimeAbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 26 with no gaps, and slot 0 is kept for the root view. A new id here
        // needs a larger array size in mapBindings and a matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.viewContainerIAP, 2);
        sViewsWithIds.put(R.id.layoutTop, 3);
        sViewsWithIds.put(R.id.iconCrowIap, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.layoutFeature, 6);
        sViewsWithIds.put(R.id.iconRemove, 7);
        sViewsWithIds.put(R.id.iconUnlock, 8);
        sViewsWithIds.put(R.id.iconUpdate, 9);
        sViewsWithIds.put(R.id.featureStar, 10);
        sViewsWithIds.put(R.id.tvTitleMore, 11);
        sViewsWithIds.put(R.id.viewContainerChoosePackVip, 12);
        sViewsWithIds.put(R.id.layoutPack, 13);
        sViewsWithIds.put(R.id.viewLine, 14);
        sViewsWithIds.put(R.id.packLifetime, 15);
        sViewsWithIds.put(R.id.layoutCenterYearTrial, 16);
        sViewsWithIds.put(R.id.tvTitleLifetime, 17);
        sViewsWithIds.put(R.id.tvDesLifetime, 18);
        sViewsWithIds.put(R.id.txtPriceLifetime, 19);
        sViewsWithIds.put(R.id.subMonth, 20);
        sViewsWithIds.put(R.id.txtSubTypeMonth, 21);
        sViewsWithIds.put(R.id.txtPriceMonth, 22);
        sViewsWithIds.put(R.id.txtSubPriceMonth, 23);
        sViewsWithIds.put(R.id.tvAutoRenew, 24);
        sViewsWithIds.put(R.id.tvTermOfUse, 25);
        sViewsWithIds.put(R.id.ivClose, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIapLifetimeAbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 27 is the 26 mapped ids plus the root in slot 0; R.id.ivClose maps to 26, which
        // is the last valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityIapLifetimeAbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so the first
        // view passed is slot 10, R.id.featureStar. The 0 means no observable fields are tracked.
        // If a slot or type does not match, a ClassCastException is thrown when the layout is
        // bound.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[14]
            );
        // Slot 0 holds the layout's root, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can record this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a pass, which runs executeBindings once and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means work is pending, including the starting all-ones value,
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No field is observed, so no field change can ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no binding variables, so every id is accepted, ignored and still reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so a pass only clears the flags, under the same lock
            // the other methods use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps typed references to the views of one inflated layout and tracks a single dirty bit, with
 * no expressions to evaluate. The static sViewsWithIds table tells mapBindings which slot of a
 * 27-entry array each id-bearing view lands in, with slot 0 for the root. The public constructor
 * builds that array. The private one hands the slots to the superclass, keeps the root, tags it
 * and calls invalidateAll so a first pass is queued. After that, invalidateAll sets the bit,
 * executeBindings clears it and hasPendingBindings reads it, all under the same lock.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tp.inappbilling.R;

public class ActivityIapSaleOffHolidayBindingImpl extends ActivityIapSaleOffHolidayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a fixed slot, 1 through 26 as listed; with the root at 0 that makes
        // the 27 passed to mapBindings. A new view needs an entry here, a larger count and a cast
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.ivTopGiftBox, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.layoutHeader, 4);
        sViewsWithIds.put(R.id.layoutGiftBoxContainer, 5);
        sViewsWithIds.put(R.id.ivGiftBox, 6);
        sViewsWithIds.put(R.id.layoutHeroCard, 7);
        sViewsWithIds.put(R.id.tvHeroTitle, 8);
        sViewsWithIds.put(R.id.tvHeroPrice, 9);
        sViewsWithIds.put(R.id.layoutHeroOldPrice, 10);
        sViewsWithIds.put(R.id.tvHeroPriceOld, 11);
        sViewsWithIds.put(R.id.tagHeroSave, 12);
        sViewsWithIds.put(R.id.layoutCountdown, 13);
        sViewsWithIds.put(R.id.layoutCountdownBoxes, 14);
        sViewsWithIds.put(R.id.tvMinutes, 15);
        sViewsWithIds.put(R.id.tvSeconds, 16);
        sViewsWithIds.put(R.id.layoutPriceSaleOff, 17);
        sViewsWithIds.put(R.id.tvYearly, 18);
        sViewsWithIds.put(R.id.tvPerWeek, 19);
        sViewsWithIds.put(R.id.tvPriceYear, 20);
        sViewsWithIds.put(R.id.tvPriceYearSale, 21);
        sViewsWithIds.put(R.id.tvPerYear, 22);
        sViewsWithIds.put(R.id.tagSave, 23);
        sViewsWithIds.put(R.id.btnGoVip, 24);
        sViewsWithIds.put(R.id.tvRenewPriceYear, 25);
        sViewsWithIds.put(R.id.tvTermOfUse, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIapSaleOffHolidayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object[27] indexed by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityIapSaleOffHolidayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: the first is slot
        // 24 (the view with id btnGoVip) and the second is slot 1 (ivBackground). The 0 is the
        // count of observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // The root has no id entry and is not passed to the superclass, so this class keeps it
        // itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // setRootTag attaches this binding to root; invalidateAll then marks the first pass as
        // pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so any invalidation collapses to 0x1; during construction
                // this replaces the field's all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has no views to update, so its whole effect is clearing the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

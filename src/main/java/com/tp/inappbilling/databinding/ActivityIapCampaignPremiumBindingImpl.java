/*
 * Binds the campaign premium screen's layout by finding its 27 views that have ids, plus the root,
 * and passing them to the base binding's constructor, each cast to its widget type. The public
 * constructor has mapBindings walk the inflated tree into a 28-slot array, using sViewsWithIds to
 * turn each view id into a slot, and the private constructor reads those slots. The layout has no
 * variables or observed fields, so binding state is a single dirty bit. invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tp.inappbilling.R;

public class ActivityIapCampaignPremiumBindingImpl extends ActivityIapCampaignPremiumBinding {

    /**
     * No included layouts exist, so mapBindings gets null here and has no include tags to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds
        // the root. For example, R.id.btnCta goes to slot 23, which the private constructor casts
        // to AppCompatTextView and passes as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tvTitleMain, 4);
        sViewsWithIds.put(R.id.tvTitleSub, 5);
        sViewsWithIds.put(R.id.layoutFeatures, 6);
        sViewsWithIds.put(R.id.layoutPacks, 7);
        sViewsWithIds.put(R.id.cardYearly, 8);
        sViewsWithIds.put(R.id.ivRadioYearly, 9);
        sViewsWithIds.put(R.id.tvTitleYearly, 10);
        sViewsWithIds.put(R.id.ivPumpkin, 11);
        sViewsWithIds.put(R.id.tvSubYearly, 12);
        sViewsWithIds.put(R.id.tvBestValueYearly, 13);
        sViewsWithIds.put(R.id.tvPriceOldYearly, 14);
        sViewsWithIds.put(R.id.tvPriceYearly, 15);
        sViewsWithIds.put(R.id.tvForFirstYearYearly, 16);
        sViewsWithIds.put(R.id.tvBadgeTrial, 17);
        sViewsWithIds.put(R.id.cardMonthly, 18);
        sViewsWithIds.put(R.id.ivRadioMonthly, 19);
        sViewsWithIds.put(R.id.tvTitleMonthly, 20);
        sViewsWithIds.put(R.id.tvSubMonthly, 21);
        sViewsWithIds.put(R.id.tvPriceMonthly, 22);
        sViewsWithIds.put(R.id.btnCta, 23);
        sViewsWithIds.put(R.id.tvSubtextCta, 24);
        sViewsWithIds.put(R.id.layoutRemind, 25);
        sViewsWithIds.put(R.id.switchRemind, 26);
        sViewsWithIds.put(R.id.tvPrivacyTerms, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIapCampaignPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: the root at slot 0 plus the 27 ids mapped above, so every slot
        // number must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityIapCampaignPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable is tracked. Each cast must match
        // both the widget type in the layout and the position of the matching base constructor
        // parameter; a wrong slot binds the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done, the root no longer needs the layout tag that marked it, so the tag
        // is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Called last so the scheduled rebind finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent between threads that invalidate and the thread that
        // runs executeBindings.
        synchronized(this) {
                // The field is declared with every bit set; this narrows it to 0x1, the one bit
                // this class uses.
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
        // Nothing is stored: the value is dropped and the result is true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero nothing is observed, so no change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so clearing the flag is the whole bind,
            // and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

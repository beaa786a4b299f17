/*
 * Finds each view that has an id, hands the views to the abstract parent in its declared order,
 * and keeps a dirty flag that drives the library's rebind cycle. The static id table tells
 * mapBindings which array slot each view goes into, and the private constructor then reads those
 * slots by index. invalidateAll sets the flag and asks for a rebind, hasPendingBindings reads the
 * flag, and executeBindings clears it. All three touch the flag under this object's lock.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;

/**
 * Concrete binding for R.layout.activity_iap_campaign_holiday. It declares no variables and observes no fields, so its only
 * state is whether a rebind is pending.
 */
public class ActivityIapCampaignHolidayBindingImpl extends ActivityIapCampaignHolidayBinding {


    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, so the ids take slots 1 through 38.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads and only read after that.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.layoutHeader, 4);
        sViewsWithIds.put(R.id.layoutBenefits, 5);
        sViewsWithIds.put(R.id.btnPreviewRingtones, 6);
        sViewsWithIds.put(R.id.layoutPacks, 7);
        sViewsWithIds.put(R.id.containerYearlyTrial, 8);
        sViewsWithIds.put(R.id.cardYearlyTrial, 9);
        sViewsWithIds.put(R.id.ivRadioYearlyTrial, 10);
        sViewsWithIds.put(R.id.tvTitleYearlyTrial, 11);
        sViewsWithIds.put(R.id.tvPriceYearlyTrial, 12);
        sViewsWithIds.put(R.id.tvSubYearlyTrial, 13);
        sViewsWithIds.put(R.id.tvSubYearlyTrialPerMonth, 14);
        sViewsWithIds.put(R.id.tagYearlyTrialBadge, 15);
        sViewsWithIds.put(R.id.containerYearlySale, 16);
        sViewsWithIds.put(R.id.cardYearlySale, 17);
        sViewsWithIds.put(R.id.ivRadioYearlySale, 18);
        sViewsWithIds.put(R.id.tvTitleYearlySale, 19);
        sViewsWithIds.put(R.id.tvPriceYearlySale, 20);
        sViewsWithIds.put(R.id.layoutPriceOldYearlySale, 21);
        sViewsWithIds.put(R.id.tvPriceOldYearlySale, 22);
        sViewsWithIds.put(R.id.tvNoTrial, 23);
        sViewsWithIds.put(R.id.tvSubAutoRenews, 24);
        sViewsWithIds.put(R.id.tvBadgeDiscountYearlySale, 25);
        sViewsWithIds.put(R.id.cardMonthly, 26);
        sViewsWithIds.put(R.id.ivRadioMonthly, 27);
        sViewsWithIds.put(R.id.tvTitleMonthly, 28);
        sViewsWithIds.put(R.id.tvPriceMonthly, 29);
        sViewsWithIds.put(R.id.tvSubMonthly, 30);
        sViewsWithIds.put(R.id.cardWeekly, 31);
        sViewsWithIds.put(R.id.ivRadioWeekly, 32);
        sViewsWithIds.put(R.id.tvTitleWeekly, 33);
        sViewsWithIds.put(R.id.tvPriceWeekly, 34);
        sViewsWithIds.put(R.id.tvSubWeekly, 35);
        sViewsWithIds.put(R.id.btnGoVip, 36);
        sViewsWithIds.put(R.id.tvCancelAnytime, 37);
        sViewsWithIds.put(R.id.tvPrivacyTerms, 38);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityIapCampaignHolidayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the root slot plus the 38 ids mapped above, so every index the private constructor
        // reads lies inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ActivityIapCampaignHolidayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects and passed in the parent's parameter
        // order, not slot order. For example, btnGoVip has slot 36, so bindings[36] comes first,
        // followed by bindings[6] for btnPreviewRingtones. The 0 says no observable fields are
        // tracked.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[21]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
        // Slot 0 is the root view, which has no entry in sViewsWithIds. It is kept here because
        // the parent exposes no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Done only after mapBindings has run, since the tag on the root marks where this binding
        // layout starts while views are being mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the library can hand back this same object for
        // that view later.
        setRootTag(root);
        // At this point dirtyFlags still holds its all-ones start value. invalidateAll sets it to
        // 0x1 and schedules the first pass, and hasPendingBindings reports true until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the ones in hasPendingBindings and executeBindings. Java does not
        // make plain long writes atomic, so this keeps each reader from seeing half a write.
        synchronized (this) {
                // Sets only bit 0, the single flag this binding uses, replacing any earlier value.
                dirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules a pass that ends in executeBindings
        // rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so both the all-ones start value and the 0x1
            // set by invalidateAll return true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed to the base class is 0, so no observable field is registered, no change
        // ever arrives here, and the method returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because there are no expressions to push to
            // views. Afterwards hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the try-free holiday binding from an inflated view tree and tracks one dirty bit.
 * mapBindings places each view of interest into a 25-slot array using sViewsWithIds, with slot 0
 * for the root. The private constructor then passes every slot to the superclass, marks the root
 * and queues a first pass through invalidateAll. After that, invalidateAll sets the bit and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tp.inappbilling.R;

/**
 * Binding for R.layout.activity_iap_try_free_holiday with no variables and no observed fields.
 */
public class ActivityIapTryFreeHolidayBindingImpl extends ActivityIapTryFreeHolidayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 through 24; the root has no entry here and takes slot 0, which gives the
        // 25 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tvHowYour, 4);
        sViewsWithIds.put(R.id.tvFreeTrialWork, 5);
        sViewsWithIds.put(R.id.tvHeaderSubtitle, 6);
        sViewsWithIds.put(R.id.layoutTimeline, 7);
        sViewsWithIds.put(R.id.ivStep1, 8);
        sViewsWithIds.put(R.id.tvStep1Title, 9);
        sViewsWithIds.put(R.id.tvStep1Desc, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.ivStep2, 12);
        sViewsWithIds.put(R.id.tvStep2Title, 13);
        sViewsWithIds.put(R.id.tvStep2Desc, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.ivStep3, 16);
        sViewsWithIds.put(R.id.tvStep3Title, 17);
        sViewsWithIds.put(R.id.tvStep3Desc, 18);
        sViewsWithIds.put(R.id.cardRemind, 19);
        sViewsWithIds.put(R.id.tvRemindText, 20);
        sViewsWithIds.put(R.id.switchRemind, 21);
        sViewsWithIds.put(R.id.btnStartTrial, 22);
        sViewsWithIds.put(R.id.tvFooterDesc, 23);
        sViewsWithIds.put(R.id.tvPrivacyTerms, 24);
    }

    public ActivityIapTryFreeHolidayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityIapTryFreeHolidayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass fields in name order, not slot order: btnStartTrial
        // comes first and is slot 22, cardRemind is slot 19 and rootView is slot 0. A new view
        // needs both a map entry and a cast at its name's place in this list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (View) bindings[11]
            , (View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // rootView is the root itself; its plain tag is cleared, and setRootTag then attaches this
        // binding to it.
        this.rootView.setTag(null);

        setRootTag(root);
        // Sets bit 0 so the first executeBindings has work queued.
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
        // Any set bit counts; after construction the value is 0x1 until a pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered there is nothing observed, and false tells the library no
        // rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole effect of a pass is clearing the flags; no view takes a value from an
        // expression.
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

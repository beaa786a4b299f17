package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;

/**
 * Concrete binding for R.layout.c. It declares no variables and observes no fields, so its only
 * state is whether a rebind is pending.
 */
public class ActivityIapCampaignHolidayBindingImpl extends ActivityIapCampaignHolidayBinding {


    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. The slots run from 1 to 38, and slot 0
     * holds the root (see rootLayout).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Every slot must be unique and below the 39 passed to mapBindings. A new id would take
        // slot 39 and need that count raised to 40.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.N, 1);
        sViewsWithIds.put(R.id.P, 2);
        sViewsWithIds.put(R.id.L0, 3);
        sViewsWithIds.put(R.id.r0, 4);
        sViewsWithIds.put(R.id.e0, 5);
        sViewsWithIds.put(R.id.i, 6);
        sViewsWithIds.put(R.id.x0, 7);
        sViewsWithIds.put(R.id.v, 8);
        sViewsWithIds.put(R.id.r, 9);
        sViewsWithIds.put(R.id.Z, 10);
        sViewsWithIds.put(R.id.J2, 11);
        sViewsWithIds.put(R.id.Z1, 12);
        sViewsWithIds.put(R.id.u2, 13);
        sViewsWithIds.put(R.id.v2, 14);
        sViewsWithIds.put(R.id.V0, 15);
        sViewsWithIds.put(R.id.u, 16);
        sViewsWithIds.put(R.id.q, 17);
        sViewsWithIds.put(R.id.Y, 18);
        sViewsWithIds.put(R.id.I2, 19);
        sViewsWithIds.put(R.id.Y1, 20);
        sViewsWithIds.put(R.id.y0, 21);
        sViewsWithIds.put(R.id.S1, 22);
        sViewsWithIds.put(R.id.L1, 23);
        sViewsWithIds.put(R.id.p2, 24);
        sViewsWithIds.put(R.id.k1, 25);
        sViewsWithIds.put(R.id.m, 26);
        sViewsWithIds.put(R.id.V, 27);
        sViewsWithIds.put(R.id.C2, 28);
        sViewsWithIds.put(R.id.P1, 29);
        sViewsWithIds.put(R.id.r2, 30);
        sViewsWithIds.put(R.id.o, 31);
        sViewsWithIds.put(R.id.W, 32);
        sViewsWithIds.put(R.id.F2, 33);
        sViewsWithIds.put(R.id.T1, 34);
        sViewsWithIds.put(R.id.s2, 35);
        sViewsWithIds.put(R.id.h, 36);
        sViewsWithIds.put(R.id.n1, 37);
        sViewsWithIds.put(R.id.a2, 38);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityIapCampaignHolidayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 39: root slot 0 plus 38 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ActivityIapCampaignHolidayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing is observed. Each index picks the view for the
        // parameter at that position; for example bindings[36] becomes btnGoVip and bindings[6]
        // becomes btnPreviewRingtones. A cast throws ClassCastException if a view's type in the
        // layout no longer matches.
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root, so later lookups from that view return this instance.
        setRootTag(root);
        // Starts with a rebind pending.
        invalidateAll();
    }

    /**
     * dirtyFlags starts with all 64 bits set (0xffffffffffffffff). This method replaces that with
     * the single bit 0x1, the only flag this layout uses. requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags takes this instance's lock.
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is no expression to evaluate, so running the bindings only clears the pending flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

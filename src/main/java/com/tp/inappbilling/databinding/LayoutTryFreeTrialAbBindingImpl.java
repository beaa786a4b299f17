/*
 * Concrete binding for layout_try_free_trial_ab, built on the abstract binding's constructor. A
 * static table maps each view id to a slot in the array that mapBindings fills from the inflated
 * hierarchy; slot 0 holds the root, so 18 slots cover it plus 17 views with ids. The layout binds
 * no expressions, so the dirty-flag cycle only records that a rebind was requested. invalidateAll
 * sets a flag, hasPendingBindings reports it and executeBindings clears it, each under the
 * object's monitor.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tp.inappbilling.R;

public class LayoutTryFreeTrialAbBindingImpl extends LayoutTryFreeTrialAbBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings indexes cast in the private constructor; e.g.
        // R.id.txtZero maps to 10, and the constructor passes bindings[10] as txtZero.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconCrowDetail, 1);
        sViewsWithIds.put(R.id.tvTitleDetail, 2);
        sViewsWithIds.put(R.id.featureStar, 3);
        sViewsWithIds.put(R.id.tvTitleMore, 4);
        sViewsWithIds.put(R.id.containerTryFreeIap, 5);
        sViewsWithIds.put(R.id.icTryFree, 6);
        sViewsWithIds.put(R.id.txtPriorities, 7);
        sViewsWithIds.put(R.id.txtExperience, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.txtZero, 10);
        sViewsWithIds.put(R.id.txtEnjoy, 11);
        sViewsWithIds.put(R.id.icTryFree2, 12);
        sViewsWithIds.put(R.id.view1, 13);
        sViewsWithIds.put(R.id.icTryFree3, 14);
        sViewsWithIds.put(R.id.txtRisk, 15);
        sViewsWithIds.put(R.id.txtDuring, 16);
        sViewsWithIds.put(R.id.tvDesYearTrialExplain, 17);
    }

    public LayoutTryFreeTrialAbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes its result from 18, so the highest slot in sViewsWithIds must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutTryFreeTrialAbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[17]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[2]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[4]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[16]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[11]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[8]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[7]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[15]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            );
        // Clears the tag the inflated root carried, then setRootTag records this binding on the
        // root view.
        this.containerHomeTry.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones and replaces that
        // value with 0x1, so a fresh binding reports pending bindings until executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered 0 local fields, so no observable change
        // can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so executing only resets the flags to 0, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

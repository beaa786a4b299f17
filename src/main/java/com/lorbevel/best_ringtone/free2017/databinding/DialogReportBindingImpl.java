/*
 * Concrete report-dialog binding that finds the dialog's views once and hands them to the abstract
 * parent. The static table maps view ids to slots of the array that mapBindings fills, and the
 * private constructor casts each slot into a parent field. The dirty-flag methods track a pending
 * rebind, which executeBindings only clears because no values are bound.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogReportBindingImpl extends DialogReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 come from these ids and slot 0 holds the root, which is why mapBindings is
        // asked for 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362104, 1); // btnCloseReport
        sViewsWithIds.put(2131363948, 2); // tvReport
        sViewsWithIds.put(2131364079, 3); // txtRingtoneName
        sViewsWithIds.put(2131364093, 4); // txtDialogFeedbackMsg
        sViewsWithIds.put(2131362239, 5); // cbLowQuality
        sViewsWithIds.put(2131362238, 6); // cbIncorrectRingtone
        sViewsWithIds.put(2131362237, 7); // cbCopyright
        sViewsWithIds.put(2131362240, 8); // cbObscene
        sViewsWithIds.put(2131362241, 9); // cbRingtoneNotWork
        sViewsWithIds.put(2131362202, 10); // btnSendReport
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must agree with the table above. For example, btnSendReport is registered at
     * 10, so bindings[10] is the second view argument, right after btnCloseReport's bindings[1].
     */
    private DialogReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slot 0 is the root itself; it is kept in a private field here because the parent
        // declares no root field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending; the single bit is enough because
                // nothing finer is tracked.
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
        // Nothing is stored; any variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent receives 0 local fields), so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings returns false afterwards; no view property
        // is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

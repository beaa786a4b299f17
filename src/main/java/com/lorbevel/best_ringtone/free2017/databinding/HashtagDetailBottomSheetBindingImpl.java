/*
 * Maps seven views into an array and passes them to the superclass constructor. It holds no
 * variables, so its only dirty bit, 0x1, comes from invalidateAll. executeBindings just clears
 * that bit and changes no view, which means a rebind here only resets the pending state.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class HashtagDetailBottomSheetBindingImpl extends HashtagDetailBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are found by view id. Slot 0, the root, is absent from this table, and its
        // tag is cleared after mapping.
        sViewsWithIds.put(2131362967, 1);
        sViewsWithIds.put(2131363807, 2);
        sViewsWithIds.put(2131362555, 3);
        sViewsWithIds.put(2131363527, 4);
        sViewsWithIds.put(2131363472, 5);
        sViewsWithIds.put(2131362580, 6);
    }

    public HashtagDetailBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views listed in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HashtagDetailBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, icClose comes from slot 3 and rootLayout from slot 0; each slot must line
        // up with the superclass parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[5]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this binding uses; it makes hasPendingBindings true until the next
                // pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

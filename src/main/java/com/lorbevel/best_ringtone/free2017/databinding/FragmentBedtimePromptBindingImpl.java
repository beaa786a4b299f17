/*
 * Binds a layout made of a root RelativeLayout, three TextViews and one AppCompatButton to the
 * fields of FragmentBedtimePromptBinding, with no variables or expressions to evaluate.
 * Construction maps five slots, casts them into the superclass fields, tags the root and marks the
 * binding dirty. The only state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears under the instance lock.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBedtimePromptBindingImpl extends FragmentBedtimePromptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(2131363827, 1);
        sViewsWithIds.put(2131364005, 2);
        sViewsWithIds.put(2131363942, 3);
        sViewsWithIds.put(2131362130, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentBedtimePromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBedtimePromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 4 becomes btnNextSleep, slot 1 tvDate, slot 3
        // tvPromptTitle and slot 2 tvTime.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // There are no layout variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to zero is all a pass does here, which makes hasPendingBindings return
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

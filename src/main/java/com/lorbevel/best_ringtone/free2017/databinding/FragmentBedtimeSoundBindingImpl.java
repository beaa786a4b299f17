/*
 * Binds a layout of twelve views to the fields of FragmentBedtimeSoundBinding and evaluates no
 * expressions. The public constructor has mapBindings fill a twelve-slot array, with the root at
 * index 0 and eleven id-tagged views after it. The private constructor then casts each slot to its
 * field type. The root is exposed as the public containerRoot field rather than a private one.
 * mDirtyFlags, guarded by the instance lock, is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBedtimeSoundBindingImpl extends FragmentBedtimeSoundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(2131361979, 1);
        sViewsWithIds.put(2131364137, 2);
        sViewsWithIds.put(2131363868, 3);
        sViewsWithIds.put(2131363976, 4);
        sViewsWithIds.put(2131363995, 5);
        sViewsWithIds.put(2131363469, 6);
        sViewsWithIds.put(2131363826, 7);
        sViewsWithIds.put(2131364037, 8);
        sViewsWithIds.put(2131362140, 9);
        sViewsWithIds.put(2131362146, 10);
        sViewsWithIds.put(2131362128, 11);
    }

    public FragmentBedtimeSoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBedtimeSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in field order, so slot 11 becomes btnNext, slot 9 becomes btnPlayPause and
        // the root in slot 0 fills containerRoot. A slot holding a different view type throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[8]
            , (View) bindings[2]
            );
        // The root's tag is cleared through containerRoot because this class keeps no separate
        // root field.
        this.containerRoot.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

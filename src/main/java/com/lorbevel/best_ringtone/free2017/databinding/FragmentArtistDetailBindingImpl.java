/*
 * Binds a fragment layout's views to typed references, with no bound variables or expressions. The
 * public constructor collects the root and eight id-tagged views into a nine-slot array. The
 * private constructor casts each slot to its view type and hands them to the base class. After
 * that, invalidateAll sets mDirtyFlags to one and requests a rebind, and executeBindings only
 * clears the flag, so hasPendingBindings is true between those two calls.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentArtistDetailBindingImpl extends FragmentArtistDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(2131363054, 1);
        sViewsWithIds.put(2131362095, 2);
        sViewsWithIds.put(2131363378, 3);
        sViewsWithIds.put(2131362334, 4);
        sViewsWithIds.put(2131363540, 5);
        sViewsWithIds.put(2131363476, 6);
        sViewsWithIds.put(2131363553, 7);
        sViewsWithIds.put(2131363949, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentArtistDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 9 is the root at index 0 plus the eight entries in sViewsWithIds, so adding
        // or removing an id in the layout means changing both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentArtistDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 goes first as an
        // AppCompatImageView and slot 1 goes third as a ConstraintLayout. A slot holding a
        // different view type throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first pass that ends
        // in executeBindings.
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
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

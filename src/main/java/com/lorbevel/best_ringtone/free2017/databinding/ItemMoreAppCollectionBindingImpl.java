/*
 * Concrete binding for item_more_app_collection. The public constructor collects the layout's
 * views into an index-ordered array, and the private constructor hands them to the base fields.
 * The remaining overrides manage a single dirty flag. The layout binds no variables and observes
 * no fields, so a rebind only clears the flag, and mDirtyFlags is read and written only under the
 * instance lock.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemMoreAppCollectionBindingImpl extends ItemMoreAppCollectionBinding {

    /**
     * There are no included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is kept for the root, so the six ids
     * take slots 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_collection, 1);
        sViewsWithIds.put(R.id.iv_more_app, 2);
        sViewsWithIds.put(R.id.ad_choice, 3);
        sViewsWithIds.put(R.id.iv_information, 4);
        sViewsWithIds.put(R.id.tv_more_app, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
    }

    public ItemMoreAppCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root plus the six ids. For example, R.id.ad_choice maps to
        // 3, so bindings[3] becomes adChoice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMoreAppCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match sViewsWithIds; swapping two indices would cast a view to the
        // wrong type or give a field the wrong view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ShapeableImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        // Clears the root's plain tag now that mapBindings has placed the root in slot 0;
        // setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the base class to schedule a pass, which calls
     * executeBindings and clears the bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run; the check takes the same lock
     * the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any id, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, no change can require a rebind, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no variables, so binding only clears the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

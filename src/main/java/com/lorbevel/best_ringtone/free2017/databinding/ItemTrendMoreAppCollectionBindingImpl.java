/*
 * Concrete binding for item_trend_more_app_collection. The public constructor gathers the root and
 * six id'd views into an index-ordered array, and the private one casts each slot into the base
 * fields. The overrides keep one dirty flag. Because the layout has no variables or observed
 * fields, a rebind only clears that flag, and every read or write of it holds the instance lock.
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

public class ItemTrendMoreAppCollectionBindingImpl extends ItemTrendMoreAppCollectionBinding {

    /**
     * There are no included layouts, so every slot comes from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slot 0 belongs to the root, so the six ids fill slots 1 to 6.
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

    public ItemTrendMoreAppCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus six ids. For instance, R.id.iv_collection maps to 1, so
        // bindings[1] becomes ivCollection.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTrendMoreAppCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds and each cast with the view's class, so
        // bindings[1] must be a ShapeableImageView here. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ShapeableImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        // layoutItem is the root view; its plain tag is cleared before setRootTag attaches this
        // binding to it.
        this.layoutItem.setTag(null);
        setRootTag(root);
        // Leaves the single dirty bit set so the first scheduled pass runs.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from construction or invalidateAll until executeBindings resets the
     * flag.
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
     * No variables are declared, so any id is accepted and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no field change can request a rebind.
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

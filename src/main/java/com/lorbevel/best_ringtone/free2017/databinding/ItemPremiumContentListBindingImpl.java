/*
 * Concrete binding for item_premium_content_list. It maps the root and one image view, keeps the
 * root in a private field because the parent class exposes only the image, and tracks a single
 * dirty flag. With no variables and no observed fields, each rebind just resets the flag, and
 * mDirtyFlags is only touched under the instance lock.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemPremiumContentListBindingImpl extends ItemPremiumContentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so iv_premiums takes slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_premiums, 1);
    }
    // root view of the layout
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPremiumContentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPremiumContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 goes to the parent class; slot 0 is kept below in mboundView0.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            );
        // The root is held here so its plain tag can be cleared; setRootTag then attaches this
        // binding to the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag set so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and requests a pass that clears it through executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true between construction or invalidateAll and the next executeBindings.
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
     * With no variables, any id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so nothing here can mark the binding dirty.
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

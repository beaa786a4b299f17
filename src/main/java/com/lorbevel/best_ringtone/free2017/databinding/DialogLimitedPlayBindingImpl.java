/*
 * Wraps an already inflated dialog layout by finding six views by id plus a LinearLayout root,
 * then handing the six views to the parent binding class. The public constructor has mapBindings
 * walk the view tree into a slot array, and the private constructor casts each slot to the type
 * the parent expects. Dirty-flag bookkeeping lets the data binding runtime request and run a
 * rebind. The layout binds no variables, so executeBindings only clears the flag.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public class DialogLimitedPlayBindingImpl extends DialogLimitedPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills; slot 0 is
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_star, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btn_open_store, 3);
        sViewsWithIds.put(R.id.btnAccept, 4);
        sViewsWithIds.put(R.id.ivHeader, 5);
        sViewsWithIds.put(R.id.txtFirstMessage, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogLimitedPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped views. This count must stay above the
        // largest slot value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLimitedPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 4
        // (R.id.btnAccept) goes first and slot 1 (R.id.ic_star) goes third. Moving an index here
        // would cast the wrong view.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout left on the root view once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so the runtime schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because this binding tracks nothing else; any nonzero value
                // makes hasPendingBindings report true.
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
            // The layout declares no variables, so every id is answered with true and nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

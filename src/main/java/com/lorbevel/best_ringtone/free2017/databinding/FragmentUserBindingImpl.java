/*
 * Finds the views of an inflated hierarchy, stores them in an array by slot, and hands them to the
 * superclass constructor. It tracks two dirty bits: 0x1 for the adapter variable and 0x2 for
 * invalidate-all. setMoreAppAdapter stores the adapter, sets 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and, if either bit is set,
 * passes the adapter to RecyclerViewBindingAdapters.bindMoreAdapter for gvMoreApp. Because the
 * constructor calls invalidateAll, the first pass binds even when no adapter was ever set, passing
 * null.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.ui.adapter.MoreAppAdapter;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.RecyclerViewBindingAdapters;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent; those are the
        // two views whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362291, 2);
        sViewsWithIds.put(2131363754, 3);
        sViewsWithIds.put(2131362587, 4);
        sViewsWithIds.put(2131363464, 5);
        sViewsWithIds.put(2131363001, 6);
        sViewsWithIds.put(2131364041, 7);
        sViewsWithIds.put(2131363843, 8);
        sViewsWithIds.put(2131363882, 9);
        sViewsWithIds.put(2131362920, 10);
        sViewsWithIds.put(2131362996, 11);
        sViewsWithIds.put(2131362300, 12);
        sViewsWithIds.put(2131363742, 13);
        sViewsWithIds.put(2131362359, 14);
        sViewsWithIds.put(2131362179, 15);
        sViewsWithIds.put(2131364038, 16);
        sViewsWithIds.put(2131363874, 17);
        sViewsWithIds.put(2131363927, 18);
        sViewsWithIds.put(2131363494, 19);
        sViewsWithIds.put(2131363582, 20);
        sViewsWithIds.put(2131363584, 21);
        sViewsWithIds.put(2131363014, 22);
        sViewsWithIds.put(2131364123, 23);
        sViewsWithIds.put(2131363893, 24);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size, covering slots 0 through 24 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false. Each cast slot
        // must line up with the superclass parameter order; for example, btnTrial comes from slot
        // 15.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (NestedScrollView) bindings[2]
            , (ConstraintLayout) bindings[12]
            , (AppCompatTextView) bindings[14]
            , (RecyclerView) bindings[1]
            , (ShapeableImageView) bindings[4]
            , (AppCompatImageView) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[22]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (AppCompatTextView) bindings[13]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[18]
            , (TextView) bindings[16]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[23]
            );
        // Tags on the two views that are not in the id table are reset to null once mapping is
        // done.
        this.gvMoreApp.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings calls bindMoreAdapter even while
        // mMoreAppAdapter is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1. Binding still happens
                // because executeBindings tests the mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from the setter or from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same id the setter passes to notifyPropertyChanged. For any other id the value
        // is ignored and false is returned.
        if (5 == variableId) {
            setMoreAppAdapter((MoreAppAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoreAppAdapter(@Nullable MoreAppAdapter moreAppAdapter) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mMoreAppAdapter = moreAppAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of binding immediately, so several sets before the
        // pass produce one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags together, so a setter call during binding marks the
            // flags again for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        MoreAppAdapter moreAppAdapter = mMoreAppAdapter;
        // For example, after only the setter, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so it binds.
        // After a pass with no changes the flags are 0 and the call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBindingAdapters.bindMoreAdapter(this.gvMoreApp, moreAppAdapter);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreAppAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds fragment_download: it sorts the layout's views into the base class fields, records in a
 * bitmask which inputs changed, and on rebind passes the view model's loading flag, negated, to
 * ViewBindingAdapters.setGone for the progress bar. setVm and invalidateAll set bits and request a
 * rebind. A change in the observed ObservableBoolean comes back through onFieldChange as local
 * field 0 and sets its own bit. executeBindings takes and clears the mask under the object lock
 * and then updates the view. mDirtyFlags is the only state shared between these paths, and it is
 * guarded by synchronized(this).
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

import app.binding.ViewBindingAdapters;

public class FragmentDownloadBindingImpl extends FragmentDownloadBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1, the root container and the
        // progress bar, are not listed here and are located by the tags that the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 2);
        sViewsWithIds.put(R.id.iconBack, 3);
        sViewsWithIds.put(R.id.txtTitleTop, 4);
        sViewsWithIds.put(R.id.recycleRingtone, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.imgNoItem, 7);
        sViewsWithIds.put(R.id.msgNoItem, 8);
        sViewsWithIds.put(R.id.scrollToTop, 9);
    }

    public FragmentDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots cover indexes 0 to 9: the two tagged views plus the eight ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is used for vm.loading once executeBindings registers it.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the lookup tags on the two tag-located views once they have been mapped.
        this.detailContainer.setTag(null);
        this.progressbar.setTag(null);
        // Attaches this binding to the root view so that later lookups from that view find this
        // instance.
        setRootTag(root);
        // Forces the first pass so the progress bar gets its state even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other bits, which is harmless because 0x8
                // alone falls within the 0xb mask that executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x8 left after invalidateAll before the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 selects the view model and 1 the adapter; a value of the wrong type throws
        // ClassCastException, and any other id returns false so the caller knows nothing was
        // applied.
        if (6 == variableId) {
            setVm((com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass read vm.isLoading() again and move the observer to the
            // new ObservableBoolean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter Adapter) {
        // Only stores the reference: no dirty bit and no rebind follow, and executeBindings never
        // reads mAdapter.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is whatever executeBindings last registered through
            // updateRegistration(0, vmLoading).
            case 0 :
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
        // ObservableBoolean.set reports its change with BR._all, so each toggle of the flag sets
        // bit 0x1 and returns true, which leads ViewDataBinding to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the apply
            // sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmLoading = null;
        boolean vmLoadingReduceInt = false;
        com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel vm = mVm;

        // 0xb is 0x1 | 0x2 | 0x8, so a change of the flag, a new view model or a full rebind all
        // go through this branch.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.isLoading();
                }
                // Moves the listener to the current ObservableBoolean; a null vmLoading, when vm
                // is null, leaves slot 0 with nothing to observe.
                updateRegistration(0, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.get()
                    vmLoadingReduceInt = vmLoading.get();
                }
            // Negation is applied after the reads: with loading true, false is passed; with a null
            // vm or a null flag the value stays false and becomes true.
            vmLoadingReduceInt = !vmLoadingReduceInt;
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The progress bar is the only view this binding changes.
            ViewBindingAdapters.setGone(this.progressbar, vmLoadingReduceInt);
        }
    }
    // dirty flags: 0x1L vm.loading, 0x2L vm, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

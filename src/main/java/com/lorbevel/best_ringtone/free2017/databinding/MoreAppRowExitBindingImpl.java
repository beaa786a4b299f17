/*
 * Keeps the exit row's icon and title in step with a MoreAppRowViewModel through a bitmask of
 * pending changes. Setting the vm marks 0x4, a change to its image-url field marks 0x1, a change
 * to its name field marks 0x2, and invalidateAll sets 0x8; each of these requests a rebind.
 * executeBindings takes and clears the mask under the lock, then re-reads and re-registers only
 * the fields whose bits demand it. It pushes the url to loadAppImage and the name to setText.
 * Field slots 0 and 1 passed to updateRegistration match the two cases in onFieldChange.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorbevel.best_ringtone.free2017.BR;

import app.binding.ViewBindingAdapters;

import viewmodel.MoreAppRowViewModel;

public class MoreAppRowExitBindingImpl extends MoreAppRowExitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MoreAppRowExitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the inflated tree. The private constructor reads
        // slot 0 as the root layout, slot 1 as the icon and slot 2 as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MoreAppRowExitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding watches, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
        );
        this.iconMoreApp.setTag(null);
        this.layoutRoot.setTag(null);
        this.titleMoreApp.setTag(null);
        // The root is tagged with this binding only after the child tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both 0xd and 0xe, so a full invalidation refreshes the image
                // and the name.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask counts as pending, including bits set by a field change whose
            // rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding variable id of vm
        if (6 == variableId) {
            setVm((MoreAppRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MoreAppRowViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is contained in both 0xd (0x8|0x4|0x1) and 0xe (0x8|0x4|0x2), so a new view
            // model causes both fields to be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmImageUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImageUrl(ObservableField<String> VmImageUrl, int fieldId) {
        // Only BR._all is accepted; ObservableField reports set() with that id, so any new value
        // marks the image bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(ObservableField<String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the lock, so a change that arrives while the views below
            // are updated sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String vmImageUrlGet = null;
        MoreAppRowViewModel vm = mVm;
        String vmNameGet = null;
        ObservableField<String> vmName = null;
        ObservableField<String> vmImageUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Worked case: after only the name changes the mask is 0x2. 0x2 & 0xd is 0, so the
            // image is neither re-read nor reloaded, while 0x2 & 0xe is non-zero, so the title is
            // refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.imageUrl
                    vmImageUrl = vm.getImageUrl();
                }
                // Called even when vmImageUrl is null, which drops the listener on a previous view
                // model's field after vm is replaced or cleared.
                updateRegistration(0, vmImageUrl);

                if (vmImageUrl != null) {
                    // read vm.imageUrl.get()
                    vmImageUrlGet = vmImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
                updateRegistration(1, vmName);

                if (vmName != null) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null vm or null field leaves vmImageUrlGet null, and null is passed on unchanged.
            ViewBindingAdapters.loadAppImage(this.iconMoreApp, vmImageUrlGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleMoreApp, vmNameGet);
        }
    }
}

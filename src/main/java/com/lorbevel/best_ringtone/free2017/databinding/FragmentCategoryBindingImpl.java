/*
 * Implements the category binding. After mapping six views, it keeps one dirty-flag word and
 * drives the progress bar from the view model's loading flag. Setting the view model, or a change
 * in the observed ObservableBoolean, sets a bit and requests a rebind. executeBindings then copies
 * and clears the bits, re-registers the listener on the current loading observable and passes the
 * negated value to ProgressViewUtils.setVisible. setType only stores its value.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tp.inappbilling.ui.custome.CustomTextView;
import com.lorbevel.best_ringtone.free2017.ui.main.category.CategoryViewModel;

import app.binding.ProgressViewUtils;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by id. Slots 0 and 1, the container and the progress bar, are
        // filled by mapBindings without an entry here.
        sViewsWithIds.put(2131362123, 2);
        sViewsWithIds.put(2131363046, 3);
        sViewsWithIds.put(2131362496, 4);
        sViewsWithIds.put(2131362073, 5);
    }

    public FragmentCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: registration slot 0 holds the loading observable.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (ProgressBar) bindings[1]
            , (CustomTextView) bindings[3]
            );
        // Clears the tags on the two views that were mapped without ids, once mapping is done with
        // them.
        this.container.setTag(null);
        this.progressBarLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It lies inside the 0xb mask, so the next
                // executeBindings recomputes the progress bar's visibility.
                mDirtyFlags = 0x8L;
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
        // Ids 9 and 8 route to the typed setters. Any other id returns false, telling the caller
        // this binding has no such variable.
        if (9 == variableId) {
            setVm((CategoryViewModel) variable);
        }
        else if (8 == variableId) {
            setType((ProgressViewUtils.CategoryType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CategoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed. notifyPropertyChanged(9) uses the same id
            // that setVariable maps to setVm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable ProgressViewUtils.CategoryType Type) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read mType.
        this.mType = Type;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the observable registered in executeBindings through
                // updateRegistration(0, ...).
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what an ObservableBoolean reports
        // on set. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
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
            // Copies and clears the flags under the lock. A change arriving mid-binding then sets
            // a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryViewModel Vm = mVm;
        ObservableBoolean vmLoading = null;
        boolean vmLoadingBoolean = false;
        boolean vmLoadingBooleanVmLoadingFalse = false;

        // 0xb combines 0x1, 0x2 and 0x8. For example, after setVm only 0x2 is set, and 0x2 & 0xb =
        // 0x2, which is nonzero, so the loading value is read again.
        if ((dirtyFlags & 0xbL) != 0) {
                if (Vm != null) {
                    // read Vm.loading
                    vmLoading = Vm.isLoading();
                }
                // Points slot 0 at the current observable. With a null view model, vmLoading is
                // null, the earlier listener is dropped and the value passed on becomes !false,
                // which is true.
                updateRegistration(0, vmLoading);
                if (vmLoading != null) {
                    vmLoadingBoolean = vmLoading.get();
                }
                // read !Vm.loading
                vmLoadingBooleanVmLoadingFalse = !vmLoadingBoolean;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Loading true passes false, and loading false passes true.
            ProgressViewUtils.setVisible(this.progressBarLoading, vmLoadingBooleanVmLoadingFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

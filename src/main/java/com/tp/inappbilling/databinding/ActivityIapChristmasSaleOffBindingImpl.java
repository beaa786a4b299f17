/*
 * Wires the sale-offer screen's views and its included countdown timer into one binding. Static
 * tables give mapBindings 13 slots: 0 is the root, 1 is the content container holding the timer
 * include at 2, and 3 to 12 are the views with ids. The constructor passes them to the superclass,
 * registers the timer as a contained binding and calls invalidateAll. A BR._all change from the
 * timer sets bit 0x1 in mDirtyFlags, invalidateAll sets 0x2, and executeBindings clears both
 * before running the timer's own bindings.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;
import androidx.lifecycle.LifecycleOwner;

import com.tp.inappbilling.BR;

public class ActivityIapChristmasSaleOffBindingImpl extends ActivityIapChristmasSaleOffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Index 1 (containerContent) is the parent of the view_countdown_timer include, which
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_countdown_timer"},
            new int[] {2},
            new int[] {R.layout.view_countdown_timer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 3);
        // Here viewContainerIAP is an id-mapped view in slot 4, not the include parent.
        sViewsWithIds.put(R.id.viewContainerIAP, 4);
        sViewsWithIds.put(R.id.tvSaleOne, 5);
        sViewsWithIds.put(R.id.ivBlackFriday, 6);
        sViewsWithIds.put(R.id.tvPriceNew, 7);
        sViewsWithIds.put(R.id.tvValueSale, 8);
        sViewsWithIds.put(R.id.btnGoVip, 9);
        sViewsWithIds.put(R.id.tvAutoRenew, 10);
        sViewsWithIds.put(R.id.tvTermOfUse, 11);
        sViewsWithIds.put(R.id.ivClose, 12);
    }

    public ActivityIapChristmasSaleOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityIapChristmasSaleOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: field 0 is the timer, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.tp.inappbilling.databinding.ViewCountdownTimerBinding) bindings[2]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[10]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[7]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[5]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[11]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the container's mapping tag, as is done for the root below.
        this.containerContent.setTag(null);
        // Registering the timer lets its changes reach onFieldChange as local field 0.
        setContainedBinding(this.layoutCountdownTimer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and sits above the timer's bit 0x1; the timer is
                // invalidated as well.
                mDirtyFlags = 0x2L;
        }
        layoutCountdownTimer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the timer also counts as pending here.
        if (layoutCountdownTimer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The timer observes the same lifecycle owner as this binding.
        layoutCountdownTimer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCountdownTimer((com.tp.inappbilling.databinding.ViewCountdownTimerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCountdownTimer(com.tp.inappbilling.databinding.ViewCountdownTimerBinding LayoutCountdownTimer, int fieldId) {
        // Only field id BR._all from the timer marks this binding dirty and returns true.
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
        synchronized(this) {
            // Cleared before the timer executes, so a change it signals meanwhile sets 0x1 again.
            // For example, flags of 0x3 become 0, and then executeBindingsOn runs the timer.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCountdownTimer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCountdownTimer
        flag 1 (0x2L): null
    flag mapping end*/
}

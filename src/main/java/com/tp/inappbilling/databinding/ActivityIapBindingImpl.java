/*
 * Wires the purchase screen's view tree and its two included layouts into one binding and keeps
 * their rebind state in step. Static tables give mapBindings a 14-slot array: slot 0 is the root,
 * slot 1 is the container holding includes 2 and 3, and slots 4 to 13 are the views with ids. The
 * constructor hands these to the superclass, registers both includes as contained bindings and
 * ends with invalidateAll. Later, a BR._all change from an include sets its bit in mDirtyFlags,
 * and executeBindings clears all bits before running the children's pending bindings.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;
import androidx.lifecycle.LifecycleOwner;

import com.tp.inappbilling.BR;

public class ActivityIapBindingImpl extends ActivityIapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // setIncludes on index 1 says the view in slot 1 holds two includes: layout_main_iap goes
        // to slot 2 and layout_iap_content_vip to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_main_iap", "layout_iap_content_vip"},
            new int[] {2, 3},
            new int[] {R.layout.layout_main_iap, R.layout.layout_iap_content_vip});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 4);
        sViewsWithIds.put(R.id.guidelineTwo, 5);
        sViewsWithIds.put(R.id.btnGoVip, 6);
        sViewsWithIds.put(R.id.animGoVip, 7);
        sViewsWithIds.put(R.id.layoutRemind, 8);
        sViewsWithIds.put(R.id.tvRemind, 9);
        sViewsWithIds.put(R.id.switchShowRemind, 10);
        sViewsWithIds.put(R.id.tvAutoRenew, 11);
        sViewsWithIds.put(R.id.tvTermOfUse, 12);
        sViewsWithIds.put(R.id.ivClose, 13);
    }

    public ActivityIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must exceed the highest index used, which is 13 (ivClose).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: field 0 is layoutContentVip and field 1 is layoutMainIAP,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.tp.inappbilling.databinding.LayoutIapContentVipBinding) bindings[3]
            , (com.tp.inappbilling.databinding.LayoutMainIapBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[11]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[9]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Registering the includes lets their changes reach onFieldChange and lets this binding
        // drive their execution.
        setContainedBinding(this.layoutContentVip);
        setContainedBinding(this.layoutMainIAP);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the container drop their mapping tags; setRootTag then marks the root with
        // this binding.
        this.viewContainerIAP.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above both child bits (0x1 and 0x2) and marks a full rebind; the
                // children are invalidated too so they execute again.
                mDirtyFlags = 0x4L;
        }
        layoutMainIAP.invalidateAll();
        layoutContentVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending when either child is pending, even with its own flags at
        // 0.
        if (layoutMainIAP.hasPendingBindings()) {
            return true;
        }
        if (layoutContentVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id; nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner ties both includes to the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutMainIAP.setLifecycleOwner(lifecycleOwner);
        layoutContentVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the include: 0 for the content layout and 1 for the main layout;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutContentVip((com.tp.inappbilling.databinding.LayoutIapContentVipBinding) object, fieldId);
            case 1 :
                return onChangeLayoutMainIAP((com.tp.inappbilling.databinding.LayoutMainIapBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutContentVip(com.tp.inappbilling.databinding.LayoutIapContentVipBinding LayoutContentVip, int fieldId) {
        // Only a change with field id BR._all marks this binding dirty; other ids return false and
        // trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMainIAP(com.tp.inappbilling.databinding.LayoutMainIapBinding LayoutMainIAP, int fieldId) {
        // Example: with flags at 0, a BR._all change here gives 0x2, so hasPendingBindings returns
        // true until executeBindings runs.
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
        synchronized(this) {
            // Flags are cleared before the children run, so a change signalled during their
            // execution sets a bit again and is kept.
            mDirtyFlags = 0;
        }
        // The main layout's bindings run before the content layout's.
        executeBindingsOn(layoutMainIAP);
        executeBindingsOn(layoutContentVip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutContentVip
        flag 1 (0x2L): layoutMainIAP
    flag mapping end*/
}

/*
 * Concrete binding for the onboarding layout. The public constructor walks the view hierarchy once
 * with mapBindings, filling a 27-slot array from the static include table and the id-to-slot
 * table, and passes the slots to the parent constructor by index. The only observed state is the
 * included skeleton binding, tracked as local field 0. A change to it sets dirty bit 0, and
 * executeBindings clears every bit and runs the skeleton's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to the skeleton, so the two bindings
 * invalidate, report and follow a lifecycle together. No variables exist, so nothing here computes
 * view values.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

public class FragmentRingtoneOnboardingBindingImpl extends FragmentRingtoneOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: slot 0 is the root FrameLayout, slot 1 the included skeleton, and slots 2 to
        // 26 the views listed in the id table below. The same count must be passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Registers one include under slot 0, the root: the named layout goes into slot 1 with its
        // own layout id, so mapBindings places a nested binding there rather than a view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ringtone_onboarding_skeleton"},
            new int[] {1},
            new int[] {2131558832});
        // Each entry maps a view id to its slot in the bindings array, and the constructor casts
        // by slot number. For example, the id stored with 11 is read as bindings[11] and cast to
        // ViewPager2, so a wrong slot here makes that cast fail when the binding is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363111, 2);
        sViewsWithIds.put(2131363000, 3);
        sViewsWithIds.put(2131362653, 4);
        sViewsWithIds.put(2131362654, 5);
        sViewsWithIds.put(2131362655, 6);
        sViewsWithIds.put(2131362656, 7);
        sViewsWithIds.put(2131363967, 8);
        sViewsWithIds.put(2131363868, 9);
        sViewsWithIds.put(2131363867, 10);
        sViewsWithIds.put(2131364130, 11);
        sViewsWithIds.put(2131362113, 12);
        sViewsWithIds.put(2131363841, 13);
        sViewsWithIds.put(2131362126, 14);
        sViewsWithIds.put(2131363879, 15);
        sViewsWithIds.put(2131363053, 16);
        sViewsWithIds.put(2131362639, 17);
        sViewsWithIds.put(2131364033, 18);
        sViewsWithIds.put(2131362070, 19);
        sViewsWithIds.put(2131362511, 20);
        sViewsWithIds.put(2131363680, 21);
        sViewsWithIds.put(2131363685, 22);
        sViewsWithIds.put(2131363679, 23);
        sViewsWithIds.put(2131363792, 24);
        sViewsWithIds.put(2131363682, 25);
        sViewsWithIds.put(2131363684, 26);
    }

    public FragmentRingtoneOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentRingtoneOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used by the contained skeleton
        // binding. The casts follow the slot table above.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[19]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[14]
            , (Flow) bindings[20]
            , (AppCompatImageView) bindings[17]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (LinearLayout) bindings[3]
            , (LayoutRingtoneOnboardingSkeletonBinding) bindings[1]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[18]
            , (ViewPager2) bindings[11]
            );
        // Makes the skeleton report its changes back to this binding, which then arrive in
        // onFieldChange with local field 0.
        setContainedBinding(this.layoutSkeletonRoot);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so later lookups for that view return this
        // instance instead of building a new one.
        setRootTag(root);
        // Schedules the first binding pass as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: setting only flag 1, the whole-binding flag, replaces
                // the all-ones start value. The included skeleton is then invalidated too.
                mDirtyFlags = 0x2L;
        }
        layoutSkeletonRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock. The skeleton is asked outside it, so either
            // source of pending work makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSkeletonRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, this returns true for whatever id it is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings follow one lifecycle.
        layoutSkeletonRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the skeleton registered by setContainedBinding; any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSkeletonRoot((LayoutRingtoneOnboardingSkeletonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSkeletonRoot(LayoutRingtoneOnboardingSkeletonBinding LayoutSkeletonRoot, int fieldId) {
        // 0 is the id that stands for every property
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
        synchronized(this) {
            // The flags are cleared without being read, because this binding has no expressions of
            // its own. The only work is running the skeleton's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutSkeletonRoot);
    }
    /**
     * Starts as all ones so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSkeletonRoot
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for fragment_onboarding_mood that locates its views and keeps the nested
 * incOthers binding in step with its own state. The public constructor fills a ten-slot array
 * through mapBindings, and the private constructor casts those slots into the parent's fields and
 * registers incOthers as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each cover both this binding and incOthers. onFieldChange turns a
 * whole-object change in incOthers into bit 0x1 of mDirtyFlags.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

public class FragmentOnboardingMoodBindingImpl extends FragmentOnboardingMoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the included binding at 1, and eight tagged views at 2 through
        // 9. setIncludes says the root in slot 0 holds one include tagged item_onboarding_others,
        // whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_onboarding_others"},
            new int[] {1},
            new int[] {R.layout.item_onboarding_others});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.des_title, 5);
        sViewsWithIds.put(R.id.rv_mood, 6);
        sViewsWithIds.put(R.id.btn_continue, 7);
        sViewsWithIds.put(R.id.tv_continue, 8);
        sViewsWithIds.put(R.id.layout_ads_ab, 9);
    }

    public FragmentOnboardingMoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingMoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable field 0 for incOthers. Casts must match the slot table; for
        // example, rvMood reads bindings[6] because rv_mood is put at 6.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.lorbevel.best_ringtone.free2017.databinding.ItemOnboardingOthersBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Makes this binding the container of incOthers so the child is handled together with it.
        setContainedBinding(this.incOthers);
        // Clears the root's tag and then records this binding on the root view, which is how the
        // binding is found again from that view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2, this binding's own flag. Invalidating incOthers as well means a
            // full rebind reaches the included layout.
            mDirtyFlags = 0x2L;
        }
        incOthers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either this binding or the included one has work pending.
        if (incOthers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so both observe data under the same
        // lifecycle.
        incOthers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncOthers((com.lorbevel.best_ringtone.free2017.databinding.ItemOnboardingOthersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncOthers(com.lorbevel.best_ringtone.free2017.databinding.ItemOnboardingOthersBinding IncOthers, int fieldId) {
        switch (fieldId) {
            // A BR._all change from incOthers sets bit 0x1 and returns true, signalling that a
            // rebind is needed; other field ids return false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing the flags, executeBindingsOn runs the child's pending bindings within
        // this same pass.
        executeBindingsOn(incOthers);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incOthers
        flag 1 (0x2L): null
    flag mapping end*/
}

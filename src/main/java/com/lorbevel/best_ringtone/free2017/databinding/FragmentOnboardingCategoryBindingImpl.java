/*
 * Concrete binding for fragment_onboarding_category that wires the layout's views and drives the
 * nested incOthers binding alongside its own. mapBindings fills a thirteen-slot array, using the
 * include table to create the child binding and the id table for plain views, and the private
 * constructor casts those slots into the parent's fields. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on incOthers. Changes
 * reported by incOthers arrive through onFieldChange and set bit 0x1 of mDirtyFlags.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

public class FragmentOnboardingCategoryBindingImpl extends FragmentOnboardingCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total: the root at 0, the included binding at 1, and eleven tagged
        // views at 2 through 12. setIncludes states that the view in slot 0 holds one include,
        // tagged item_onboarding_others, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"item_onboarding_others"},
            new int[] {1},
            new int[] {R.layout.item_onboarding_others});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.des_title, 5);
        sViewsWithIds.put(R.id.rv_category_collapsed, 6);
        sViewsWithIds.put(R.id.layout_expanded, 7);
        sViewsWithIds.put(R.id.vp_category_expanded, 8);
        sViewsWithIds.put(R.id.layout_dots, 9);
        sViewsWithIds.put(R.id.btn_continue, 10);
        sViewsWithIds.put(R.id.tv_continue, 11);
        sViewsWithIds.put(R.id.layout_ads_ab, 12);
    }

    public FragmentOnboardingCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable field 0 for incOthers, matching case 0 in onFieldChange. Each
        // cast follows the table above; for example, vpCategoryExpanded reads bindings[8].
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.lorbevel.best_ringtone.free2017.databinding.ItemOnboardingOthersBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Links incOthers to this binding as its container so the two are managed together.
        setContainedBinding(this.incOthers);
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is this binding's own flag, and bit 0x1 is left for incOthers. The child is
            // invalidated too, so a full rebind refreshes both.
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
        // A pending change inside the included layout counts as pending here, so callers only need
        // to ask the outer binding.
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
        // Passes the same owner down so the included layout follows the same lifecycle as this
        // one.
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
            // Only a change to the child as a whole (BR._all) sets bit 0x1 and returns true. Any
            // other field id reports no change and leaves the flags alone.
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
        // Flags are cleared under the lock first, then executeBindingsOn makes incOthers apply its
        // own pending bindings as part of this pass.
        executeBindingsOn(incOthers);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incOthers
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for fragment_list_detail that turns the inflated tree into an indexed array,
 * passes each slot to the parent constructor, and tracks one nested binding, the included
 * banner-ads layout. Rebinding is driven by the long mDirtyFlags: bit 0 marks a change in
 * layoutAds and bit 1 marks a full invalidation. invalidateAll sets flags and schedules a rebind,
 * executeBindings clears them and forwards to the included binding, and hasPendingBindings reports
 * work pending here or in layoutAds. No variables are declared, so this layout evaluates no
 * expressions of its own.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentListDetailBindingImpl extends FragmentListDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 holds the included banner-ads binding, and 2 to 7 are the
        // id-bearing views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Records that the view at index 0 contains one include of layout_banner_ads, whose
        // binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_banner_ads"},
            new int[] {1},
            new int[] {com.lorbevel.best_ringtone.free2017.R.layout.layout_banner_ads});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the private constructor reads; for example iconBack is 3 and is
        // cast from bindings[3], so the numbers and casts must change together.
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.layoutTop, 2);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.iconBack, 3);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.txtTitleTop, 4);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.lvRingtone, 5);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.progressBarLoading, 6);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.scrollToTop, 7);
    }

    public FragmentListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside the this(...) argument because nothing can run before a
        // constructor call; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, layoutAds, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag the root view carries from the layout before setRootTag marks the root
        // with this binding.
        this.container.setTag(null);
        // Makes this binding the container of layoutAds, so a rebind requested by layoutAds is
        // routed through this binding.
        setContainedBinding(this.layoutAds);
        setRootTag(root);
        // Starts with flags set so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full invalidation covers any pending layoutAds bit,
                // and layoutAds is invalidated next anyway.
                mDirtyFlags = 0x2L;
        }
        layoutAds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, so callers see pending work anywhere
        // in the tree.
        if (layoutAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAds((com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAds(com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding LayoutAds, int fieldId) {
        switch (fieldId) {
            // Only BR._all, meaning every property changed, sets bit 0 and returns true; any other
            // field id returns false and requests nothing.
            case com.lorbevel.best_ringtone.free2017.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        layoutAds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags clear under the lock before the child runs, so a change raised during the pass
            // sets a fresh bit and causes another rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAds);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAds
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for fragment_related_list. It declares no variables or expressions, so its only
 * tasks are locating views and passing invalidation, pending checks, the lifecycle owner and
 * execution on to the included banner-ads binding. Flag 0x1 tracks changes in that include and
 * flag 0x2 marks a full invalidate. Neither bit selects any view update here.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

public class FragmentRelatedListBindingImpl extends FragmentRelatedListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 8 slots. The root (slot 0) includes layout_banner_ads in slot 1, which is
        // cast to LayoutBannerAdsBinding below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_banner_ads"},
            new int[] {1},
            new int[] {R.layout.layout_banner_ads});
        // The plain views are found by id and placed in slots 2 to 7, which fill the rest of the
        // base class's fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 2);
        sViewsWithIds.put(R.id.iconBack, 3);
        sViewsWithIds.put(R.id.txtTitleTop, 4);
        sViewsWithIds.put(R.id.lvRingtone, 5);
        sViewsWithIds.put(R.id.progressBarLoading, 6);
        sViewsWithIds.put(R.id.scrollToTop, 7);
    }

    public FragmentRelatedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRelatedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is used: slot 0 for layoutAds, handled by onFieldChange case 0.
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
        // The root container's tag was used only during lookup, so it is cleared here.
        this.container.setTag(null);
        setContainedBinding(this.layoutAds);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 and belongs to no input. It only makes hasPendingBindings true
                // until the first executeBindings clears it.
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
        if (layoutAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, nothing is stored, and the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData observers inside the banner-ads include follow this
        // fragment's lifecycle.
        layoutAds.setLifecycleOwner(lifecycleOwner);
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
        // Only BR._all marks the include dirty; any other field id returns false.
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
            // There are no expressions to evaluate, so clearing the flags and running the
            // include's bindings makes up the whole pass.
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

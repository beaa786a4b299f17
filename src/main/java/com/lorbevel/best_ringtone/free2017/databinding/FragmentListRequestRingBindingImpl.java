/*
 * Concrete binding for fragment_list_request_ring that resolves 23 slots from the inflated tree
 * and passes them by index to the parent constructor. Slot 0 is the root CoordinatorLayout, slot 1
 * the included banner-ads binding, and slots 2 to 22 the views listed in sViewsWithIds. Rebinding
 * state lives in mDirtyFlags: invalidateAll marks a full rebind and cascades into layoutAds, a
 * change to all properties of layoutAds sets its own bit, and executeBindings clears the flags and
 * runs only the included binding. The binding declares no variables of its own.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentListRequestRingBindingImpl extends FragmentListRequestRingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots, matching the count given to mapBindings and the highest index, 22, used in the
        // casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include sits under the root at index 0 and takes slot 1, which is why the view ids
        // start at 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_banner_ads"},
            new int[] {1},
            new int[] {com.lorbevel.best_ringtone.free2017.R.layout.layout_banner_ads});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers do not follow the alphabetical order of the constructor arguments;
        // each cast picks its slot by the number given here, for example txtTitleTop is slot 11
        // yet is the last argument.
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.collapsingToolbar, 3);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.layoutRequest, 4);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.nameSongRequest, 5);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.desRequest, 6);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.btnRequest, 7);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.toolbar, 8);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.layoutTop, 9);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.iconBack, 10);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.txtTitleTop, 11);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.lvRingtone, 12);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.progressBarLoading, 13);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.scrollToTop, 14);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.layoutWaitingRequest, 15);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.loadingView, 16);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.titleWaitingContent, 17);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.containerResultGetRequest, 18);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.ivResultRequest, 19);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.tvResultRequest, 20);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.btnRequest2, 21);
        sViewsWithIds.put(com.lorbevel.best_ringtone.free2017.R.id.btnTryAgain, 22);
    }

    public FragmentListRequestRingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 23-element array from sIncludes and sViewsWithIds inside the
        // this(...) argument, since nothing may run before a constructor call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentListRequestRingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException; the 1 is the single observed field, layoutAds.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tag the root carries from the layout; setRootTag then marks the root with
        // this binding.
        this.container.setTag(null);
        // Makes this binding the container of layoutAds, so rebinds it requests go through this
        // binding.
        setContainedBinding(this.layoutAds);
        setRootTag(root);
        // Leaves a pending rebind so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full invalidation covers a pending layoutAds bit, and
                // layoutAds is invalidated next anyway.
                mDirtyFlags = 0x2L;
        }
        layoutAds.invalidateAll();
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a flag set on another thread
            // is seen.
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
        // Returns true for every id without storing anything, as there are no variables to match.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is known; any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAds((com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAds(com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding LayoutAds, int fieldId) {
        switch (fieldId) {
            // BR._all means every property of layoutAds changed; this sets bit 0 and returns true,
            // so the caller requests a rebind.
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
            // Flags clear before the child runs, so a change raised during the pass sets a fresh
            // bit and causes another rebind.
            mDirtyFlags = 0;
        }
        // The only work is running the included binding's pending bindings inside this pass.
        executeBindingsOn(layoutAds);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAds
        flag 1 (0x2L): null
    flag mapping end*/
}

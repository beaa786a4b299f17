/*
 * Concrete binding for layout_banner_ads with no variables or observed fields. A static table maps
 * four child ids to slots 1 to 4 of the bindings array. mapBindings fills that array, with the
 * root in slot 0, and the constructor hands each slot to the matching superclass field. It then
 * clears the root tag, tags the root, and calls invalidateAll to raise the dirty flag.
 * executeBindings clears the flag and does no other work.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public class LayoutBannerAdsBindingImpl extends LayoutBannerAdsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot number; for example, R.id.containerAds goes to slot 4, which the
        // constructor passes on as containerAds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAd, 1);
        sViewsWithIds.put(R.id.layout_gms_ads, 2);
        sViewsWithIds.put(R.id.adaptive_ad_view_banner, 3);
        sViewsWithIds.put(R.id.containerAds, 4);
    }

    public LayoutBannerAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root in slot 0 plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBannerAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, so slot 3 comes first as
        // adaptiveAdViewBanner and the root in slot 0 comes second as container.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            );
        // Only the root's tag is cleared; the four table views were found by id, not by tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones starting value with the single bit the binding
                // uses, so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no field change ever asks
        // for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds fragment_faq: it maps the layout's views and the included banner-ads binding into the base
 * class fields and keeps that child binding in step with this one. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to layoutAds, so the
 * child is invalidated, counted as pending, given the same owner and executed during the parent's
 * pass. setVm only stores the model and schedules nothing. mDirtyFlags is guarded by
 * synchronized(this); executeBindings clears it and does no work of its own on views.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

public class FragmentFaqBindingImpl extends FragmentFaqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 7 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view in slot 0 holds one include, so mapBindings puts a LayoutBannerAdsBinding for
        // R.layout.layout_banner_ads in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_banner_ads"},
            new int[] {1},
            new int[] {R.layout.layout_banner_ads});
        // Ids fill slots 2 to 6; slot 0, the root, is found through its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.navBackBtn, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.progressBarLoading, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, through which changes from the included ads binding arrive.
        super(bindingComponent, root, 1
            , (com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.webkit.WebView) bindings[5]
            );
        // Makes layoutAds a contained binding of this one, so this binding drives its rebinds.
        setContainedBinding(this.layoutAds);
        // The root ConstraintLayout is kept privately; its tag is cleared once it has been mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and also invalidates the child, so both run on the
                // next pass.
                mDirtyFlags = 0x4L;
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
        // Reports pending work in the child even when this binding's own mask is zero.
        if (layoutAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false, and a wrong type throws
        // ClassCastException.
        if (6 == variableId) {
            setVm((com.lorbevel.best_ringtone.free2017.ui.faq.FaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorbevel.best_ringtone.free2017.ui.faq.FaqViewModel Vm) {
        // Stores the model without a dirty bit or rebind request.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the child the same lifecycle owner so that anything it observes follows this
        // fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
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
    private boolean onChangeLayoutAds(LayoutBannerAdsBinding layoutAds, int fieldId) {
        // A change reported with BR._all sets bit 0x1; other field ids are ignored and return
        // false.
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
        // The mask is cleared without being read, because the only work in the pass is running the
        // child.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, in the same pass, so that it does not wait for
        // its own scheduled rebind.
        executeBindingsOn(layoutAds);
    }
    // dirty flags: 0x1L layoutAds, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

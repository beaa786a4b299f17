/*
 * Binds the request-ringtone form layout to a RequestViewModel. The constructor maps 17 view
 * slots, including an included banner-ad binding, and creates five click listeners with source ids
 * 1 to 5. Those ids lead into _internalCallbackOnClick, which calls the view model's check-new,
 * check-update or submit method. State is shared through mDirtyFlags, read and written under
 * synchronized(this): bit 0x1 marks a change reported by the banner binding, 0x2 a new view model,
 * and 0x4 a full invalidation. executeBindings copies and clears those flags, attaches the
 * listeners only when 0x4 was set, and then runs the banner binding's own pending bindings.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.CallbackListener;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

public class FragmentRequestNewRingtoneBindingImpl extends FragmentRequestNewRingtoneBinding implements CallbackListener.ClickCallback {

    /**
     * Describes the included layouts: the root, slot 0, contains one layout_banner_ads include
     * whose binding fills slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 16 so mapBindings can find those views by id; slots 0 to 5 are
     * not listed here and are found through their view tags, which the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 17 matches the slot count that the public constructor passes to mapBindings, so
        // slots 0 to 16 all come from one array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"layout_banner_ads"}, new int[]{6}, new int[]{R.layout.layout_banner_ads});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_horizontal, 7);
        sViewsWithIds.put(R.id.txt_hook, 8);
        sViewsWithIds.put(R.id.txt_hook_sub, 9);
        sViewsWithIds.put(R.id.txt_input_artist_name, 10);
        sViewsWithIds.put(R.id.txt_input_artist_name_sub, 11);
        sViewsWithIds.put(R.id.txt_input_ring_name, 12);
        sViewsWithIds.put(R.id.txt_input_ring_name_sub, 13);
        sViewsWithIds.put(R.id.txt_input_email, 14);
        sViewsWithIds.put(R.id.guide_line_vertical, 15);
        sViewsWithIds.put(R.id.guide_line_vertical1, 16);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Each listener field is a CallbackListener built once in the constructor with a fixed source
     * id: mCallback8 to mCallback12 carry ids 1 to 5, and _internalCallbackOnClick switches on
     * that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Lets mapBindings walk the inflated view tree once and return the 17-slot array that the
     * private constructor unpacks.
     */
    public FragmentRequestNewRingtoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentRequestNewRingtoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the single one, id 0, is the banner
        // binding handled in onFieldChange. The casts must follow the slot order set by the tables
        // above, e.g. slot 6 is cast to LayoutBannerAdsBinding.
        super(bindingComponent, root, 1
                , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[13]
                , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[11]
                , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[9]
                , (com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[8]
                , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[2]
                , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[4]
        );
        // Clears the view tags of the views that were located through them.
        this.btnSubmit.setTag(null);
        this.container.setTag(null);
        // Registers the banner binding as contained in this one, so its rebind requests are passed
        // up to this binding.
        setContainedBinding(this.layoutAds);
        this.layoutIconCheckNewRing.setTag(null);
        this.layoutIconUpdateRing.setTag(null);
        this.txtNewRing.setTag(null);
        this.txtUpdateRing.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback12 = new CallbackListener(this, 5);
        // Source ids pair up as follows: 1 and 2 for the check-new icon row and text, 3 and 4 for
        // the check-update icon row and text, and 5 for submit, matching the views each listener
        // is attached to in executeBindings.
        mCallback10 = new CallbackListener(this, 3);
        mCallback11 = new CallbackListener(this, 4);
        mCallback9 = new CallbackListener(this, 2);
        mCallback8 = new CallbackListener(this, 1);
        // Runs last so the listeners exist before the first binding pass, which attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every flag with 0x4 alone, because a full pass already covers what 0x1 and 0x2
        // would ask for; the banner binding is invalidated too so both refresh.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        layoutAds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included banner binding counts; a banner
            // update still queued keeps this true even when mDirtyFlags is 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id setVm notifies; any other id returns false
        // and the value is ignored, e.g. setVariable(4, x) leaves mVm unchanged.
        if (9 == variableId) {
            setVm((com.lorbevel.best_ringtone.free2017.ui.request.RequestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorbevel.best_ringtone.free2017.ui.request.RequestViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Marks 0x2 and then requests a rebind; no bound view depends on this bit, since click
            // handlers read mVm at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the banner binding so its observers follow the same lifecycle.
        layoutAds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the banner binding, the only observed field declared in the
        // constructor; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutAds((com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutAds(com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding LayoutAds, int fieldId) {
        // Only a whole-object change (BR._all) of the banner binding sets 0x1 and returns true,
        // which asks the base class to rebind; single-property changes are ignored here.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.lorbevel.best_ringtone.free2017.ui.request.RequestViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Source id 1: the check-new icon row.
                    vm.onClickCheckNew();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.lorbevel.best_ringtone.free2017.ui.request.RequestViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Source id 2: the check-new text, with the same action as id 1.
                    vm.onClickCheckNew();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.lorbevel.best_ringtone.free2017.ui.request.RequestViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Source id 3: the check-update icon row.
                    vm.onClickCheckUpdate();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.lorbevel.best_ringtone.free2017.ui.request.RequestViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Source id 4: the check-update text, with the same action as id 3.
                    vm.onClickCheckUpdate();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.lorbevel.best_ringtone.free2017.ui.request.RequestViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Source id 5: the submit button.
                    vm.onClickSubmit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so any flag set during this pass stays
            // for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; a new view model (0x2) alone needs
        // no work here, since each click reads mVm when it happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback12);
            this.layoutIconCheckNewRing.setOnClickListener(mCallback8);
            this.layoutIconUpdateRing.setOnClickListener(mCallback10);
            this.txtNewRing.setOnClickListener(mCallback9);
            this.txtUpdateRing.setOnClickListener(mCallback11);
        }
        // Runs the banner binding's pending bindings on every pass, whatever flags were set.
        executeBindingsOn(layoutAds);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_ads
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}

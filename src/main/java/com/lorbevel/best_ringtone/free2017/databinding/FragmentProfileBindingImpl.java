/*
 * Binds the profile fragment's layout to a ProfileViewModel and a RingtoneAdapter, and updates
 * only the views whose inputs changed. Setters and observer callbacks OR a bit into mDirtyFlags
 * under the object's lock and then ask for a rebind. executeBindings takes a snapshot of the bits
 * and clears them, then tests masks to decide what to run. It reads the view model's ringtone-list
 * LiveData and its loading ObservableBoolean, re-registers observers on both, and passes the
 * values to the visibility and RecyclerView binding adapters. The included banner-ads binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

import app.binding.RecyclerViewBindingAdapters;
import app.binding.ViewBindingAdapters;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 12 slots. The setIncludes call records that the root view (slot 0)
        // includes layout_banner_ads, which goes in slot 6; the constructor later casts that slot
        // to LayoutBannerAdsBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_banner_ads"},
            new int[] {6},
            new int[] {R.layout.layout_banner_ads});
        // Views that have an id but no binding expression are looked up by id and placed in slots
        // 7 to 11, which fills in the remaining fields of the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view25, 7);
        sViewsWithIds.put(R.id.bgTrans2, 8);
        sViewsWithIds.put(2131362233, 9);
        sViewsWithIds.put(R.id.guideLine, 10);
        sViewsWithIds.put(R.id.scrollToTop, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 12-element array using these tables,
        // then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0 to 2, which onFieldChange handles as the list LiveData,
        // layoutAds and loading. The casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.view.View) bindings[7]
            );
        // The tags on views with bindings are used only to find them during mapBindings, so they
        // are cleared once the views are held in fields.
        this.btnExplorer.setTag(null);
        this.imgNoItem.setTag(null);
        // Registering the include routes its change events to onFieldChange slot 1.
        setContainedBinding(this.layoutAds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgNoItem.setTag(null);
        this.progressbar.setTag(null);
        this.recycleRingtoneProfile.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which belongs to no input but is part of every mask in
                // executeBindings (0x2d, 0x29, 0x2c, 0x30). Setting only this bit therefore runs
                // every branch.
                mDirtyFlags = 0x20L;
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
        // Work still waiting in the included ads binding also counts as pending for this binding.
        if (layoutAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 1 are the BR ids that setVm and setAdapter also pass to notifyPropertyChanged. Any
        // other id stores nothing and returns false.
        if (6 == variableId) {
            setVm((com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel Vm) {
        // Flag 0x8 appears in masks 0x29 and 0x2c, so a new view model makes both the list
        // bindings and the loading binding read their values again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter Adapter) {
        // Flag 0x10 appears only in mask 0x30, so changing the adapter reruns bindAdapter and
        // nothing else.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that LiveData observers inside the include follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration or
        // updateLiveDataRegistration. A true return marks the binding dirty and leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRingtoneListLiveData((androidx.lifecycle.LiveData<java.util.List<com.lorbevel.best_ringtone.free2017.data.model.Ringtone>>) object, fieldId);
            case 1 :
                return onChangeLayoutAds((com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRingtoneListLiveData(androidx.lifecycle.LiveData<java.util.List<com.lorbevel.best_ringtone.free2017.data.model.Ringtone>> VmRingtoneListLiveData, int fieldId) {
        // Only BR._all marks the list dirty; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 is in none of the masks in executeBindings. It keeps hasPendingBindings true until
     * the next pass, which runs executeBindingsOn(layoutAds).
     */
    private boolean onChangeLayoutAds(com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding LayoutAds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 is in mask 0x2c, so a loading change only updates the progress bar.
     */
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock means that a change arriving while binding
        // runs sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel vm = mVm;
        java.util.List<com.lorbevel.best_ringtone.free2017.data.model.Ringtone> vmRingtoneListLiveDataGetValue = null;
        com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData<java.util.List<com.lorbevel.best_ringtone.free2017.data.model.Ringtone>> vmRingtoneListLiveData = null;
        boolean isLoadingGetAndInvVmLoadingBooleanFalseInt1 = false;
        androidx.databinding.ObservableBoolean vmLoading = null;
        boolean vmLoadingGet = false;

        // 0x2d combines flags 0, 2, 3 and 5, meaning every case that needs values read from the
        // view model.
        if ((dirtyFlags & 0x2dL) != 0) {

            // 0x29 combines flags 0, 3 and 5: a list change, a view model change, or a full
            // invalidate.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.ringtoneListLiveData
                        vmRingtoneListLiveData = vm.getRingtoneListLiveData();
                    }
                    // This runs even when vm is null. The observer in slot 0 then follows the
                    // current LiveData, or is dropped when there is none.
                    updateLiveDataRegistration(0, vmRingtoneListLiveData);


                    // With no view model or no LiveData, the list stays null and null is what the
                    // four list bindings receive.
                    if (vmRingtoneListLiveData != null) {
                        // read vm.ringtoneListLiveData.getValue()
                        vmRingtoneListLiveDataGetValue = vmRingtoneListLiveData.getValue();
                    }
            }
            // 0x2c combines flags 2, 3 and 5: a loading change, a view model change, or a full
            // invalidate.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.isLoading();
                    }
                    updateRegistration(2, vmLoading);


                    // setGone receives the negation of loading. For example, loading true gives
                    // false; with no view model, vmLoadingGet stays false and true is passed.
                    if (vmLoading != null) {
                        // read vm.loading.get()
                        vmLoadingGet = vmLoading.get();
                    }
                    // read !vm.loading.get()
                    isLoadingGetAndInvVmLoadingBooleanFalseInt1 = !vmLoadingGet;
            }
        }
        // The same list value drives the explorer button, the empty-state image and message, and
        // the RecyclerView items.
        if ((dirtyFlags & 0x29L) != 0) {

            ViewBindingAdapters.setGoneMessage(this.btnExplorer, vmRingtoneListLiveDataGetValue);
            ViewBindingAdapters.setGoneImage(this.imgNoItem, vmRingtoneListLiveDataGetValue);
            ViewBindingAdapters.setGoneMessage(this.msgNoItem, vmRingtoneListLiveDataGetValue);
            RecyclerViewBindingAdapters.bindProfileRingtones(this.recycleRingtoneProfile, vmRingtoneListLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            ViewBindingAdapters.setGone(this.progressbar, isLoadingGetAndInvVmLoadingBooleanFalseInt1);
        }
        // 0x30 combines flag 4 (adapter) with flag 5, so the adapter is bound again on a full
        // invalidate as well.
        if ((dirtyFlags & 0x30L) != 0) {

            RecyclerViewBindingAdapters.bindAdapter(this.recycleRingtoneProfile, adapter);
        }
        // The include's bindings run on every pass, whatever bits were set.
        executeBindingsOn(layoutAds);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ringtoneListLiveData
        flag 1 (0x2L): layoutAds
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Concrete search-screen binding. The public constructor fills a 19-slot view array once with
 * mapBindings, and afterwards one expression is kept current: the negation of the view model's
 * loading flag, passed to ViewBindingAdapters.setGone with the progress bar. mDirtyFlags records
 * what changed. setVm sets bit 1, a change of the observed ObservableBoolean sets bit 0 through
 * onFieldChange, and invalidateAll sets bit 3. executeBindings takes and clears these bits under
 * the lock, registers whatever observable vm.isLoading() currently returns as local field 0, and
 * applies the result. The adapter variable is stored but never causes a rebind.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.ui.adapter.SuggestionAdapter;
import com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;

import app.binding.ViewBindingAdapters;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other binding layouts, so there is no include table.
        sIncludes = null;
        // Slot 0 is the root CoordinatorLayout and slot 1 the progress bar; neither has an entry
        // here. The ids below fill slots 2 to 18, and each slot number is the index the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361948, 2);
        sViewsWithIds.put(2131363073, 3);
        sViewsWithIds.put(2131363561, 4);
        sViewsWithIds.put(2131362095, 5);
        sViewsWithIds.put(2131362389, 6);
        sViewsWithIds.put(2131362388, 7);
        sViewsWithIds.put(2131364031, 8);
        sViewsWithIds.put(2131363091, 9);
        sViewsWithIds.put(2131363840, 10);
        sViewsWithIds.put(2131363532, 11);
        sViewsWithIds.put(2131363805, 12);
        sViewsWithIds.put(2131363089, 13);
        sViewsWithIds.put(2131363560, 14);
        sViewsWithIds.put(2131363558, 15);
        sViewsWithIds.put(2131363094, 16);
        sViewsWithIds.put(2131363559, 17);
        sViewsWithIds.put(2131363557, 18);
    }

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the loading observable registered in executeBindings.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (NestedScrollView) bindings[6]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[16]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[11]
            , (FrameLayout) bindings[18]
            , (ConstraintLayout) bindings[15]
            , (AppCompatTextView) bindings[17]
            , (NestedScrollView) bindings[14]
            , (SearchView) bindings[4]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[8]
            );
        // Clears the tags of the two views that fill slots outside the id table, the root and the
        // progress bar, once mapping has placed them.
        this.container.setTag(null);
        this.progressbar.setTag(null);
        setRootTag(root);
        // Sets bit 3 so the first pass computes the progress bar state even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xb mask used by executeBindings, so a full invalidation
                // always recomputes the progress bar.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 matches the property id that setVm notifies, and id 2 is the adapter. Any other id
        // returns false, and a value of the wrong type fails at the cast.
        if (6 == variableId) {
            setVm((SearchViewModel) variable);
        }
        else if (2 == variableId) {
            setAdapterSuggestion((SuggestionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SearchViewModel Vm) {
        // The field is written before the bit is set, so a pass triggered by requestRebind reads
        // the new view model. Listeners of property 6 are told before the rebind is requested.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapterSuggestion(@Nullable SuggestionAdapter AdapterSuggestion) {
        // Only stores the reference; it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mAdapterSuggestion = AdapterSuggestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 holds the loading ObservableBoolean registered by updateRegistration in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableBoolean Vm, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change arriving during the
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean vmLoading = null;
        boolean androidxDatabindingViewDataBindingNullCmVmIsLoadingGet = false;
        SearchViewModel vm = mVm;

        // 0xb is 0x1 or 0x2 or 0x8: the loading flag changed, the view model was replaced, or
        // everything was invalidated. For example, after setVm the flags are 0x2, and 0x2 and 0xb
        // gives 0x2, which is nonzero, so the value is recomputed.
        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.isLoading()
                    vmLoading = vm.isLoading();
                }
                // Called even with null, so the observable from a previous view model stops being
                // watched when vm is null or is replaced.
                updateRegistration(0, vmLoading);

                if (vmLoading != null) {
                    // read vm.isLoading().get()
                    androidxDatabindingViewDataBindingNullCmVmIsLoadingGet = vmLoading.get();
                }

                // read !vm.isLoading().get()
                androidxDatabindingViewDataBindingNullCmVmIsLoadingGet = !androidxDatabindingViewDataBindingNullCmVmIsLoadingGet;
        }
        // Same mask as above, so setGone is called only on the passes where the value was
        // recomputed.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapters.setGone(this.progressbar, androidxDatabindingViewDataBindingNullCmVmIsLoadingGet);
        }
    }
    /**
     * Starts as all ones so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Concrete binding for fragment_ai_process. It finds each view once, hands the views to the base
 * class, and keeps the included loading-dialog binding in step with its own rebind cycle.
 * mapBindings walks the root with the static include table and id map to fill a 35-slot array, and
 * the private constructor casts each slot to its field. One dirty-flag word tracks pending work:
 * bit 0x1 is set when the included binding reports a whole-object change, and bit 0x2 by
 * invalidateAll. executeBindings clears both and sets no view property itself; its only work is
 * forwarding to the included binding.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

public class FragmentAiProcessBindingImpl extends FragmentAiProcessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) contains one include, dialog_loading_ad, whose binding goes in slot 1.
        // 35 is the total slot count and must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_loading_ad"},
            new int[] {1},
            new int[] {R.layout.dialog_loading_ad});
        // Maps a view's resource id to its slot in the bindings array; slots 2 to 34 are filled
        // this way. For example, the id put with slot 2 ends up in bindings[2], which the
        // constructor passes as layoutCreating.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362972, 2);
        sViewsWithIds.put(2131364014, 3);
        sViewsWithIds.put(2131361937, 4);
        sViewsWithIds.put(2131363941, 5);
        sViewsWithIds.put(2131364060, 6);
        sViewsWithIds.put(2131362967, 7);
        sViewsWithIds.put(2131362614, 8);
        sViewsWithIds.put(2131364022, 9);
        sViewsWithIds.put(2131362098, 10);
        sViewsWithIds.put(2131363050, 11);
        sViewsWithIds.put(2131362895, 12);
        sViewsWithIds.put(2131362611, 13);
        sViewsWithIds.put(2131362564, 14);
        sViewsWithIds.put(2131363104, 15);
        sViewsWithIds.put(2131363381, 16);
        sViewsWithIds.put(2131363469, 17);
        sViewsWithIds.put(2131363647, 18);
        sViewsWithIds.put(2131362425, 19);
        sViewsWithIds.put(2131362168, 20);
        sViewsWithIds.put(2131364120, 21);
        sViewsWithIds.put(2131363019, 22);
        sViewsWithIds.put(2131362919, 23);
        sViewsWithIds.put(2131364128, 24);
        sViewsWithIds.put(2131363900, 25);
        sViewsWithIds.put(2131363902, 26);
        sViewsWithIds.put(2131363901, 27);
        sViewsWithIds.put(2131362892, 28);
        sViewsWithIds.put(2131363961, 29);
        sViewsWithIds.put(2131362525, 30);
        sViewsWithIds.put(2131363060, 31);
        sViewsWithIds.put(2131363105, 32);
        sViewsWithIds.put(2131363746, 33);
        sViewsWithIds.put(2131363043, 34);
    }

    public FragmentAiProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the casts see a filled array; a view
        // that is not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentAiProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. Slot 0 gives
        // rootProcess, slot 1 the included layoutLoading binding, and, for instance, btnClose
        // comes from slot 10. localFieldCount is 1 because layoutLoading is the only observed
        // member, with local field id 0.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lorbevel.best_ringtone.free2017.databinding.DialogLoadingAdBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[15]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            );
        // Makes this binding the container of layoutLoading, so a rebind the included binding
        // requests is routed through this outer binding.
        setContainedBinding(this.layoutLoading);
        // Clears the tag that marked the root for lookup, before setRootTag stores this binding on
        // the root for later retrieval.
        this.rootProcess.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs, for the included layout as
        // well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method here reads or writes mDirtyFlags only under the instance lock.
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 bit is dropped. The value stays
                // nonzero, though, so a rebind remains pending.
                mDirtyFlags = 0x2L;
        }
        // Needed separately because the included binding keeps its own dirty flags.
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clean; the answer then depends on the
        // included binding.
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as the outer views.
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is layoutLoading, per the flag mapping. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoading((com.lorbevel.best_ringtone.free2017.databinding.DialogLoadingAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoading(com.lorbevel.best_ringtone.free2017.databinding.DialogLoadingAdBinding LayoutLoading, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A
            // single-property id returns false and changes nothing.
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
            // Cleared before the work, so a change arriving during the pass marks the binding
            // dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings inside this pass.
        executeBindingsOn(layoutLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLoading
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Locates the views of fragment_detail in a single tree walk and tracks one observed field, the
 * included loading-ad binding. The constructor maps all 42 slots, hands them to
 * FragmentDetailBinding, registers the included binding and then forces a first rebind. Rebinding
 * is driven by mDirtyFlags. invalidateAll and field-change callbacks set bits under this object's
 * lock, and executeBindings clears them and forwards the work to layoutLoading. No variables or
 * expressions are bound, so each pass only refreshes the included binding.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class FragmentDetailBindingImpl extends FragmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 42 is the total number of slots, the same count passed to mapBindings. Slots 0 and 1 are
        // the root and the include, which leaves slots 2 to 41 for the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Under the view in slot 0 sits the dialog_loading_ad layout, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"dialog_loading_ad"},
            new int[] {1},
            new int[] {R.layout.dialog_loading_ad});
        // Each key is a view id looked for during the tree walk, and each value is the slot where
        // that view lands. The constructor casts those slots into typed fields, so each key must
        // stay paired with its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364137, 2);
        sViewsWithIds.put(2131363073, 3);
        sViewsWithIds.put(2131362590, 4);
        sViewsWithIds.put(2131364071, 5);
        sViewsWithIds.put(2131362588, 6);
        sViewsWithIds.put(2131362592, 7);
        sViewsWithIds.put(2131362583, 8);
        sViewsWithIds.put(2131364144, 9);
        sViewsWithIds.put(2131362975, 10);
        sViewsWithIds.put(2131362999, 11);
        sViewsWithIds.put(2131361945, 12);
        sViewsWithIds.put(2131362608, 13);
        sViewsWithIds.put(2131363839, 14);
        sViewsWithIds.put(2131362964, 15);
        sViewsWithIds.put(2131362211, 16);
        sViewsWithIds.put(2131362584, 17);
        sViewsWithIds.put(2131362581, 18);
        sViewsWithIds.put(2131362531, 19);
        sViewsWithIds.put(2131363857, 20);
        sViewsWithIds.put(2131362990, 21);
        sViewsWithIds.put(2131363858, 22);
        sViewsWithIds.put(2131363051, 23);
        sViewsWithIds.put(2131363469, 24);
        sViewsWithIds.put(2131364012, 25);
        sViewsWithIds.put(2131364008, 26);
        sViewsWithIds.put(2131362969, 27);
        sViewsWithIds.put(2131363585, 28);
        sViewsWithIds.put(2131362142, 29);
        sViewsWithIds.put(2131362140, 30);
        sViewsWithIds.put(2131362139, 31);
        sViewsWithIds.put(2131362487, 32);
        sViewsWithIds.put(2131362539, 33);
        sViewsWithIds.put(2131363041, 34);
        sViewsWithIds.put(2131362579, 35);
        sViewsWithIds.put(2131362393, 36);
        sViewsWithIds.put(2131363060, 37);
        sViewsWithIds.put(2131363105, 38);
        sViewsWithIds.put(2131363746, 39);
        sViewsWithIds.put(2131362514, 40);
        sViewsWithIds.put(2131362299, 41);
    }

    /**
     * mapBindings walks root once and returns an array of 42 entries, indexed as set up in the
     * static block. The private constructor then unpacks that array.
     */
    public FragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which covers layoutLoading. Each cast index must agree
        // with the slot numbers above, or the result is a ClassCastException or a field holding
        // the wrong view.
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[12]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[30]
            , (AppCompatImageView) bindings[29]
            , (AppCompatTextView) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[41]
            , (AppCompatTextView) bindings[36]
            , (FrameLayout) bindings[32]
            , (FrameLayout) bindings[40]
            , (Guideline) bindings[19]
            , (AppCompatImageView) bindings[33]
            , (ImageView) bindings[4]
            , (AppCompatImageView) bindings[35]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[13]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[21]
            , (ConstraintLayout) bindings[11]
            , (DialogLoadingAdBinding) bindings[1]
            , (LinearLayout) bindings[34]
            , (ConstraintLayout) bindings[23]
            , (RelativeLayout) bindings[3]
            , (ConstraintLayout) bindings[37]
            , (CircularProgressIndicator) bindings[38]
            , (ProgressBar) bindings[24]
            , (AppCompatImageView) bindings[28]
            , (AppCompatTextView) bindings[39]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[2]
            , (ViewPager2) bindings[9]
            );
        // Clears the plain tag on the root view; setRootTag below then records this binding on the
        // root, so later lookups of the same view can find it.
        this.container.setTag(null);
        // Registers layoutLoading as a child binding, so its changes can schedule a rebind of this
        // binding.
        setContainedBinding(this.layoutLoading);
        setRootTag(root);
        // Sets the dirty flags and schedules the first pass, so the included binding is refreshed
        // even if nothing changes later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is kept separate from 0x1, which onChangeLayoutLoading sets; any nonzero
                // value is enough for hasPendingBindings to report work.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it has to be invalidated as well.
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first and then asks the included binding,
        // so pending work in either one makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so that both bindings follow the same
        // lifecycle.
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, layoutLoading, is the only tracked field; any other id reports no change
        // and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoading((DialogLoadingAdBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change and sets bit 0x1; a change reported for a single property
     * returns false. Example: flags of 0x0 become 0x1, and the true return lets the base class
     * schedule a rebind.
     */
    private boolean onChangeLayoutLoading(DialogLoadingAdBinding LayoutLoading, int fieldId) {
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
        // The flags are cleared under the lock before the work starts, so a change that arrives
        // during the pass sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

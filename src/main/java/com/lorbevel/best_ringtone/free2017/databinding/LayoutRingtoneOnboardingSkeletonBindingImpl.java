/*
 * Implements the onboarding skeleton binding for a layout that declares no variables and no
 * observable fields. The public constructor runs mapBindings over the inflated tree, filling a
 * 28-slot array with the root in slot 0 and each view whose id appears in sViewsWithIds in the
 * slot given there. The private constructor then passes those slots to the parent class in field
 * order. Dirty flags only record that a rebind is due, and executeBindings just clears them
 * because there is nothing to copy into the views.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutRingtoneOnboardingSkeletonBindingImpl extends LayoutRingtoneOnboardingSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 27 because slot 0 is reserved for the root, which is why
     * mapBindings is asked for 28 slots. Each id must be unique, since a later put with the same
     * key would overwrite the earlier slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363045, 1); // layoutSkeleton
        sViewsWithIds.put(2131363000, 2); // layoutIndicators
        sViewsWithIds.put(2131362653, 3); // indicator1
        sViewsWithIds.put(2131362654, 4); // indicator2
        sViewsWithIds.put(2131362655, 5); // indicator3
        sViewsWithIds.put(2131362656, 6); // indicator4
        sViewsWithIds.put(2131363602, 7); // skSkip
        sViewsWithIds.put(2131363605, 8); // skTitleLine1
        sViewsWithIds.put(2131363606, 9); // skTitleLine2
        sViewsWithIds.put(2131363604, 10); // skSubtitle
        sViewsWithIds.put(2131363599, 11); // skCardContainer
        sViewsWithIds.put(2131363601, 12); // skPlayIcon
        sViewsWithIds.put(2131363603, 13); // skSongName
        sViewsWithIds.put(2131363600, 14); // skCategory
        sViewsWithIds.put(2131363609, 15); // skWaveform
        sViewsWithIds.put(2131363597, 16); // skBtnDislike
        sViewsWithIds.put(2131363607, 17); // skTvDislike
        sViewsWithIds.put(2131363598, 18); // skBtnLike
        sViewsWithIds.put(2131363608, 19); // skTvLike
        sViewsWithIds.put(2131362070, 20); // bottomNavigationRoot
        sViewsWithIds.put(2131362511, 21); // flowBottomMenu
        sViewsWithIds.put(2131363680, 22); // tabHome
        sViewsWithIds.put(2131363685, 23); // tabSearch
        sViewsWithIds.put(2131363679, 24); // tabAlarm
        sViewsWithIds.put(2131363792, 25); // tvBadgeNew
        sViewsWithIds.put(2131363682, 26); // tabLibrary
        sViewsWithIds.put(2131363684, 27); // tabProfile
    }
    /**
     * Starts nonzero so the binding reports pending work from the moment it exists. It is read and
     * written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;

    public LayoutRingtoneOnboardingSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LayoutRingtoneOnboardingSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder array slots into the parameter order. For example, bindings[20] is
        // passed first and becomes bottomNavigationRoot, and bindings[0], the root, becomes
        // shimmerContainer. A slot holding the wrong view type would throw ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[21]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        // Clears the layout tag on shimmerContainer; setRootTag then stores this binding on root
        // so DataBindingUtil can return it for the same view later.
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which is what finally sets mDirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it in place, so
        // hasPendingBindings stays true until that happens.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether the initial -1 or the 1 set by
            // invalidateAll.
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
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds the view binding for the category detail screen. The public constructor has mapBindings
 * walk the inflated tree into a 24-slot array, and the private constructor casts each slot to the
 * view type its superclass expects. The two included layouts, a bottom player and banner ads,
 * become child bindings. This binding forwards invalidation, pending checks, the lifecycle owner
 * and execution to both of them. One long, mDirtyFlags, guarded by synchronized(this), records
 * what needs rebinding. No values of its own are bound, so executeBindings only clears the flags
 * and runs the children.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

public class FragmentCategoryDetailBindingImpl extends FragmentCategoryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 24 is the slot count and must equal the size passed to mapBindings in the public
        // constructor. Slot 0 is the root coordinator, slot 1 the container, 2 and 3 the includes,
        // and 4 to 23 the views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Names, slots and layout ids are matched by position, so layout_bottom_player lands in
        // slot 2 and layout_banner_ads in slot 3, both inside the view at slot 1.
        sIncludes.setIncludes(1
            , new String[] {"layout_bottom_player", "layout_banner_ads"}
            , new int[] {2, 3}
            , new int[] {R.layout.layout_bottom_player, R.layout.layout_banner_ads});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.layout_header_expanded, 6);
        sViewsWithIds.put(R.id.img_cover_header, 7);
        sViewsWithIds.put(R.id.tv_sub_info, 8);
        sViewsWithIds.put(R.id.layout_actions_header, 9);
        sViewsWithIds.put(R.id.ic_play_all_header, 10);
        sViewsWithIds.put(R.id.btn_play_all_header, 11);
        sViewsWithIds.put(R.id.ic_shuffle, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.view_top, 14);
        sViewsWithIds.put(R.id.icon_back, 15);
        sViewsWithIds.put(R.id.tv_toolbar_title, 16);
        sViewsWithIds.put(R.id.lv_ringtone, 17);
        sViewsWithIds.put(R.id.tv_play_floating, 18);
        sViewsWithIds.put(R.id.btn_play_floating, 19);
        sViewsWithIds.put(R.id.scroll_to_top, 20);
        sViewsWithIds.put(R.id.container_native_collapsible, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
        sViewsWithIds.put(R.id.progress_bar_loading, 23);
    }
    /**
     * Starts as -1L with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it. Later only 0x1 for the bottom player, 0x2 for ads and 0x4 for
     * invalidateAll are set.
     */
    private long mDirtyFlags = -1L;

    public FragmentCategoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching cases 0 and 1 of onFieldChange.
        // Each cast must agree with the view type in the layout; bindings[8] is taken as a plain
        // TextView here.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) bindings[3]
            , (com.lorbevel.best_ringtone.free2017.databinding.LayoutBottomPlayerBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[14]
            );
        // Neither view has an entry in sViewsWithIds, so mapping found them through their tags,
        // which are reset to null once that is done.
        this.container.setTag(null);
        this.coordinator.setTag(null);
        setContainedBinding(this.layoutAds);
        setContainedBinding(this.layoutBottomPlayer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since both includes are invalidated wholesale
                // right after; a mask of 0x3 becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        layoutBottomPlayer.invalidateAll();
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
        if (layoutBottomPlayer.hasPendingBindings()) {
            return true;
        }
        if (layoutAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottomPlayer.setLifecycleOwner(lifecycleOwner);
        layoutAds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomPlayer((com.lorbevel.best_ringtone.free2017.databinding.LayoutBottomPlayerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAds((com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomPlayer(LayoutBottomPlayerBinding LayoutBottomPlayer, int fieldId) {
        // Only a whole-binding change (BR._all) marks the include dirty. For example, flags 0
        // become 0x1, and the true result lets the caller request a rebind. Any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAds(LayoutBannerAdsBinding LayoutAds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, under the lock. A change reported while the includes run
            // then sets a fresh bit and schedules another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBottomPlayer);
        executeBindingsOn(layoutAds);
    }
    /* flag mapping
        flag 0 (0x1L): layoutBottomPlayer
        flag 1 (0x2L): layoutAds
        flag 2 (0x4L): null
    flag mapping end*/
}

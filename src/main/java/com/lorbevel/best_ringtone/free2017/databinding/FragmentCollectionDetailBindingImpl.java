/*
 * Implements the collection detail binding on the same pattern as the category screen. mapBindings
 * fills a 25-slot array from the inflated tree, the private constructor casts each slot into the
 * superclass fields, and the two includes become child bindings. All rebinding work is delegated
 * to those children. This class only tracks a dirty mask: it sets bits when a child reports a
 * whole change and clears them in executeBindings. It forwards invalidateAll, hasPendingBindings
 * and setLifecycleOwner to both includes.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

/**
 * Binds the collection detail layout. Its slot layout is the category screen's, with slot 1
 * holding the includes, plus slot 24 for the played-count text.
 */
public class FragmentCollectionDetailBindingImpl extends FragmentCollectionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Must match the 25 given to mapBindings below; valid slots are 0 to 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The arrays are matched by position, so the first name, slot and layout id go together:
        // the bottom player goes to slot 2 and banner ads to slot 3.
        sIncludes.setIncludes(1
            , new String[] {"layout_bottom_player", "layout_banner_ads"}
            , new int[] {2, 3}
            , new int[] {R.layout.layout_bottom_player, R.layout.layout_banner_ads});
        // Slot indexes start at 4 because 0 is the root coordinator, 1 the container, and 2 and 3
        // the includes. mapBindings writes each found view at the index given here.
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
        sViewsWithIds.put(R.id.tvTotalPlayed, 24);
    }
    /**
     * -1L has every bit set, so a freshly built binding reports pending work until executeBindings
     * runs. After that only 0x1 (bottom player), 0x2 (ads) and 0x4 (invalidateAll) are set.
     */
    private long mDirtyFlags = -1L;

    public FragmentCollectionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 sizes the array that the private constructor indexes up to bindings[24]. Adding a
        // slot means raising both this and the sIncludes size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCollectionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // tvTotalPlayed comes from bindings[24] but is passed second to last, just before viewTop
        // from slot 14. The 2 matches the two onFieldChange cases.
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
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[14]
            );
        // These two views have no entry in sViewsWithIds, so mapping found them by tag; the tags
        // are reset to null once that is done.
        this.container.setTag(null);
        this.coordinator.setTag(null);
        setContainedBinding(this.layoutAds);
        setContainedBinding(this.layoutBottomPlayer);
        setRootTag(root);
        // Schedules a first binding pass, so the includes bind even if no change is ever reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, since both includes are about to be invalidated
                // wholesale; for example, a mask of 0x3 becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        layoutBottomPlayer.invalidateAll();
        layoutAds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. Only if none is set are the includes asked, each outside this
            // lock.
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
        // No variables exist for this layout, so any id is accepted without effect and reported as
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so anything they observe follows the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottomPlayer.setLifecycleOwner(lifecycleOwner);
        layoutAds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 is the bottom player and 1 the ads include. An unknown id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomPlayer((com.lorbevel.best_ringtone.free2017.databinding.LayoutBottomPlayerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAds((com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomPlayer(LayoutBottomPlayerBinding LayoutBottomPlayer, int fieldId) {
        // Only BR._all dirties this binding; for example, flags 0x2 become 0x3, and returning true
        // makes the caller schedule a rebind. Finer field ids are left to the include itself.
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
            // Cleared before the includes run, so a whole change reported mid-pass sets its bit
            // again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings, the bottom player before the
        // ads.
        executeBindingsOn(layoutBottomPlayer);
        executeBindingsOn(layoutAds);
    }
    /* flag mapping
        flag 0 (0x1L): layoutBottomPlayer
        flag 1 (0x2L): layoutAds
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Concrete fragment_list_collection binding that owns a child binding for the included banner
 * layout and keeps the two in step. The constructor maps 17 slots, links layoutAds as a contained
 * binding and queues a first rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to layoutAds, so one call on this binding covers the include too.
 * onFieldChange turns a whole-object change reported for layoutAds into dirty bit 0x1.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

public class FragmentListCollectionBindingImpl extends FragmentListCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 17 slots in all. setIncludes says the view in slot 0, the root, directly contains one
    // include of R.layout.layout_banner_ads, whose binding goes into slot 1; the IDs below then
    // use slots 2 to 16.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, 
            new String[] {"layout_banner_ads"},
            new int[] {1},
            new int[] {R.layout.layout_banner_ads});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.collapsing_toolbar, 3);
    sViewsWithIds.put(R.id.layoutTopMenu, 4);
    sViewsWithIds.put(R.id.itemTopDownload, 5);
    sViewsWithIds.put(R.id.imgTopDownload, 6);
    sViewsWithIds.put(R.id.itemNewRelease, 7);
    sViewsWithIds.put(R.id.imgNewRelease, 8);
    sViewsWithIds.put(R.id.itemTrending, 9);
    sViewsWithIds.put(R.id.imgTrending, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.layoutTop, 12);
    sViewsWithIds.put(R.id.iconBack, 13);
    sViewsWithIds.put(R.id.txtTitleTop, 14);
    sViewsWithIds.put(R.id.rvCollection, 15);
    sViewsWithIds.put(R.id.progressBarLoading, 16);
  }

  /**
   * Bit 0x1 marks a change reported by layoutAds, and bit 0x2 marks a full invalidation. For
   * example, invalidateAll sets 0x2, a later BR._all change from layoutAds makes it 0x3, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentListCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentListCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for layoutAds, the ID that onFieldChange switches on.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.appcompat.widget.Toolbar) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
    this.container.setTag(null);
    // Makes this binding the container of layoutAds, so a rebind the child requests is routed
    // through this parent.
    setContainedBinding(this.layoutAds);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh also reaches the banner layout.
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
    // Pending work in the child counts as pending here, even when this binding's own flags are 0.
    if (layoutAds.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so the included layout follows the same lifecycle as this screen.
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
  private boolean onChangeLayoutAds(com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBinding LayoutAds, int fieldId) {
    // Only BR._all marks the include dirty; any other field ID returns false and leaves the flags
    // unchanged.
    switch (fieldId) {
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
        mDirtyFlags = 0;
    }
    // Runs any pending bindings of layoutAds as part of this pass, after this binding's own flags
    // are cleared.
    executeBindingsOn(layoutAds);
  }
}

/*
 * Builds the settings binding, with the banner-ads layout included as a child binding in slot 1.
 * Dirty state is kept as bits in mDirtyFlags: 0x1 when the child reports a change and 0x4 after
 * invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on layoutAds, so the child is invalidated, checked and rebound along with this binding.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.ui.main.MainViewModel;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots in all. The include places layout_banner_ads under the root (slot 0) into
    // slot 1, leaving slots 2 to 12 for the plain views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"layout_banner_ads"},
        new int[] {1},
        new int[] {R.layout.layout_banner_ads});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364137, 2);
    sViewsWithIds.put(2131362997, 3);
    sViewsWithIds.put(2131362591, 4);
    sViewsWithIds.put(2131363675, 5);
    sViewsWithIds.put(2131363037, 6);
    sViewsWithIds.put(2131363025, 7);
    sViewsWithIds.put(2131363042, 8);
    sViewsWithIds.put(2131363024, 9);
    sViewsWithIds.put(2131363013, 10);
    sViewsWithIds.put(2131362602, 11);
    sViewsWithIds.put(2131363843, 12);
  }

  public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 13 slots, the same size given to sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[4]
        , (ImageView) bindings[11]
        , (LayoutBannerAdsBinding) bindings[1]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[8]
        , (SwitchCompat) bindings[5]
        , (AppCompatTextView) bindings[12]
        , (View) bindings[2]
        );
    this.container.setTag(null);
    // Registers layoutAds as a child, so its rebind requests go through this binding.
    setContainedBinding(this.layoutAds);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidation sets 0x4, then the child is invalidated too, so both rerun in the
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
    // Pending work in the child also counts, even when this binding's own flags are clear.
    if (layoutAds.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.vm is accepted. Any other id returns false, and the value is ignored.
    if (BR.vm == variableId) {
      setVm((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable MainViewModel vm) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.mVm = vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is layoutAds, the single field counted by the constructor's 1.
      case 0 :
        return onChangeLayoutAds((LayoutBannerAdsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutAds(LayoutBannerAdsBinding LayoutAds, int fieldId) {
    switch (fieldId) {
      // Only a BR._all notification sets the 0x1 bit and returns true. Any other fieldId returns
      // false and leaves the flags unchanged.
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the child, so both bindings use one lifecycle.
    layoutAds.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    // Clears every bit, both 0x1 and 0x4, then runs the child's pending bindings; nothing of this
    // layout's own is evaluated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(layoutAds);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

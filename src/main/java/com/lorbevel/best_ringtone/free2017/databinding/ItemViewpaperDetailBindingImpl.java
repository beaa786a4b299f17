package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone;
import viewmodel.ItemModel;

public class ItemViewpaperDetailBindingImpl extends ItemViewpaperDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutItem, 1);
    sViewsWithIds.put(R.id.layoutNextRingtone, 2);
    sViewsWithIds.put(R.id.progressBarWaiting, 3);
    sViewsWithIds.put(R.id.txtTitleNextRingtone, 4);
    sViewsWithIds.put(R.id.videoView, 5);
    sViewsWithIds.put(R.id.viewFlipper, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  /** The next ringtone's name beside "Next ringtone :" (tag binding_7). */
  @NonNull
  private final AppCompatTextView mboundView7;

  public ItemViewpaperDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemViewpaperDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShimmerFrameLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ProgressBar) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (View) bindings[5]
        , (ViewFlipper) bindings[6]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (AppCompatTextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (com.lorbevel.best_ringtone.free2017.BR.itemModel == variableId) {
      setItemModel((ItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable ItemModel ItemModel) {
    this.mItemModel = ItemModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.lorbevel.best_ringtone.free2017.BR.itemModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemModel itemModel = mItemModel;
    Ringtone itemModelNextRingtone = null;
    String itemModelNextRingtoneName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (itemModel != null) {
        // read itemModel.nextRingtone
        itemModelNextRingtone = itemModel.getNextRingtone();
      }
      if (itemModelNextRingtone != null) {
        // read itemModel.nextRingtone.name
        itemModelNextRingtoneName = itemModelNextRingtone.getName();
      }
      TextViewBindingAdapter.setText(this.mboundView7, itemModelNextRingtoneName);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}

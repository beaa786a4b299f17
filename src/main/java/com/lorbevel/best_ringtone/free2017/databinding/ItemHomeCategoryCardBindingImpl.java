package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

public class ItemHomeCategoryCardBindingImpl extends ItemHomeCategoryCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"item_home_category_ringtone_mini", "item_home_category_ringtone_mini"},
        new int[] {3, 4},
        new int[] {R.layout.item_home_category_ringtone_mini, R.layout.item_home_category_ringtone_mini});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backgroundCategory, 1);
    sViewsWithIds.put(R.id.btnViewAll, 2);
    sViewsWithIds.put(R.id.tvCategoryTitle, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemHomeCategoryCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemHomeCategoryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (ItemHomeCategoryRingtoneMiniBinding) bindings[3]
        , (ItemHomeCategoryRingtoneMiniBinding) bindings[4]
        , (AppCompatTextView) bindings[5]);
    setContainedBinding(this.miniRingtone1);
    setContainedBinding(this.miniRingtone2);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    miniRingtone1.invalidateAll();
    miniRingtone2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (miniRingtone1.hasPendingBindings()) {
      return true;
    }
    if (miniRingtone2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    miniRingtone1.setLifecycleOwner(lifecycleOwner);
    miniRingtone2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeMiniRingtone1((ItemHomeCategoryRingtoneMiniBinding) object, fieldId);
      case 1:
        return onChangeMiniRingtone2((ItemHomeCategoryRingtoneMiniBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMiniRingtone1(ItemHomeCategoryRingtoneMiniBinding MiniRingtone1, int fieldId) {
    if (fieldId == com.lorbevel.best_ringtone.free2017.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeMiniRingtone2(ItemHomeCategoryRingtoneMiniBinding MiniRingtone2, int fieldId) {
    if (fieldId == com.lorbevel.best_ringtone.free2017.BR._all) {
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
      mDirtyFlags = 0;
    }
    executeBindingsOn(miniRingtone1);
    executeBindingsOn(miniRingtone2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for item_alarm_world_cup_select. mapBindings fills a 6-slot array, and the
 * constructor casts five slots into the parent's fields and keeps slot 0, the LinearLayout root,
 * privately. Because no values are written to the views, the rebind methods only set, test and
 * clear a dirty flag under a lock on this object.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAlarmWorldCupSelectBindingImpl extends ItemAlarmWorldCupSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Keys map to slots 1 to 5, and slot 0 is left for the root.
    sViewsWithIds.put(2131363512, 1);
    sViewsWithIds.put(2131363784, 2);
    sViewsWithIds.put(2131363782, 3);
    sViewsWithIds.put(2131362236, 4);
    sViewsWithIds.put(2131362392, 5);
  }
  /**
   * A LinearLayout root that wraps the ConstraintLayout exposed as rootItem in slot 1.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemAlarmWorldCupSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemAlarmWorldCupSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, cbAlarm is slot 4 and tvAlarmTime is slot 2; each index must match its
    // parameter's type and position.
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag ties this binding to the root so a later bind can
    // find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a pending rebind so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable field is registered (local field count 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all this pass does; hasPendingBindings reads false afterwards.
      mDirtyFlags = 0;
    }
  }

  /**
   * The constructor's invalidateAll replaces this initial value with 0x1 before any rebind runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

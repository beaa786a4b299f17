/*
 * Concrete binding for item_alarm. mapBindings fills a 7-slot array from the root, and the private
 * constructor casts the slots into the parent's fields while keeping the root in a private field.
 * Nothing is bound into the views, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear one dirty flag under a lock on this object.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAlarmBindingImpl extends ItemAlarmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps each key to slots 1 through 6; slot 0 is reserved for the root.
    sViewsWithIds.put(2131363101, 1);
    sViewsWithIds.put(2131363784, 2);
    sViewsWithIds.put(2131362933, 3);
    sViewsWithIds.put(2131363891, 4);
    sViewsWithIds.put(2131363946, 5);
    sViewsWithIds.put(2131363671, 6);
  }
  /**
   * Root view from slot 0, kept privately because the parent class exposes no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 7 is the root plus six table entries, and it must grow with the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes follow the table rather than the parameter list; for example, ivShake is slot 3 and
    // switchAlarm is slot 6.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first rebind.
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
    // No observable fields are registered, so every change notice is reported as not handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values need updating, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }

  /**
   * The all-ones start is overwritten by invalidateAll in the constructor; any non-zero value
   * means a rebind is pending.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the alarm-success binding from one mapBindings pass that finds eleven views. Ten of them
 * go to the parent's public fields, and the root FrameLayout is kept in mboundView0. After
 * construction a binding pass is requested, but with nothing to evaluate, executeBindings only
 * resets mDirtyFlags.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSetAlarmSuccessBindingImpl extends FragmentSetAlarmSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ten view ids are mapped to slots 1 to 10. Slot 0 is the root, so mapBindings needs an array of
   * 11.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363513, 1);
    sViewsWithIds.put(2131362115, 2);
    sViewsWithIds.put(2131362643, 3);
    sViewsWithIds.put(2131363832, 4);
    sViewsWithIds.put(2131363667, 5);
    sViewsWithIds.put(2131364016, 6);
    sViewsWithIds.put(2131363833, 7);
    sViewsWithIds.put(2131363544, 8);
    sViewsWithIds.put(2131362159, 9);
    sViewsWithIds.put(2131362514, 10);
  }
  /**
   * Holds the root FrameLayout here because no public field of the parent refers to it.
   */
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentSetAlarmSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentSetAlarmSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // rootLayout is slot 1, a ConstraintLayout inside the tree, not the root view in slot 0.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[9]
        , (FrameLayout) bindings[10]
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[8]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the lookup tag from the root, and setRootTag then records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction or invalidateAll until executeBindings clears the flags.
   */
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

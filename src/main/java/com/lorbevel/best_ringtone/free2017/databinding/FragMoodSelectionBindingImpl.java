/*
 * Concrete binding for the mood-selection layout. The public constructor has mapBindings walk the
 * view tree once and collect the root and eight views that have ids into a nine-slot array, then
 * hands those views to the parent constructor in the order it expects. The class declares no
 * variables and observes no fields, so its dirty-flag cycle uses a single bit: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragMoodSelectionBindingImpl extends FragMoodSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. Slot 0 holds the root, so the
    // values run from 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362895, 1);
    sViewsWithIds.put(2131364137, 2);
    sViewsWithIds.put(2131362169, 3);
    sViewsWithIds.put(2131364014, 4);
    sViewsWithIds.put(2131363891, 5);
    sViewsWithIds.put(2131363995, 6);
    sViewsWithIds.put(2131363535, 7);
    sViewsWithIds.put(2131362106, 8);
  }

  @NonNull
  private final ConstraintLayout boundView0;

  public FragMoodSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 9 is the root plus the eight entries of sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragMoodSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is not argument order. For example, btnContinue comes from slot 8 and viewTop
    // from slot 2, matching their sViewsWithIds values.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    // Stores this binding on the root view, which is how the library later finds the binding from
    // that view.
    setRootTag(root);
    // Replaces the initial all-ones flags with bit 0x1, so hasPendingBindings reports true until
    // the first executeBindings runs.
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
    // Returns true for every variableId and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every change notification returns false and triggers no rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the only effect. It ends the pending state that invalidateAll
      // started.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects an inflated layout_home_free_trial tree to LayoutHomeFreeTrialBinding. mapBindings
 * collects the root and fifteen id-mapped views into a sixteen-slot array, and the private
 * constructor casts each slot into a base class field. Because the root is stored in
 * containerHomeTry, this class keeps no separate root field. The dirty flag only records that a
 * rebind was requested; executeBindings clears it and applies nothing.
 */
package com.tp.inappbilling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;

public class LayoutHomeFreeTrialBindingImpl extends LayoutHomeFreeTrialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 15 are assigned here; slot 0 is left for the root, which becomes
    // containerHomeTry.
    sViewsWithIds.put(R.id.layoutTop, 1);
    sViewsWithIds.put(R.id.iconCrowDetail, 2);
    sViewsWithIds.put(R.id.tvTitleDetail, 3);
    sViewsWithIds.put(R.id.tvTitle2, 4);
    sViewsWithIds.put(R.id.containerTryFreeIap, 5);
    sViewsWithIds.put(R.id.layoutLock, 6);
    sViewsWithIds.put(R.id.tvDayOne, 7);
    sViewsWithIds.put(R.id.layoutNotify, 8);
    sViewsWithIds.put(R.id.tvDayTwo, 9);
    sViewsWithIds.put(R.id.layoutStar, 10);
    sViewsWithIds.put(R.id.tvDayThree, 11);
    sViewsWithIds.put(R.id.layoutContent1, 12);
    sViewsWithIds.put(R.id.tvContent1, 13);
    sViewsWithIds.put(R.id.tvContent2, 14);
    sViewsWithIds.put(R.id.tvDesYearTrial, 15);
  }

  public LayoutHomeFreeTrialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 16 slots are needed: the root plus the 15 ids in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private LayoutHomeFreeTrialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor, not slot numbers. The first argument is slot 0 (the
    // root), the last one, tvTitleDetail, is slot 3, and tvDayThree (slot 11) precedes tvDayTwo
    // (slot 9).
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[13]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[14]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[7]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[11]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[9]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[15]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[4]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[3]
        );
    // Clears the plain tag through the field because containerHomeTry is the root view; setRootTag
    // then attaches this binding to root.
    this.containerHomeTry.setTag(null);
    setRootTag(root);
    // Moves mDirtyFlags from its all-bits-set initial value to 0x1 and schedules the pass that
    // resets it to 0.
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
    // Reads the flag under the same lock that invalidateAll and executeBindings use.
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
    // The base class was given 0 local fields, so no observed field is wired to this method.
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

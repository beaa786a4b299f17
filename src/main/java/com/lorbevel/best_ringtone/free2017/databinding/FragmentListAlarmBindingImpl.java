/*
 * Concrete fragment_list_alarm binding. mapBindings fills a 12-slot array from the root; the
 * private constructor casts slots 1 to 11 into the parent's fields and keeps slot 0 privately as
 * the root. A single dirty-flag word records whether a rebind is queued. No variables or
 * observables are bound, so the rebind cycle only clears that flag.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public class FragmentListAlarmBindingImpl extends FragmentListAlarmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot assignments for views with IDs; the root takes slot 0 and is not listed. R.id.lvMatches
   * maps to 9, so bindings[9] is cast to RecyclerView and becomes lvMatches.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutFixedTop, 1);
    sViewsWithIds.put(R.id.iconBack, 2);
    sViewsWithIds.put(R.id.txtTitleTop, 3);
    sViewsWithIds.put(R.id.layoutFilters, 4);
    sViewsWithIds.put(R.id.btnFilterTeam, 5);
    sViewsWithIds.put(R.id.btnBestMatch, 6);
    sViewsWithIds.put(R.id.imgHotBadge, 7);
    sViewsWithIds.put(R.id.btnTurnOnOff, 8);
    sViewsWithIds.put(R.id.lvMatches, 9);
    sViewsWithIds.put(R.id.btnNotify, 10);
    sViewsWithIds.put(R.id.progressBarLoading, 11);
  }

  /**
   * All bits set until the constructor's invalidateAll replaces the value with 0x1L, so
   * hasPendingBindings is true from the start.
   */
  private long mDirtyFlags = -1L;

  /**
   * Holds the root layout, which FragmentListAlarmBinding has no field for, so its tag can be
   * cleared below.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentListAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the root slot plus the 11 listed IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentListAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since this layout has no observable fields to register.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.ProgressBar) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then attaches this binding to the root view
    // instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag this binding uses; requestRebind then queues the pass that calls
        // executeBindings.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for the alarm setup layout, whose root is a ScrollView. The public constructor
 * has mapBindings walk the tree once and fill a 28-slot array with the root and 27 views that have
 * ids, then passes those views to the parent constructor in its alphabetical argument order. No
 * variables or observable fields are declared, so the binding only tracks one dirty bit:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragSetupAlarmMoodBindingImpl extends FragSetupAlarmMoodBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each key is a view id and each value is its slot in the bindings array. Slot 0 is kept for
    // the root, so the 27 values run from 1 to 27 with no gaps.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361979, 1);
    sViewsWithIds.put(2131364137, 2);
    sViewsWithIds.put(2131362095, 3);
    sViewsWithIds.put(2131364014, 4);
    sViewsWithIds.put(2131363612, 5);
    sViewsWithIds.put(2131364036, 6);
    sViewsWithIds.put(2131363995, 7);
    sViewsWithIds.put(2131362958, 8);
    sViewsWithIds.put(2131363799, 9);
    sViewsWithIds.put(2131363061, 10);
    sViewsWithIds.put(2131364046, 11);
    sViewsWithIds.put(2131363866, 12);
    sViewsWithIds.put(2131363048, 13);
    sViewsWithIds.put(2131363613, 14);
    sViewsWithIds.put(2131363968, 15);
    sViewsWithIds.put(2131363969, 16);
    sViewsWithIds.put(2131364151, 17);
    sViewsWithIds.put(2131364044, 18);
    sViewsWithIds.put(2131364045, 19);
    sViewsWithIds.put(2131363865, 20);
    sViewsWithIds.put(2131363035, 21);
    sViewsWithIds.put(2131363800, 22);
    sViewsWithIds.put(2131362144, 23);
    sViewsWithIds.put(2131363673, 24);
    sViewsWithIds.put(2131362414, 25);
    sViewsWithIds.put(2131362110, 26);
    sViewsWithIds.put(2131362157, 27);
  }

  @NonNull
  private final ScrollView boundView0;

  public FragSetupAlarmMoodBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 28 is the root plus the 27 entries above. Adding an id without raising this
    // count would place its slot outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragSetupAlarmMoodBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks the slot that sViewsWithIds assigned. For example, background comes from
    // slot 1, btnDelete from slot 26 and wakeUpSound from slot 17. A changed slot number here must
    // match the table, or a cast fails or binds the wrong view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatButton) bindings[27]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SleepClockView) bindings[5]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.appcompat.widget.SwitchCompat) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[17]
        );
    // The root is stored separately as a ScrollView and is not one of the 27 public fields.
    this.boundView0 = (android.widget.ScrollView) bindings[0];
    this.boundView0.setTag(null);
    // Tags the root with this binding so the library can find the binding from the view later.
    setRootTag(root);
    // Replaces the initial all-ones flags with bit 0x1, so the first rebind is pending from
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting a single bit is enough because no other flags are ever tested.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings resets the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every field change returns false and requests no rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since there are no expressions to apply to views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

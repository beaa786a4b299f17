/*
 * Builds the concrete binding for item_ai_template_page. mapBindings walks the root once and fills
 * a 14-slot array with help from the sViewsWithIds table, and the private constructor casts each
 * slot into the matching parent field. No values are pushed into the views, so the rebind cycle
 * only tracks a dirty flag: invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAiTemplatePageBindingImpl extends ItemAiTemplatePageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null means there are no included layouts, so mapBindings creates no nested bindings.
    sIncludes = null;
    // Pairs each key with the array slot its view lands in, slots 1 to 13; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363012, 1);
    sViewsWithIds.put(2131363456, 2);
    sViewsWithIds.put(2131362894, 3);
    sViewsWithIds.put(2131363347, 4);
    sViewsWithIds.put(2131363467, 5);
    sViewsWithIds.put(2131362961, 6);
    sViewsWithIds.put(2131363790, 7);
    sViewsWithIds.put(2131363883, 8);
    sViewsWithIds.put(2131363884, 9);
    sViewsWithIds.put(2131363005, 10);
    sViewsWithIds.put(2131362432, 11);
    sViewsWithIds.put(2131362121, 12);
    sViewsWithIds.put(2131362108, 13);
  }

  public ItemAiTemplatePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 14 slots: the root at index 0 plus the 13 table entries. Adding an entry means
    // raising this count to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemAiTemplatePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order; for example, btnCreateAlarm comes from slot 13 and
    // pageRoot from slot 0. A mismatched index either throws ClassCastException or wires the wrong
    // widget.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.lorbevel.best_ringtone.free2017.ui.custom.NonFocusScrollConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[1]
        , (com.lorbevel.best_ringtone.free2017.moodanimation.MoodAnimationView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.media3.ui.PlayerView) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    this.pageRoot.setTag(null);
    // setRootTag attaches this binding to the root view, so a later bind on the same view can
    // return it instead of mapping again.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps a concurrent invalidateAll and executeBindings from interleaving their writes
    // to mDirtyFlags.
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
    // Returning false reports no change; with a local field count of 0, no observable fields are
    // registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // This only clears the flag, so after this pass hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x1; any
   * non-zero value counts as pending.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

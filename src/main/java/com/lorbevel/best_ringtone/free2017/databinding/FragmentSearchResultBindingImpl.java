/*
 * Builds the search-result binding: the constructor locates all twelve views in one pass, hands
 * them to the parent's fields and schedules a first binding pass. Nothing is evaluated during that
 * pass. executeBindings only clears mDirtyFlags, which hasPendingBindings reads under the same
 * lock on this object.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array. Eleven entries fill slots 1 to 11, and slot
   * 0 holds the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361948, 1);
    sViewsWithIds.put(2131363949, 2);
    sViewsWithIds.put(2131363036, 3);
    sViewsWithIds.put(2131363382, 4);
    sViewsWithIds.put(2131362147, 5);
    sViewsWithIds.put(2131363541, 6);
    sViewsWithIds.put(2131363476, 7);
    sViewsWithIds.put(2131363553, 8);
    sViewsWithIds.put(2131362531, 9);
    sViewsWithIds.put(2131362636, 10);
    sViewsWithIds.put(2131363723, 11);
  }

  public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree once and returns an array of 12, one entry per slot 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the parent constructor's order, not in index order. For example, slot 0,
    // the root CoordinatorLayout, becomes detailContainer, and slot 2 becomes tvRequest.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (LinearLayout) bindings[5]
        , (CoordinatorLayout) bindings[0]
        , (Guideline) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (ProgressBar) bindings[7]
        , (RecyclerView) bindings[6]
        , (AppCompatImageView) bindings[8]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the tag the root carried for view lookup. setRootTag then stores this binding on the
    // root, so a later bind on the same view can return it.
    this.detailContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the single dirty bit used here, and requestRebind then schedules executeBindings.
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
    return false;
  }

  /**
   * There is nothing to evaluate, so only the flags are reset, which makes hasPendingBindings
   * return false afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

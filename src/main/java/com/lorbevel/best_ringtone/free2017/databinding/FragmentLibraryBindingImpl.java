/*
 * Concrete fragment_library binding that finds each view once and tracks, in one flag word,
 * whether a rebind is pending. The public constructor lets mapBindings walk the root and fill a
 * 16-slot array, using sViewsWithIds to choose each view's slot. The private constructor casts the
 * slots and passes them up in the order FragmentLibraryBinding expects. The layout binds no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding {

  /**
   * Null because this layout has no include tags, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view ID to its slot in the bindings array; slot 0 is the root, so the IDs use slots 1
   * to 15. For example, R.id.btnExplorer maps to 14, and bindings[14] becomes btnExplorer.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.layoutRequest, 2);
    sViewsWithIds.put(R.id.desRequest, 3);
    sViewsWithIds.put(R.id.countRequest, 4);
    sViewsWithIds.put(R.id.layoutFavorite, 5);
    sViewsWithIds.put(R.id.desFavorite, 6);
    sViewsWithIds.put(R.id.countFavorite, 7);
    sViewsWithIds.put(R.id.layoutDownload, 8);
    sViewsWithIds.put(R.id.desDownload, 9);
    sViewsWithIds.put(R.id.countDownload, 10);
    sViewsWithIds.put(R.id.titleListRecent, 11);
    sViewsWithIds.put(R.id.listRecentPlay, 12);
    sViewsWithIds.put(R.id.tvExplore, 13);
    sViewsWithIds.put(R.id.btnExplorer, 14);
    sViewsWithIds.put(R.id.progressBarLoading, 15);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root slot plus the 15 IDs above; adding a mapped view means raising this count
    // with it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, because this layout registers no observable fields; the root in slot 0
    // becomes container.
    super(bindingComponent, root, 0
        , (com.tp.inappbilling.utils.BlackFridayGradientTextView2) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.ProgressBar) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );
    // Clears the tag the root carries from the layout, then setRootTag stores this binding on the
    // root so it can be found again from the view.
    this.container.setTag(null);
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

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial all-ones value, means a rebind is still owed.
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
    // With no observed fields there is nothing to mark dirty, so every change report is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

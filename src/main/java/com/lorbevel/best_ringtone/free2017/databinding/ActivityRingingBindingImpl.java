package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public class ActivityRingingBindingImpl extends ActivityRingingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnCloseNativePopup, 1);
    sViewsWithIds.put(R.id.btnDismiss, 2);
    sViewsWithIds.put(R.id.btnExitPreview, 3);
    sViewsWithIds.put(R.id.btnSnooze, 4);
    sViewsWithIds.put(R.id.containerAds, 5);
    sViewsWithIds.put(R.id.containerCountShake, 6);
    sViewsWithIds.put(R.id.containerNativeAdContent, 7);
    sViewsWithIds.put(R.id.containerNativeAdPopup, 8);
    sViewsWithIds.put(R.id.containerShakeToDismiss, 9);
    sViewsWithIds.put(R.id.ivShakeDone, 10);
    sViewsWithIds.put(R.id.tvAlarmLabel, 11);
    sViewsWithIds.put(R.id.tvCountLeft, 12);
    sViewsWithIds.put(R.id.tvCountShake, 13);
    sViewsWithIds.put(R.id.tvCurrentTime, 14);
    sViewsWithIds.put(R.id.tvSnoozeBadge, 15);
    sViewsWithIds.put(R.id.tvSnoozeFreeLeft, 16);
    sViewsWithIds.put(R.id.tvSnoozeSubtext, 17);
    sViewsWithIds.put(R.id.tvSnoozeText, 18);
    sViewsWithIds.put(R.id.viewBg, 19);
    sViewsWithIds.put(R.id.viewProgressBg, 20);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityRingingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityRingingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (Button) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (Button) bindings[4]
        , (FrameLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (FrameLayout) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[13]
        , (TextView) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[18]
        , (View) bindings[19]
        , (View) bindings[20]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}

package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.lorbevel.best_ringtone.free2017.R;

public class ItemRingtoneBindingImpl extends ItemRingtoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animRingPlaying, 1);
    sViewsWithIds.put(R.id.bottomLine, 2);
    sViewsWithIds.put(R.id.btnCreateAlarm, 3);
    sViewsWithIds.put(R.id.containerIconTag, 4);
    sViewsWithIds.put(R.id.iconArrowRight, 5);
    sViewsWithIds.put(R.id.iconListRingtoneStatus, 6);
    sViewsWithIds.put(R.id.iconVip, 7);
    sViewsWithIds.put(R.id.layoutBadgesContainer, 8);
    sViewsWithIds.put(R.id.layoutHashtag, 9);
    sViewsWithIds.put(R.id.layoutIconLeft, 10);
    sViewsWithIds.put(R.id.nameRing, 11);
    sViewsWithIds.put(R.id.progressBarLoadingRingtone, 12);
    sViewsWithIds.put(R.id.progressBarTimeRing, 13);
    sViewsWithIds.put(R.id.requestStatus, 14);
    sViewsWithIds.put(R.id.rowRingtone, 15);
    sViewsWithIds.put(R.id.tvHashTag1, 16);
    sViewsWithIds.put(R.id.tvHashTag2, 17);
    sViewsWithIds.put(R.id.tvHashTagDot, 18);
    sViewsWithIds.put(R.id.tvHashTagHot, 19);
    sViewsWithIds.put(R.id.tvHashTagNew, 20);
    sViewsWithIds.put(R.id.tvPreviousLiked, 21);
    sViewsWithIds.put(R.id.viewMarginTop, 22);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemRingtoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ItemRingtoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , (View) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (ProgressBar) bindings[12]
        , (ProgressBar) bindings[13]
        , (AppCompatTextView) bindings[14]
        , (View) bindings[15]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[20]
        , (AppCompatTextView) bindings[21]
        , (View) bindings[22]);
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

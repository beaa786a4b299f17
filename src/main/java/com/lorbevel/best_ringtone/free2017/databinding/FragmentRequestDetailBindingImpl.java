package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;

public class FragmentRequestDetailBindingImpl extends FragmentRequestDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(40);
    sIncludes.setIncludes(0,
        new String[] {"dialog_loading_ad"},
        new int[] {18},
        new int[] {R.layout.dialog_loading_ad});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnPlayNext, 1);
    sViewsWithIds.put(R.id.btnPlayPause, 2);
    sViewsWithIds.put(R.id.btnPlayPrev, 3);
    sViewsWithIds.put(R.id.btnRequestAds, 4);
    sViewsWithIds.put(R.id.btnRequestSet, 5);
    sViewsWithIds.put(R.id.btnRequestVip, 6);
    sViewsWithIds.put(R.id.btnRequestVip2, 7);
    sViewsWithIds.put(R.id.container, 8);
    sViewsWithIds.put(R.id.containerShimmer, 9);
    sViewsWithIds.put(R.id.contentLayout, 10);
    sViewsWithIds.put(R.id.favoriteButton, 11);
    sViewsWithIds.put(R.id.guideline, 12);
    sViewsWithIds.put(R.id.heartImageView, 13);
    sViewsWithIds.put(R.id.icLockSet, 14);
    sViewsWithIds.put(R.id.iconBack, 15);
    sViewsWithIds.put(R.id.layoutBtnRequestVip2, 16);
    sViewsWithIds.put(R.id.layoutControl, 17);
    sViewsWithIds.put(R.id.layoutOptionRequest, 19);
    sViewsWithIds.put(R.id.layoutTimeProcess, 20);
    sViewsWithIds.put(R.id.layoutTop, 21);
    sViewsWithIds.put(R.id.layoutWaitingSetting, 22);
    sViewsWithIds.put(R.id.loadingView, 23);
    sViewsWithIds.put(R.id.progressBarTimeRingDetail, 24);
    sViewsWithIds.put(R.id.requestCase1, 25);
    sViewsWithIds.put(R.id.requestCase2, 26);
    sViewsWithIds.put(R.id.requestCase3, 27);
    sViewsWithIds.put(R.id.shareButton, 28);
    sViewsWithIds.put(R.id.titleWaitingContent, 29);
    sViewsWithIds.put(R.id.tvRequestSet, 30);
    sViewsWithIds.put(R.id.tvRequestVip, 31);
    sViewsWithIds.put(R.id.tvSupport, 32);
    sViewsWithIds.put(R.id.tvTimeEnd, 33);
    sViewsWithIds.put(R.id.tvTimeStart, 34);
    sViewsWithIds.put(R.id.tvTitleRequest, 35);
    sViewsWithIds.put(R.id.tvYourRingtone, 36);
    sViewsWithIds.put(R.id.txtNameRingtone, 37);
    sViewsWithIds.put(R.id.viewTop, 38);
    sViewsWithIds.put(R.id.viewpager, 39);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentRequestDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private FragmentRequestDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (FrameLayout) bindings[9]
        , (bindings[10] != null) ? FragmentDetailRequestShimmerBinding.bind((View) bindings[10]) : null
        , (FrameLayout) bindings[11]
        , (Guideline) bindings[12]
        , (AppCompatImageView) bindings[13]
        , (AppCompatImageView) bindings[14]
        , (AppCompatImageView) bindings[15]
        , (LinearLayout) bindings[16]
        , (ConstraintLayout) bindings[17]
        , (DialogLoadingAdBinding) bindings[18]
        , (ConstraintLayout) bindings[19]
        , (ConstraintLayout) bindings[20]
        , (ConstraintLayout) bindings[21]
        , (ConstraintLayout) bindings[22]
        , (CircularProgressIndicator) bindings[23]
        , (ProgressBar) bindings[24]
        , (Group) bindings[25]
        , (Group) bindings[26]
        , (Group) bindings[27]
        , (AppCompatImageView) bindings[28]
        , (AppCompatTextView) bindings[29]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[31]
        , (AppCompatTextView) bindings[32]
        , (AppCompatTextView) bindings[33]
        , (AppCompatTextView) bindings[34]
        , (AppCompatTextView) bindings[35]
        , (AppCompatTextView) bindings[36]
        , (AppCompatTextView) bindings[37]
        , (View) bindings[38]
        , (ViewPager2) bindings[39]);
    setContainedBinding(this.layoutLoading);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    layoutLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutLoading.hasPendingBindings()) {
      return true;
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeLayoutLoading((DialogLoadingAdBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayoutLoading(DialogLoadingAdBinding LayoutLoading, int fieldId) {
    if (fieldId == com.lorbevel.best_ringtone.free2017.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutLoading);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}

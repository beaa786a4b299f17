package com.tp.inappbilling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.tp.inappbilling.R;
import com.tp.inappbilling.utils.BlackFridayGradientTextView;

public class ActivityIapTryPremiumFreeBindingImpl extends ActivityIapTryPremiumFreeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animGoVip, 1);
    sViewsWithIds.put(R.id.btnGoVip, 2);
    sViewsWithIds.put(R.id.containerTryFreeIap, 3);
    sViewsWithIds.put(R.id.featureStar, 4);
    sViewsWithIds.put(R.id.guidelineTwo, 5);
    sViewsWithIds.put(R.id.icTryFree, 6);
    sViewsWithIds.put(R.id.icTryFree2, 7);
    sViewsWithIds.put(R.id.icTryFree3, 8);
    sViewsWithIds.put(R.id.iconCrowDetail, 9);
    sViewsWithIds.put(R.id.ivBackground, 10);
    sViewsWithIds.put(R.id.ivClose, 11);
    sViewsWithIds.put(R.id.layoutGoVip, 12);
    sViewsWithIds.put(R.id.layoutRemind, 13);
    sViewsWithIds.put(R.id.switchShowRemind, 14);
    sViewsWithIds.put(R.id.tvAutoRenew, 15);
    sViewsWithIds.put(R.id.tvDesYearTrialExplain, 16);
    sViewsWithIds.put(R.id.tvOfferNewUser, 17);
    sViewsWithIds.put(R.id.tvRemind, 18);
    sViewsWithIds.put(R.id.tvTermOfUse, 19);
    sViewsWithIds.put(R.id.tvTitleDetail, 20);
    sViewsWithIds.put(R.id.tvTitleMore, 21);
    sViewsWithIds.put(R.id.txtDuring, 22);
    sViewsWithIds.put(R.id.txtEnjoy, 23);
    sViewsWithIds.put(R.id.txtExperience, 24);
    sViewsWithIds.put(R.id.txtPriorities, 25);
    sViewsWithIds.put(R.id.txtRisk, 26);
    sViewsWithIds.put(R.id.txtZero, 27);
    sViewsWithIds.put(R.id.view, 28);
    sViewsWithIds.put(R.id.view1, 29);
    sViewsWithIds.put(R.id.viewContainerIAP, 30);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityIapTryPremiumFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private ActivityIapTryPremiumFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , (BlackFridayGradientTextView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (Guideline) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[13]
        , (SwitchCompat) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[20]
        , (AppCompatTextView) bindings[21]
        , (AppCompatTextView) bindings[22]
        , (AppCompatTextView) bindings[23]
        , (AppCompatTextView) bindings[24]
        , (AppCompatTextView) bindings[25]
        , (AppCompatTextView) bindings[26]
        , (AppCompatTextView) bindings[27]
        , (View) bindings[28]
        , (View) bindings[29]
        , (ConstraintLayout) bindings[30]);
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

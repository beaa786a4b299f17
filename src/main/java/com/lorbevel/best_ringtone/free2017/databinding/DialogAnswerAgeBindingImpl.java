package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public class DialogAnswerAgeBindingImpl extends DialogAnswerAgeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_age_five, 1);
    sViewsWithIds.put(R.id.btn_age_four, 2);
    sViewsWithIds.put(R.id.btn_age_one, 3);
    sViewsWithIds.put(R.id.btn_age_three, 4);
    sViewsWithIds.put(R.id.btn_age_tow, 5);
    sViewsWithIds.put(R.id.btnContinue, 6);
    sViewsWithIds.put(R.id.imgChooseFive, 7);
    sViewsWithIds.put(R.id.imgChooseFour, 8);
    sViewsWithIds.put(R.id.imgChooseOne, 9);
    sViewsWithIds.put(R.id.imgChooseThree, 10);
    sViewsWithIds.put(R.id.imgChooseTwo, 11);
    sViewsWithIds.put(R.id.layoutAdsAb, 12);
    sViewsWithIds.put(R.id.layoutToast, 13);
    sViewsWithIds.put(R.id.tvContinue, 14);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogAnswerAgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DialogAnswerAgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatButton) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[11]
        , (FrameLayout) bindings[12]
        , (ConstraintLayout) bindings[13]
        , (AppCompatTextView) bindings[14]);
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

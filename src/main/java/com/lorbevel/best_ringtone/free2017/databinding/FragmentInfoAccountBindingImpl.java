package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.BR;
import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.ui.account.InfoAccountViewModel;

public class FragmentInfoAccountBindingImpl extends FragmentInfoAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnDeleteAccount, 1);
    sViewsWithIds.put(R.id.btnDeleteData, 2);
    sViewsWithIds.put(R.id.btnLogout, 3);
    sViewsWithIds.put(R.id.imageAccount, 4);
    sViewsWithIds.put(R.id.layoutInfoAccount, 5);
    sViewsWithIds.put(R.id.lineThree, 6);
    sViewsWithIds.put(R.id.navBackBtn, 7);
    sViewsWithIds.put(R.id.tvEmail, 8);
    sViewsWithIds.put(R.id.tvInfoPack, 9);
    sViewsWithIds.put(R.id.tvInfoPackValue, 10);
    sViewsWithIds.put(R.id.tvName, 11);
    sViewsWithIds.put(R.id.tvOrderId, 12);
    sViewsWithIds.put(R.id.tvOrderIdValue, 13);
    sViewsWithIds.put(R.id.tvTimeDateRegister, 14);
    sViewsWithIds.put(R.id.tvTimeDateRegisterValue, 15);
    sViewsWithIds.put(R.id.tvTimeEnd, 16);
    sViewsWithIds.put(R.id.tvTimeEndValue, 17);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentInfoAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentInfoAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (View) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[17]);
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
    if (BR.vm == variableId) {
      setVm((InfoAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable InfoAccountViewModel Vm) {
    // No expression in this layout reads vm, so it is only stored.
    this.mVm = Vm;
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

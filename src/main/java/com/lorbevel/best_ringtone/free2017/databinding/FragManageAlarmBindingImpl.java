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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lorbevel.best_ringtone.free2017.R;

public class FragManageAlarmBindingImpl extends FragManageAlarmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bannerContainer, 1);
    sViewsWithIds.put(R.id.bannerContainer2, 2);
    sViewsWithIds.put(R.id.btnAddAlarm, 3);
    sViewsWithIds.put(R.id.btnTabAlarm, 4);
    sViewsWithIds.put(R.id.btnTabWorldCup, 5);
    sViewsWithIds.put(R.id.btnTurnOnNotifications, 6);
    sViewsWithIds.put(R.id.btnViewAll, 7);
    sViewsWithIds.put(R.id.btnViewAllMatches, 8);
    sViewsWithIds.put(R.id.containerWarningNotify, 9);
    sViewsWithIds.put(R.id.ivBanner2, 10);
    sViewsWithIds.put(R.id.rootContainer, 11);
    sViewsWithIds.put(R.id.tabLayout, 12);
    sViewsWithIds.put(R.id.tvMatchTeams2, 13);
    sViewsWithIds.put(R.id.viewPager, 14);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragManageAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragManageAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (View) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (TabLayout) bindings[12]
        , (AppCompatTextView) bindings[13]
        , (ViewPager2) bindings[14]);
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

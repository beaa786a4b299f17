package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorbevel.best_ringtone.free2017.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.btnVipSaleOff, 2);
    sViewsWithIds.put(R.id.collapsingToolbar, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.guidelineIap, 5);
    sViewsWithIds.put(R.id.homeItemRequest, 6);
    sViewsWithIds.put(R.id.imgGhost, 7);
    sViewsWithIds.put(R.id.imgGhost2, 8);
    sViewsWithIds.put(R.id.imgVip, 9);
    sViewsWithIds.put(R.id.layoutIAP, 10);
    sViewsWithIds.put(R.id.layoutRequest, 11);
    sViewsWithIds.put(R.id.layoutTop, 12);
    sViewsWithIds.put(R.id.rootLayout, 13);
    sViewsWithIds.put(R.id.rvCollectionTrending, 14);
    sViewsWithIds.put(R.id.tabLayout, 15);
    sViewsWithIds.put(R.id.tvCollection, 16);
    sViewsWithIds.put(R.id.tvGreeting, 17);
    sViewsWithIds.put(R.id.tvSaleOffCountdown, 18);
    sViewsWithIds.put(R.id.tvSaleRate, 19);
    sViewsWithIds.put(R.id.tvSeeAll, 20);
    sViewsWithIds.put(R.id.viewpager, 21);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (CollapsingToolbarLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (Guideline) bindings[5]
        , (bindings[6] != null) ? LayoutHomeItemRequestBinding.bind((View) bindings[6]) : null
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (CoordinatorLayout) bindings[13]
        , (RecyclerView) bindings[14]
        , (TabLayout) bindings[15]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[20]
        , (ViewPager2) bindings[21]);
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

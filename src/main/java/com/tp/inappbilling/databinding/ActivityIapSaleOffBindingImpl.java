/*
 * Turns an inflated sale-off tree into an ActivityIapSaleOffBinding. The public constructor calls
 * mapBindings, which collects the views into an array indexed by sViewsWithIds. The private
 * constructor then casts each slot to the type the base constructor expects. No variable is stored
 * and no field is observed, so the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.tp.inappbilling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;

public class ActivityIapSaleOffBindingImpl extends ActivityIapSaleOffBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers run from 1 to 18; slot 0 is kept for the layout's root view, which the private
    // constructor reads as bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBackground, 1);
    sViewsWithIds.put(R.id.containerContent, 2);
    sViewsWithIds.put(R.id.guidelineTwo, 3);
    sViewsWithIds.put(R.id.ivSaleOff, 4);
    sViewsWithIds.put(R.id.tvSaleOne, 5);
    sViewsWithIds.put(R.id.tvSaleTwo, 6);
    sViewsWithIds.put(R.id.tv1, 7);
    sViewsWithIds.put(R.id.tvFlashSale, 8);
    sViewsWithIds.put(R.id.tvMinutes, 9);
    sViewsWithIds.put(R.id.tvSeconds, 10);
    sViewsWithIds.put(R.id.tvPriceOld, 11);
    sViewsWithIds.put(R.id.tvPriceNew, 12);
    sViewsWithIds.put(R.id.tvValueSale, 13);
    sViewsWithIds.put(R.id.btnGoVip, 14);
    sViewsWithIds.put(R.id.animGoVip, 15);
    sViewsWithIds.put(R.id.tvAutoRenew, 16);
    sViewsWithIds.put(R.id.tvTermOfUse, 17);
    sViewsWithIds.put(R.id.ivClose, 18);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityIapSaleOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The array size is 19: the root plus the 18 ids in sViewsWithIds. sIncludes is null because
      // no included layouts are mapped.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityIapSaleOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. For example,
    // animGoVip comes first but reads slot 15, and ivBackground comes fifth but reads slot 1.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        , (com.tp.inappbilling.utils.BlackFridayGradientTextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[7]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[16]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[8]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[9]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[12]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.tp.inappbilling.utils.BlackFridayGradientTextView2) bindings[6]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[10]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[17]
        , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[13]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag on the root view; setRootTag then attaches this binding to root so it
    // can be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding marked dirty and schedules a first pass, so hasPendingBindings reports
    // true until executeBindings runs.
    invalidateAll();
  }

  /**
   * The field starts with all bits set. The constructor's call here replaces that with 0x1, and
   * executeBindings later sets it to 0. Each access in these methods happens under the instance
   * lock, so a call from another thread cannot interleave with the rebind pass clearing the flag.
   */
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass; no expression or view property is set.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

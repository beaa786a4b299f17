/*
 * Creates the concrete binding for the sale-off screen. It walks the inflated tree once, puts each
 * view that has an id into an array slot, and passes those slots to the parent constructor in the
 * order the parent declares. sViewsWithIds drives the lookup and the private constructor does the
 * casting. mDirtyFlags holds the only state: invalidateAll, hasPendingBindings and executeBindings
 * set, test and clear it while holding the object's lock.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tp.inappbilling.R;

/**
 * Binding for layout R.layout.activity_iap_sale_off_ab with no binding variables. Its only work is view lookup and
 * dirty-flag upkeep.
 */
public class ActivityIapSaleOffAbBindingImpl extends ActivityIapSaleOffAbBinding  {

    /**
     * Null because no included layout needs a binding of its own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 23 each hold one id, and slot 0 stays free for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.containerContent, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.guidelineTwo, 4);
        sViewsWithIds.put(R.id.tvSaleOne, 5);
        sViewsWithIds.put(R.id.tvSale, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.tvFlashSale, 8);
        sViewsWithIds.put(R.id.layoutTvMinutes, 9);
        sViewsWithIds.put(R.id.tvMinutes, 10);
        sViewsWithIds.put(R.id.tv2, 11);
        sViewsWithIds.put(R.id.layoutTvSeconds, 12);
        sViewsWithIds.put(R.id.tvSeconds, 13);
        sViewsWithIds.put(R.id.tvPriceNew, 14);
        sViewsWithIds.put(R.id.layoutSaleInfo, 15);
        sViewsWithIds.put(R.id.tvValueSale, 16);
        sViewsWithIds.put(R.id.tvValueSale2, 17);
        sViewsWithIds.put(R.id.layoutGoVip, 18);
        sViewsWithIds.put(R.id.btnGoVip, 19);
        sViewsWithIds.put(R.id.animGoVip, 20);
        sViewsWithIds.put(R.id.tvAutoRenew, 21);
        sViewsWithIds.put(R.id.tvTermOfUse, 22);
        sViewsWithIds.put(R.id.ivClose, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIapSaleOffAbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots hold the root at 0 plus the 23 ids; R.id.ivClose at 23 is the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityIapSaleOffAbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor's parameter list, so slot 20 (R.id.animGoVip)
        // comes first. The 0 tells the parent that no observable fields exist.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView2) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView2) bindings[6]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView2) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can record this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and asks for a rebind pass that ends in executeBindings.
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
            // True from construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No field is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are accepted without effect and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass writes nothing to views; clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the views of one layout onto typed references. A static table gives each view id a slot
 * number. mapBindings walks the root view and fills a 36-slot array, and the private constructor
 * casts each slot to its widget type and hands it to the LayoutMainIapAbBinding constructor. The
 * dirty-flag methods only record whether a rebind is pending. executeBindings updates no views and
 * just clears that record.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tp.inappbilling.R;

public class LayoutMainIapAbBindingImpl extends LayoutMainIapAbBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are R.id values and values are indexes into the bindings array. Slot 0 is absent
     * because it holds the root view. The highest slot is 35.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 1);
        sViewsWithIds.put(R.id.iconCrowIap, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.textProPlan, 4);
        sViewsWithIds.put(R.id.layoutFeature, 5);
        sViewsWithIds.put(R.id.iconUpdate, 6);
        sViewsWithIds.put(R.id.iconUnlock, 7);
        sViewsWithIds.put(R.id.iconRemove, 8);
        sViewsWithIds.put(R.id.featureStar, 9);
        sViewsWithIds.put(R.id.tvTitleMore, 10);
        sViewsWithIds.put(R.id.viewContainerChoosePackVip, 11);
        sViewsWithIds.put(R.id.layoutPack, 12);
        sViewsWithIds.put(R.id.subYearTrial, 13);
        sViewsWithIds.put(R.id.tvTitleYearTrial, 14);
        sViewsWithIds.put(R.id.tvDesYearTrial, 15);
        sViewsWithIds.put(R.id.tvSaveTrial, 16);
        sViewsWithIds.put(R.id.tvPriceYearTrial, 17);
        sViewsWithIds.put(R.id.txtSubPriceYearTrial, 18);
        sViewsWithIds.put(R.id.subYear, 19);
        sViewsWithIds.put(R.id.textSubTypeYear, 20);
        sViewsWithIds.put(R.id.txtPriceYear, 21);
        sViewsWithIds.put(R.id.txtSubPriceYear, 22);
        sViewsWithIds.put(R.id.subYearSale, 23);
        sViewsWithIds.put(R.id.textSubTypeYearSale, 24);
        sViewsWithIds.put(R.id.tvSaveYearSale, 25);
        sViewsWithIds.put(R.id.txtPriceYearSale, 26);
        sViewsWithIds.put(R.id.txtSubPriceYearSale, 27);
        sViewsWithIds.put(R.id.subMonth, 28);
        sViewsWithIds.put(R.id.txtSubTypeMonth, 29);
        sViewsWithIds.put(R.id.txtPriceMonth, 30);
        sViewsWithIds.put(R.id.txtSubPriceMonth, 31);
        sViewsWithIds.put(R.id.subWeek, 32);
        sViewsWithIds.put(R.id.txtSubTypeWeek, 33);
        sViewsWithIds.put(R.id.txtPriceWeek, 34);
        sViewsWithIds.put(R.id.txtSubPriceWeek, 35);
    }

    public LayoutMainIapAbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the highest slot in sViewsWithIds (35) plus one for the root at slot 0. A new view
        // id needs a table entry, a larger count here and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private LayoutMainIapAbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the parent constructor's parameter order, and each slot's cast must
        // match the widget the layout declares there, or construction fails with a
        // ClassCastException. For example, R.id.subYearTrial maps to slot 13, so bindings[13] is
        // cast to ConstraintLayout. The last argument, bindings[11], is
        // R.id.viewContainerChoosePackVip.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[4]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[20]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[24]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[3]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[15]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView) bindings[17]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[16]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[25]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[10]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[14]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView) bindings[30]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView) bindings[34]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView) bindings[21]
            , (com.tp.inappbilling.utils.BlackFridayGradientTextView) bindings[26]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[31]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[35]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[22]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[27]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[18]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[29]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // setRootTag then stores this binding on the root view, so later lookups from that view
        // find this instance.
        this.containerMainIap.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after the super constructor returns, so this all-ones value is set
     * first. The constructor's invalidateAll then replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

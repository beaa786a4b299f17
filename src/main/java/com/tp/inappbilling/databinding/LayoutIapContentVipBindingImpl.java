/*
 * Concrete binding for layout_iap_content_vip that collects the inflated views into an id-indexed
 * array and casts each slot into the typed fields of LayoutIapContentVipBinding. sViewsWithIds
 * assigns each view id a slot, mapBindings fills a 34-slot array from the root, and the private
 * constructor passes the slots to the superclass in its parameter order. The class has no
 * variables or expressions, so setVariable stores nothing and returns true, onFieldChange reports
 * no change, and executeBindings only clears mDirtyFlags. invalidateAll, hasPendingBindings and
 * executeBindings all read or write that flag under the instance lock.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tp.inappbilling.R;

public class LayoutIapContentVipBindingImpl extends LayoutIapContentVipBinding {

    /**
     * There are no included layouts, so mapBindings receives null and maps plain views only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its array slot, using slots 1 to 33; slot 0 is left for the root, so
        // the array needs 34 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 1);
        sViewsWithIds.put(R.id.titleContentVip, 2);
        sViewsWithIds.put(R.id.layoutDescription, 3);
        sViewsWithIds.put(R.id.desContentVip, 4);
        sViewsWithIds.put(R.id.layoutFeatureAb, 5);
        sViewsWithIds.put(R.id.image1, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.image2, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.tv4, 11);
        sViewsWithIds.put(R.id.image3, 12);
        sViewsWithIds.put(R.id.tv5, 13);
        sViewsWithIds.put(R.id.tv6, 14);
        sViewsWithIds.put(R.id.layoutPack, 15);
        sViewsWithIds.put(R.id.subWeek, 16);
        sViewsWithIds.put(R.id.txtSubTypeWeek, 17);
        sViewsWithIds.put(R.id.txtPriceWeek, 18);
        sViewsWithIds.put(R.id.subYearTrial, 19);
        sViewsWithIds.put(R.id.tvSubDayYearTrial, 20);
        sViewsWithIds.put(R.id.tvPriceYearTrial, 21);
        sViewsWithIds.put(R.id.textFree, 22);
        sViewsWithIds.put(R.id.subMonth, 23);
        sViewsWithIds.put(R.id.txtSubTypeMonth, 24);
        sViewsWithIds.put(R.id.txtPriceMonth, 25);
        sViewsWithIds.put(R.id.tvHotPrice, 26);
        sViewsWithIds.put(R.id.subYear, 27);
        sViewsWithIds.put(R.id.textSubTypeYear, 28);
        sViewsWithIds.put(R.id.txtPriceYear, 29);
        sViewsWithIds.put(R.id.subYearSale, 30);
        sViewsWithIds.put(R.id.textSubTypeYearSale, 31);
        sViewsWithIds.put(R.id.txtPriceYearSale, 32);
        sViewsWithIds.put(R.id.textSaveYearSale, 33);
    }

    public LayoutIapContentVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view whose id appears in
        // sViewsWithIds into its slot; 34 is one more than the highest slot, 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Computing the array in the this(...) call lets mapBindings run before super, which needs the
     * resolved views as arguments.
     */
    private LayoutIapContentVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are watched. Each cast reads the slot fixed by sViewsWithIds; for
        // example, desContentVip reads slot 4, which is R.id.desContentVip.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[22]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[33]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[28]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[31]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[2]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[7]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[8]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[10]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[11]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[13]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[14]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[26]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[21]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[20]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[25]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[18]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[29]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[32]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[24]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[17]
            );
        // setRootTag then records this binding on root, so DataBindingUtil can find the instance
        // from the view later.
        this.containerContentVip.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used, since there is nothing else to mark.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduling work does not run while holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending; the field's initial value is all ones,
            // so this is true before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing the value, because the class has no
        // variable fields to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a localFieldCount of 0, no observable is registered, so no change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false; no view is written because
            // there are no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

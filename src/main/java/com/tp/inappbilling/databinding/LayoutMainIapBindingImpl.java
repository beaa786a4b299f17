/*
 * Builds the concrete binding for R.layout.layout_main_iap. mapBindings fills a 43-slot array from
 * the root view using the slot table, and the private constructor casts each slot and passes it,
 * in parameter order, to the LayoutMainIapBinding constructor, which stores them in its final
 * fields. The remaining methods keep a single dirty flag so the binding can report a pending
 * rebind. executeBindings updates no views and just clears the flag.
 */
package com.tp.inappbilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tp.inappbilling.R;

public class LayoutMainIapBindingImpl extends LayoutMainIapBinding {

    /**
     * Null means mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its slot in the bindings array. Slot 0 is absent because mapBindings
     * places the root view there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 42, and slot 0 is the root. The numbering differs from
        // LayoutMainIapAbBindingImpl (R.id.viewContainerChoosePackVip is 10 here and 11 there), so
        // slots cannot be copied between the two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 1);
        sViewsWithIds.put(R.id.iconCrowIap, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.textProPlan, 4);
        sViewsWithIds.put(R.id.layoutFeature, 5);
        sViewsWithIds.put(R.id.iconUpdate, 6);
        sViewsWithIds.put(R.id.iconUnlock, 7);
        sViewsWithIds.put(R.id.iconRemove, 8);
        sViewsWithIds.put(R.id.iconRequest, 9);
        sViewsWithIds.put(R.id.viewContainerChoosePackVip, 10);
        sViewsWithIds.put(R.id.tvTitleChoose, 11);
        sViewsWithIds.put(R.id.layoutPack, 12);
        sViewsWithIds.put(R.id.subWeek, 13);
        sViewsWithIds.put(R.id.txtSubTypeWeek, 14);
        sViewsWithIds.put(R.id.txtSubPriceWeek, 15);
        sViewsWithIds.put(R.id.txtPriceWeek, 16);
        sViewsWithIds.put(R.id.subMonth, 17);
        sViewsWithIds.put(R.id.txtSubTypeMonth, 18);
        sViewsWithIds.put(R.id.txtSubPriceMonth, 19);
        sViewsWithIds.put(R.id.txtPriceMonth, 20);
        sViewsWithIds.put(R.id.viewTopSubMonth, 21);
        sViewsWithIds.put(R.id.tvExtraSessionMonth, 22);
        sViewsWithIds.put(R.id.subYearTrial, 23);
        sViewsWithIds.put(R.id.tvSubDayYearTrial, 24);
        sViewsWithIds.put(R.id.tvSubTypeYearTrial, 25);
        sViewsWithIds.put(R.id.subYear, 26);
        sViewsWithIds.put(R.id.textSubTypeYear, 27);
        sViewsWithIds.put(R.id.txtSubPriceYear, 28);
        sViewsWithIds.put(R.id.txtPriceYear, 29);
        sViewsWithIds.put(R.id.subYearSale, 30);
        sViewsWithIds.put(R.id.textSubTypeYearSale, 31);
        sViewsWithIds.put(R.id.txtSubPriceYearSale, 32);
        sViewsWithIds.put(R.id.txtPriceYearSale, 33);
        sViewsWithIds.put(R.id.viewTopSubYear, 34);
        sViewsWithIds.put(R.id.viewTopSubYearSale, 35);
        sViewsWithIds.put(R.id.textSaveYearSale, 36);
        sViewsWithIds.put(R.id.tvFreeDayPack, 37);
        sViewsWithIds.put(R.id.viewTopSubYearTrial, 38);
        sViewsWithIds.put(R.id.tvExtraSession, 39);
        sViewsWithIds.put(R.id.tvPriceYearTrial, 40);
        sViewsWithIds.put(R.id.tvCancelAnytime, 41);
        sViewsWithIds.put(R.id.gvYearTrial, 42);
    }

    public LayoutMainIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots: the root at 0 plus the 42 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private LayoutMainIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget the layout declares for that slot, and the argument
        // order must follow LayoutMainIapBinding's constructor. For example, R.id.gvYearTrial is
        // slot 42, so bindings[42] is cast to Group and passed second as gvYearTrial.
        // R.id.viewContainerChoosePackVip is slot 10 and is passed as viewContainerChoosePackVip
        // near the end.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[4]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[36]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[27]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[31]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[3]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[41]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[39]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[22]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[37]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[40]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[24]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[20]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[16]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[29]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[33]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[19]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[15]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[28]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[32]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[18]
            , (com.tp.inappbilling.ui.custome.CustomTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            );
        // containerMainIap is bindings[0], the root. Its tag is cleared before setRootTag stores
        // this binding on the root, so lookups from the root view return this instance.
        this.containerMainIap.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        // Scheduled outside the synchronized block, so the lock is not held during the call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the super constructor returns and before the constructor body.
     * invalidateAll there then replaces the all-ones value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the three-step dialog that finds its 48 views in one pass and hands them to
 * the abstract parent. A static table maps each view id to a slot in the array that mapBindings
 * fills, and the private constructor casts each slot to its parent field. The dirty-flag methods
 * record a pending rebind, which executeBindings clears without writing any view values, since
 * setVariable stores nothing.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogRequestRingtoneFlowBindingImpl extends DialogRequestRingtoneFlowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 47 and slot 0 is the root, so mapBindings below is sized 48. Adding
        // a view means a new slot here, a larger count and a matching argument in the constructor
        // call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362296, 1); // containerContent
        sViewsWithIds.put(2131363000, 2); // layoutIndicators
        sViewsWithIds.put(2131362657, 3); // indicatorStep1
        sViewsWithIds.put(2131362658, 4); // indicatorStep2
        sViewsWithIds.put(2131362659, 5); // indicatorStep3
        sViewsWithIds.put(2131362098, 6); // btnClose
        sViewsWithIds.put(2131364124, 7); // viewFlipper
        sViewsWithIds.put(2131363979, 8); // tvStep1Title
        sViewsWithIds.put(2131362418, 9); // edtSongName
        sViewsWithIds.put(2131363975, 10); // tvSongNameLabel
        sViewsWithIds.put(2131362417, 11); // edtSinger
        sViewsWithIds.put(2131363966, 12); // tvSingerLabel
        sViewsWithIds.put(2131362105, 13); // btnConfirmRequest
        sViewsWithIds.put(2131363813, 14); // tvConfirmRequest
        sViewsWithIds.put(2131363981, 15); // tvStep2Title
        sViewsWithIds.put(2131363047, 16); // layoutSongInfo
        sViewsWithIds.put(2131362918, 17); // ivMusicIcon
        sViewsWithIds.put(2131363816, 18); // tvConfirmSongLabel
        sViewsWithIds.put(2131363817, 19); // tvConfirmSongName
        sViewsWithIds.put(2131363044, 20); // layoutSingerInfo
        sViewsWithIds.put(2131362935, 21); // ivSingerIcon
        sViewsWithIds.put(2131363814, 22); // tvConfirmSingerLabel
        sViewsWithIds.put(2131363815, 23); // tvConfirmSingerName
        sViewsWithIds.put(2131363029, 24); // layoutPremiumBuy
        sViewsWithIds.put(2131362922, 25); // ivPremiumBadge
        sViewsWithIds.put(2131363925, 26); // tvPremiumTitle
        sViewsWithIds.put(2131363924, 27); // tvPremiumDesc
        sViewsWithIds.put(2131362959, 28); // layoutBenefits
        sViewsWithIds.put(2131363033, 29); // layoutPricingOffer
        sViewsWithIds.put(2131361995, 30); // bgPricingOffer
        sViewsWithIds.put(2131363912, 31); // tvOfferFirstMonthPrice
        sViewsWithIds.put(2131363911, 32); // tvOfferFirstMonthDesc
        sViewsWithIds.put(2131363908, 33); // tvOfferBasePriceDesc
        sViewsWithIds.put(2131363910, 34); // tvOfferBasePriceRightValue
        sViewsWithIds.put(2131363909, 35); // tvOfferBasePriceRightPeriod
        sViewsWithIds.put(2131363907, 36); // tvOfferBadge
        sViewsWithIds.put(2131363032, 37); // layoutPricingBase
        sViewsWithIds.put(2131363798, 38); // tvBaseOnlyPrice
        sViewsWithIds.put(2131363797, 39); // tvBaseOnlyDesc
        sViewsWithIds.put(2131363796, 40); // tvBaseOnlyBadge
        sViewsWithIds.put(2131362136, 41); // btnPayNow
        sViewsWithIds.put(2131363932, 42); // tvPricePay
        sViewsWithIds.put(2131363983, 43); // tvStep3Title
        sViewsWithIds.put(2131363982, 44); // tvStep3Desc
        sViewsWithIds.put(2131362411, 45); // edtEmail
        sViewsWithIds.put(2131363844, 46); // tvEmailLabel
        sViewsWithIds.put(2131362120, 47); // btnFinish
    }

    /**
     * The public constructor does the lookup and delegates, so the array is built before any field
     * is assigned.
     */
    public DialogRequestRingtoneFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument takes the slot the table gave that view, in the parent's parameter order. For
     * example, the first parameter, bgPricingOffer, is registered at 30, so bindings[30] comes
     * first; rootLayout, the twenty-third, takes bindings[0], the root. A slot holding a view of
     * another type fails its cast with ClassCastException during construction.
     */
    private DialogRequestRingtoneFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[45]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.ViewFlipper) bindings[7]
            );
        // rootLayout is the parent's field filled from bindings[0], so it is already set here; its
        // tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Before this first call the flag holds the all-ones value set by the field
                // initializer, which runs after the parent constructor returns. Either value is
                // nonzero, and the single bit is all this binding tracks.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it, so the flag stays set
        // until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use for their
        // writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value, so setting a variable changes nothing the
        // binding shows.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, matching the zero local field count passed to the parent, so
        // no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole work of a bind pass here; the 48 views are left as the
        // layout inflated them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

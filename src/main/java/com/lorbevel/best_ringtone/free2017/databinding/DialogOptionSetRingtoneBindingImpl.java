/*
 * Builds the set-ringtone options binding from eleven slots: a ConstraintLayout root at 0 and ten
 * id-mapped views at 1 to 10. The public constructor collects the slots through mapBindings. The
 * private constructor casts slots 1 to 10 into the parent's fields in the parent's parameter order
 * and keeps the root privately. The dirty-flag methods let the runtime schedule a rebind, which
 * only clears the flag.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public class DialogOptionSetRingtoneBindingImpl extends DialogOptionSetRingtoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes the private constructor reads, so changing one needs
        // the matching index change below.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.tv_download_success, 2);
        sViewsWithIds.put(R.id.line_1, 3);
        sViewsWithIds.put(R.id.set_ring_as, 4);
        sViewsWithIds.put(R.id.btn_set_alarm_v2, 5);
        sViewsWithIds.put(R.id.btn_set_ring_v2, 6);
        sViewsWithIds.put(R.id.btn_set_ring, 7);
        sViewsWithIds.put(R.id.btn_set_notification, 8);
        sViewsWithIds.put(R.id.btn_set_alarm, 9);
        sViewsWithIds.put(R.id.btn_set_contact, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogOptionSetRingtoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root plus ten mapped views and must stay above the largest slot
        // value, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogOptionSetRingtoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnSetAlarm is the second argument and comes from slot 9
        // (R.id.btn_set_alarm), while btnSetAlarmV2 comes from slot 5. Swapping two LinearLayout
        // slots would still cast, so the mistake would show only as the wrong row responding.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root view after mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so a first binding pass is scheduled.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so any id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false until
            // invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

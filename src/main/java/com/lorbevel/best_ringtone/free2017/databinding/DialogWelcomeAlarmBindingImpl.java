/*
 * Connects the views of the dialog_welcome_alarm layout to the fields declared by
 * DialogWelcomeAlarmBinding. mapBindings fills an eight-slot array from the inflated tree. Slot 0
 * is the root ConstraintLayout, and slots 1 to 7 come from the ids registered in the static block.
 * The private constructor casts each slot to its view type and hands it to the parent. The
 * mDirtyFlags value, guarded by synchronized blocks, only records whether a rebind is pending,
 * because onFieldChange and setVariable bind no data.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public class DialogWelcomeAlarmBindingImpl extends DialogWelcomeAlarmBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Begins non-zero so a pass counts as pending until executeBindings first runs.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each id maps to the slot index used below; for example tvTitle is stored at 4 and
		// btnGotIt at 7.
		sViewsWithIds.put(R.id.btnClose, 1);
		sViewsWithIds.put(R.id.cardImageContainer, 2);
		sViewsWithIds.put(R.id.imgIllustration, 3);
		sViewsWithIds.put(R.id.tvTitle, 4);
		sViewsWithIds.put(R.id.tvDescription, 5);
		sViewsWithIds.put(R.id.tvDescription2, 6);
		sViewsWithIds.put(R.id.btnGotIt, 7);
	}

	public DialogWelcomeAlarmBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
		// The count 8 covers the root at slot 0 plus the seven ids registered above.
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
	}

	/**
	 * Execute the bindings.
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	/**
	 * Checks if there are any pending bindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	/**
	 * Invalidate all.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	/**
	 * On field change.
	 *
	 * @param localFieldId the local field id
	 * @param object       the object
	 * @param fieldId      the field id
	 * @return whether the change was handled
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, because the parent receives 0 for its local field
		// count.
		return false;
	}

	/**
	 * Sets the variable.
	 *
	 * @param variableId the variable id
	 * @param object the object
	 * @return true, if successful
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object object) {
		boolean variableSet = true;
		return variableSet;
	}

	private DialogWelcomeAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
		// The order matches the parent constructor's parameters, so rootView takes bindings[0] and
		// tvTitle takes bindings[4].
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[1]
			, (AppCompatButton) bindings[7]
			, (CardView) bindings[2]
			, (AppCompatImageView) bindings[3]
			, (ConstraintLayout) bindings[0]
			, (AppCompatTextView) bindings[5]
			, (AppCompatTextView) bindings[6]
			, (AppCompatTextView) bindings[4]
			);
		// Clears the root view's tag before setRootTag links this binding to root.
		this.rootView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}

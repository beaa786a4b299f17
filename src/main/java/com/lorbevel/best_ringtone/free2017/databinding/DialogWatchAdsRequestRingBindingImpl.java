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

import com.lorbevel.best_ringtone.free2017.R;

public class DialogWatchAdsRequestRingBindingImpl extends DialogWatchAdsRequestRingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * A value of -1 sets every bit, so hasPendingBindings reports true until the first
	 * executeBindings runs.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mboundView0;

	static {
		sIncludes = null;
		// Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
		// 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.btnNo, 1);
		sViewsWithIds.put(R.id.first_message, 2);
		sViewsWithIds.put(R.id.second_message, 3);
		sViewsWithIds.put(R.id.btnYes, 4);
	}

	public DialogWatchAdsRequestRingBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
		// The 5 is the slot count: the root plus the four mapped ids. It must grow whenever an id
		// is added.
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
	}

	/**
	 * Execute the bindings.
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No expressions are bound, so running the bindings only clears the dirty state.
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
			// The flag is set before requestRebind, so hasPendingBindings already reports true
			// once the rebind is scheduled.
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

	private DialogWatchAdsRequestRingBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
		// There are zero observable fields. The slot indexes must match sViewsWithIds; for
		// example, btnYes comes from slot 4.
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[1]
			, (AppCompatTextView) bindings[4]
			, (AppCompatTextView) bindings[2]
			, (AppCompatTextView) bindings[3]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// The root's layout tag is cleared once mapping has used it.
		this.mboundView0.setTag(null);
		// Stores this binding on the root, so DataBindingUtil.getBinding on that view can find
		// this instance.
		setRootTag(root);
		// Runs last, after every field is assigned, so the first rebind sees a complete binding.
		invalidateAll();
	}

}

/*
 * Wires the views of the dialog_welcom_user layout into the fields of DialogWelcomUserBinding. The
 * public constructor has ViewDataBinding.mapBindings walk the inflated tree once, placing each
 * view listed in sViewsWithIds at a fixed index of an eight-slot array. The private constructor
 * then casts those slots into the parent's fields. A single dirty flag tracks whether a binding
 * pass is pending, and a pass here only clears that flag because no variables or observed fields
 * are handled.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

public class DialogWelcomUserBindingImpl extends DialogWelcomUserBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts at -1 so hasPendingBindings reports true before any pass; invalidateAll sets it to 1
	 * and executeBindings resets it to 0.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The numbers are the array indexes the private constructor reads back; index 0 holds the
		// root ConstraintLayout, so seven ids need a slot count of 8.
		sViewsWithIds.put(R.id.guideline_between, 1);
		sViewsWithIds.put(R.id.image, 2);
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.subtitle, 4);
		sViewsWithIds.put(R.id.btn_continue, 5);
		sViewsWithIds.put(R.id.btn_next, 6);
		sViewsWithIds.put(R.id.layout_ads, 7);
	}

	public DialogWelcomUserBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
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
		// Accepts every variableId and stores nothing.
		boolean variableSet = true;
		return variableSet;
	}

	private DialogWelcomUserBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
		// Arguments follow the parent constructor's order, not slot order: btnContinue comes from
		// slot 5 and title from slot 3, so renumbering an id above means changing the matching
		// index here.
		super(bindingComponent, root, 0
			, (AppCompatButton) bindings[5]
			, (AppCompatButton) bindings[6]
			, (Guideline) bindings[1]
			, (AppCompatImageView) bindings[2]
			, (FrameLayout) bindings[7]
			, (ConstraintLayout) bindings[0]
			, (AppCompatTextView) bindings[4]
			, (AppCompatTextView) bindings[3]
			);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs after every field is assigned, so the first rebind it requests sees a complete
		// binding.
		invalidateAll();
	}

}

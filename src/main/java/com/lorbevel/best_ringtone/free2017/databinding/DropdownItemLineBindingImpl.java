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

public class DropdownItemLineBindingImpl extends DropdownItemLineBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * -1 sets every bit, marking the binding pending until the first executeBindings.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mboundView0;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Id-to-slot map. Slot 0 is the root, so the three ids take slots 1 to 3.
		sViewsWithIds.put(R.id.text_display, 1);
		sViewsWithIds.put(R.id.txt_title_type, 2);
		sViewsWithIds.put(R.id.ivDelete, 3);
	}

	public DropdownItemLineBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
		// Four slots: the root plus three mapped ids. Adding an id to the map requires raising
		// this count.
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
	}

	/**
	 * Execute the bindings.
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Nothing is bound from expressions, so this only clears the dirty state.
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
			// The flag is set before the rebind request so the pending state is visible right
			// away.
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

	private DropdownItemLineBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
		// Zero observable fields. The slots must follow the id map; for example, ivDelete is slot
		// 3.
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[3]
			, (AppCompatTextView) bindings[1]
			, (AppCompatTextView) bindings[2]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the root's layout tag once mapping is done with it.
		this.mboundView0.setTag(null);
		// Tags the root with this binding so DataBindingUtil.getBinding can return it.
		setRootTag(root);
		// Called after every field is assigned.
		invalidateAll();
	}

}

package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

/**
 * View holder for the dropdown_item_line layout. Its three view fields are final and assigned only
 * in the constructor.
 */
public abstract class DropdownItemLineBinding extends ViewDataBinding {

	/** The iv delete. */
	@NonNull
	public final AppCompatImageView ivDelete;

	/** The text display. */
	@NonNull
	public final AppCompatTextView textDisplay;

	/** The txt title type. */
	@NonNull
	public final AppCompatTextView txtTitleType;

	/**
	 * Instantiates a new dropdown item line binding.
	 *
	 * @param _bindingComponent the binding component
	 * @param _root             the root
	 * @param _localFieldCount  the local field count
	 * @param ivDelete          the iv delete
	 * @param textDisplay       the text display
	 * @param txtTitleType      the txt title type
	 */
	protected DropdownItemLineBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivDelete, AppCompatTextView textDisplay, AppCompatTextView txtTitleType) {
		// The superclass must be initialized before the fields are set.
		super(_bindingComponent, _root, _localFieldCount);
		this.ivDelete = ivDelete;
		this.textDisplay = textDisplay;
		this.txtTitleType = txtTitleType;
	}

	/**
	 * Bind dropdown item line binding.
	 *
	 * @param view the view
	 * @return the dropdown item line binding
	 */
	public static DropdownItemLineBinding bind(@NonNull View view) {
		// Delegates with the default component, which may be null.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate dropdown item line binding.
	 *
	 * @param inflater the inflater
	 * @param root     the root
	 * @param attachToRoot  the attach to root
	 * @return the dropdown item line binding
	 */
	@NonNull
	public static DropdownItemLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Passes the caller's parent and attaching choice along with the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Bind dropdown item line binding.
	 *
	 * @param view             the view
	 * @param _bindingComponent the binding component
	 * @return the dropdown item line binding
	 */
	@Deprecated
	public static DropdownItemLineBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
		// Works only for a view inflated from dropdown_item_line. The layout id picks the binding
		// class, so a view from any other layout fails the cast.
		return (DropdownItemLineBinding) bind(_bindingComponent, view, R.layout.dropdown_item_line);
	}

	/**
	 * Inflate dropdown item line binding.
	 *
	 * @param inflater            the inflater
	 * @param root                the root
	 * @param attachToRoot         the attach to root
	 * @param _bindingComponent the binding component
	 * @return the dropdown item line binding
	 */
	@Deprecated
	@NonNull
	public static DropdownItemLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
		// A non-null root supplies layout params. attachToRoot true also adds the row to root, and
		// false leaves that to the caller.
		return (DropdownItemLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropdown_item_line, root, attachToRoot, _bindingComponent);
	}

	/**
	 * Inflate dropdown item line binding.
	 *
	 * @param inflater the inflater
	 * @return the dropdown item line binding
	 */
	@NonNull
	public static DropdownItemLineBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, using the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate dropdown item line binding.
	 *
	 * @param inflater            the inflater
	 * @param _bindingComponent the binding component
	 * @return the dropdown item line binding
	 */
	@Deprecated
	@NonNull
	public static DropdownItemLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
		// With no parent, the root's layout_ size attributes are not resolved at inflation time.
		return (DropdownItemLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropdown_item_line, null, false, _bindingComponent);
	}
}

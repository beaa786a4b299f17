package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

/**
 * View holder for the feedback_row layout, with an edit field and a check box. Both fields are
 * final and set once in the constructor.
 */
public abstract class FeedbackRowBinding extends ViewDataBinding {

	/** The edt feedback. */
	@NonNull
	public final AppCompatEditText edtFeedback;

	/** The selected feedback. */
	@NonNull
	public final CheckBox selectedFeedback;

	/**
	 * Instantiates a new feedback row binding.
	 *
	 * @param _bindingComponent the binding component
	 * @param _root             the root
	 * @param _localFieldCount  the local field count
	 * @param edtFeedback       the edt feedback
	 * @param selectedFeedback  the selected feedback
	 */
	protected FeedbackRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText edtFeedback, CheckBox selectedFeedback) {
		// The superclass must be set up before the two view fields are assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.edtFeedback = edtFeedback;
		this.selectedFeedback = selectedFeedback;
	}

	/**
	 * Bind feedback row binding.
	 *
	 * @param view the view
	 * @return the feedback row binding
	 */
	public static FeedbackRowBinding bind(@NonNull View view) {
		// Uses the default component, which can be null when none has been set.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate feedback row binding.
	 *
	 * @param inflater the inflater
	 * @param root     the root
	 * @param attachToRoot  the attach to root
	 * @return the feedback row binding
	 */
	@NonNull
	public static FeedbackRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Keeps the caller's parent and attaching choice and supplies the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Bind feedback row binding.
	 *
	 * @param view             the view
	 * @param _bindingComponent the binding component
	 * @return the feedback row binding
	 */
	@Deprecated
	public static FeedbackRowBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
		// The cast succeeds only for a view built from feedback_row, since the layout id decides
		// which binding class comes back.
		return (FeedbackRowBinding) bind(_bindingComponent, view, R.layout.feedback_row);
	}

	/**
	 * Inflate feedback row binding.
	 *
	 * @param inflater            the inflater
	 * @param root                the root
	 * @param attachToRoot         the attach to root
	 * @param _bindingComponent the binding component
	 * @return the feedback row binding
	 */
	@Deprecated
	@NonNull
	public static FeedbackRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
		// A non-null root gives the row its layout params. With attachToRoot true, the row is also
		// added to root.
		return (FeedbackRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_row, root, attachToRoot, _bindingComponent);
	}

	/**
	 * Inflate feedback row binding.
	 *
	 * @param inflater the inflater
	 * @return the feedback row binding
	 */
	@NonNull
	public static FeedbackRowBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate feedback row binding.
	 *
	 * @param inflater            the inflater
	 * @param _bindingComponent the binding component
	 * @return the feedback row binding
	 */
	@Deprecated
	@NonNull
	public static FeedbackRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
		// No parent and no attaching, so the row's layout_ size attributes are not resolved
		// against a container until the caller adds it.
		return (FeedbackRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_row, null, false, _bindingComponent);
	}
}

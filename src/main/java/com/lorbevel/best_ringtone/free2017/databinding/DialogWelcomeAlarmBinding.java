package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

/**
 * View holder for the dialog_welcome_alarm layout. Its eight view fields are final and fixed when
 * the binding is created, including the root ConstraintLayout exposed as rootView.
 */
public abstract class DialogWelcomeAlarmBinding extends ViewDataBinding {

	/** The btn close. */
	@NonNull
	public final AppCompatImageView btnClose;

	/** The btn got it. */
	@NonNull
	public final AppCompatButton btnGotIt;

	/** The card image container. */
	@NonNull
	public final CardView cardImageContainer;

	/** The img illustration. */
	@NonNull
	public final AppCompatImageView imgIllustration;

	/** The root view. */
	@NonNull
	public final ConstraintLayout rootView;

	/** The tv description. */
	@NonNull
	public final AppCompatTextView tvDescription;

	/** The tv description 2. */
	@NonNull
	public final AppCompatTextView tvDescription2;

	/** The tv title. */
	@NonNull
	public final AppCompatTextView tvTitle;

	/**
	 * Instantiates a new dialog welcome alarm binding.
	 *
	 * @param _bindingComponent the binding component
	 * @param _root             the root
	 * @param _localFieldCount  the local field count
	 * @param btnClose          the btn close
	 * @param btnGotIt          the btn got it
	 * @param cardImageContainer the card image container
	 * @param imgIllustration   the img illustration
	 * @param rootView          the root view
	 * @param tvDescription     the tv description
	 * @param tvDescription2    the tv description 2
	 * @param tvTitle           the tv title
	 */
	protected DialogWelcomeAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnClose, AppCompatButton btnGotIt, CardView cardImageContainer, AppCompatImageView imgIllustration, ConstraintLayout rootView, AppCompatTextView tvDescription, AppCompatTextView tvDescription2, AppCompatTextView tvTitle) {
		// The superclass setup must run before any view field is assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.btnClose = btnClose;
		this.btnGotIt = btnGotIt;
		this.cardImageContainer = cardImageContainer;
		this.imgIllustration = imgIllustration;
		this.rootView = rootView;
		this.tvDescription = tvDescription;
		this.tvDescription2 = tvDescription2;
		this.tvTitle = tvTitle;
	}

	/**
	 * Bind dialog welcome alarm binding.
	 *
	 * @param view the view
	 * @return the dialog welcome alarm binding
	 */
	public static DialogWelcomeAlarmBinding bind(@NonNull View view) {
		// Uses the default component, which can be null when the app has set none.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate dialog welcome alarm binding.
	 *
	 * @param inflater the inflater
	 * @param root     the root
	 * @param attachToRoot  the attach to root
	 * @return the dialog welcome alarm binding
	 */
	@NonNull
	public static DialogWelcomeAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Keeps the caller's parent and attaching choice and supplies the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Bind dialog welcome alarm binding.
	 *
	 * @param view             the view
	 * @param _bindingComponent the binding component
	 * @return the dialog welcome alarm binding
	 */
	@Deprecated
	public static DialogWelcomeAlarmBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
		// The cast holds only for a view inflated from dialog_welcome_alarm. The layout id decides
		// which binding class is returned, so a view from another layout fails here.
		return (DialogWelcomeAlarmBinding) bind(_bindingComponent, view, R.layout.dialog_welcome_alarm);
	}

	/**
	 * Inflate dialog welcome alarm binding.
	 *
	 * @param inflater            the inflater
	 * @param root                the root
	 * @param attachToRoot         the attach to root
	 * @param _bindingComponent the binding component
	 * @return the dialog welcome alarm binding
	 */
	@Deprecated
	@NonNull
	public static DialogWelcomeAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
		// A non-null root provides layout params for the inflated view. With attachToRoot true,
		// the view is also added to root.
		return (DialogWelcomeAlarmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_welcome_alarm, root, attachToRoot, _bindingComponent);
	}

	/**
	 * Inflate dialog welcome alarm binding.
	 *
	 * @param inflater the inflater
	 * @return the dialog welcome alarm binding
	 */
	@NonNull
	public static DialogWelcomeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate dialog welcome alarm binding.
	 *
	 * @param inflater            the inflater
	 * @param _bindingComponent the binding component
	 * @return the dialog welcome alarm binding
	 */
	@Deprecated
	@NonNull
	public static DialogWelcomeAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
		// No parent and no attaching, so the root's layout_ size attributes are not resolved
		// against a container. The caller must add the returned root somewhere itself.
		return (DialogWelcomeAlarmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_welcome_alarm, null, false, _bindingComponent);
	}
}

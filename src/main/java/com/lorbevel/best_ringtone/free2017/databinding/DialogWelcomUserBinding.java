package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;

/**
 * View holder for the dialog_welcom_user layout, with eight final view fields fixed at
 * construction. The root layout is exposed as a field of its own alongside the child views.
 */
public abstract class DialogWelcomUserBinding extends ViewDataBinding {

	/** The btn continue. */
	@NonNull
	public final AppCompatButton btnContinue;

	/** The btn next. */
	@NonNull
	public final AppCompatButton btnNext;

	/** The guideline between. */
	@NonNull
	public final Guideline guidelineBetween;

	/** The image. */
	@NonNull
	public final AppCompatImageView image;

	/** The layout ads. */
	@NonNull
	public final FrameLayout layoutAds;

	/** The root layout. */
	@NonNull
	public final ConstraintLayout rootLayout;

	/** The subtitle. */
	@NonNull
	public final AppCompatTextView subtitle;

	/** The title. */
	@NonNull
	public final AppCompatTextView title;

	/**
	 * Instantiates a new dialog welcom user binding.
	 *
	 * @param _bindingComponent the binding component
	 * @param _root             the root
	 * @param _localFieldCount  the local field count
	 * @param btnContinue       the btn continue
	 * @param btnNext           the btn next
	 * @param guidelineBetween  the guideline between
	 * @param image             the image
	 * @param layoutAds         the layout ads
	 * @param rootLayout        the root layout
	 * @param subtitle          the subtitle
	 * @param title             the title
	 */
	protected DialogWelcomUserBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, AppCompatButton btnNext, Guideline guidelineBetween, AppCompatImageView image, FrameLayout layoutAds, ConstraintLayout rootLayout, AppCompatTextView subtitle, AppCompatTextView title) {
		// The superclass must be initialized first; only then are the view fields assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.btnContinue = btnContinue;
		this.btnNext = btnNext;
		this.guidelineBetween = guidelineBetween;
		this.image = image;
		this.layoutAds = layoutAds;
		this.rootLayout = rootLayout;
		this.subtitle = subtitle;
		this.title = title;
	}

	/**
	 * Bind dialog welcom user binding.
	 *
	 * @param view the view
	 * @return the dialog welcom user binding
	 */
	public static DialogWelcomUserBinding bind(@NonNull View view) {
		// Delegates with the default component. That component may be null if the app never set
		// one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate dialog welcom user binding.
	 *
	 * @param inflater the inflater
	 * @param root     the root
	 * @param attachToRoot  the attach to root
	 * @return the dialog welcom user binding
	 */
	@NonNull
	public static DialogWelcomUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component and keeps the caller's choice of parent and attaching.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Bind dialog welcom user binding.
	 *
	 * @param view             the view
	 * @param _bindingComponent the binding component
	 * @return the dialog welcom user binding
	 */
	@Deprecated
	public static DialogWelcomUserBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
		// Succeeds only for a view built from dialog_welcom_user. The layout id picks the binding
		// class, so a view from another layout fails the cast.
		return (DialogWelcomUserBinding) bind(_bindingComponent, view, R.layout.dialog_welcom_user);
	}

	/**
	 * Inflate dialog welcom user binding.
	 *
	 * @param inflater            the inflater
	 * @param root                the root
	 * @param attachToRoot         the attach to root
	 * @param _bindingComponent the binding component
	 * @return the dialog welcom user binding
	 */
	@Deprecated
	@NonNull
	public static DialogWelcomUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
		// A non-null root gives the inflated view its layout params. attachToRoot true also adds
		// the view to root, and false leaves adding it to the caller.
		return (DialogWelcomUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_welcom_user, root, attachToRoot, _bindingComponent);
	}

	/**
	 * Inflate dialog welcom user binding.
	 *
	 * @param inflater the inflater
	 * @return the dialog welcom user binding
	 */
	@NonNull
	public static DialogWelcomUserBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, using the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate dialog welcom user binding.
	 *
	 * @param inflater            the inflater
	 * @param _bindingComponent the binding component
	 * @return the dialog welcom user binding
	 */
	@Deprecated
	@NonNull
	public static DialogWelcomUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
		// With a null root and attaching off, the root's layout_ width and height attributes have
		// no parent to resolve against.
		return (DialogWelcomUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_welcom_user, null, false, _bindingComponent);
	}
}

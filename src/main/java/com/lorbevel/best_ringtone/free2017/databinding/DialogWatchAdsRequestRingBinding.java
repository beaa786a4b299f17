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
 * View holder for the dialog_watch_ads_request_ring layout. Each field is final and set once in
 * the constructor, so it always refers to the same view for the life of the binding.
 */
public abstract class DialogWatchAdsRequestRingBinding extends ViewDataBinding {

	/** The btn no. */
	@NonNull
	public final AppCompatImageView btnNo;

	/** The btn yes. */
	@NonNull
	public final AppCompatTextView btnYes;

	/** The first message. */
	@NonNull
	public final AppCompatTextView firstMessage;

	/** The second message. */
	@NonNull
	public final AppCompatTextView secondMessage;

	/**
	 * Instantiates a new dialog watch ads request ring binding.
	 *
	 * @param _bindingComponent the binding component
	 * @param _root             the root
	 * @param _localFieldCount  the local field count
	 * @param btnNo             the btn no
	 * @param btnYes            the btn yes
	 * @param firstMessage      the first message
	 * @param secondMessage     the second message
	 */
	protected DialogWatchAdsRequestRingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnNo, AppCompatTextView btnYes, AppCompatTextView firstMessage, AppCompatTextView secondMessage) {
		// The superclass has to be set up before the view fields are assigned. The local field
		// count tells it how many observable slots to track.
		super(_bindingComponent, _root, _localFieldCount);
		this.btnNo = btnNo;
		this.btnYes = btnYes;
		this.firstMessage = firstMessage;
		this.secondMessage = secondMessage;
	}

	/**
	 * Bind dialog watch ads request ring binding.
	 *
	 * @param view the view
	 * @return the dialog watch ads request ring binding
	 */
	public static DialogWatchAdsRequestRingBinding bind(@NonNull View view) {
		// Passes the app-wide default component, which can be null when none has been set.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate dialog watch ads request ring binding.
	 *
	 * @param inflater the inflater
	 * @param root     the root
	 * @param attachToRoot  the attach to root
	 * @return the dialog watch ads request ring binding
	 */
	@NonNull
	public static DialogWatchAdsRequestRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Bind dialog watch ads request ring binding.
	 *
	 * @param view             the view
	 * @param _bindingComponent the binding component
	 * @return the dialog watch ads request ring binding
	 */
	@Deprecated
	public static DialogWatchAdsRequestRingBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
		// The cast holds only if the view was inflated from this layout, because the layout id
		// decides which binding class comes back.
		return (DialogWatchAdsRequestRingBinding) bind(_bindingComponent, view, R.layout.dialog_watch_ads_request_ring);
	}

	/**
	 * Inflate dialog watch ads request ring binding.
	 *
	 * @param inflater            the inflater
	 * @param root                the root
	 * @param attachToRoot         the attach to root
	 * @param _bindingComponent the binding component
	 * @return the dialog watch ads request ring binding
	 */
	@Deprecated
	@NonNull
	public static DialogWatchAdsRequestRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
		// A non-null root supplies the layout params for the inflated view. When attachToRoot is
		// true, the view is also added to root.
		return (DialogWatchAdsRequestRingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_watch_ads_request_ring, root, attachToRoot, _bindingComponent);
	}

	/**
	 * Inflate dialog watch ads request ring binding.
	 *
	 * @param inflater the inflater
	 * @return the dialog watch ads request ring binding
	 */
	@NonNull
	public static DialogWatchAdsRequestRingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate dialog watch ads request ring binding.
	 *
	 * @param inflater            the inflater
	 * @param _bindingComponent the binding component
	 * @return the dialog watch ads request ring binding
	 */
	@Deprecated
	@NonNull
	public static DialogWatchAdsRequestRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
		// There is no parent and no attaching here, so the root's layout_ size attributes are not
		// resolved against any container.
		return (DialogWatchAdsRequestRingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_watch_ads_request_ring, null, false, _bindingComponent);
	}
}

/*
 * Gives typed access to the fragment_profile layout and holds its two layout variables, a
 * RingtoneAdapter and a ProfileViewModel. The constructor fixes the view references, including a
 * nested binding for an included banner layout. The variables live in mutable protected fields,
 * and the getters read them back. Setting them is left to a subclass through the abstract setters,
 * and the bind and inflate factories obtain that subclass for R.layout.fragment_profile through
 * ViewDataBinding.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter;
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnExplorer;

  @NonNull
  public final AppCompatTextView cateName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgNoItem;

  /**
   * Typed as the included layout's binding, LayoutBannerAdsBinding, rather than as a View.
   */
  @NonNull
  public final LayoutBannerAdsBinding layoutAds;

  @NonNull
  public final AppCompatTextView msgNoItem;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recycleRingtoneProfile;

  @NonNull
  public final AppCompatImageView scrollToTop;

  @NonNull
  public final View viewTop;

  /**
   * Starts as null because the constructor never assigns it; getAdapter returns whatever a
   * subclass's setAdapter stores here.
   */
  @Bindable
  protected RingtoneAdapter mAdapter;

  /**
   * Also starts as null; getVm returns whatever a subclass's setVm stores here.
   */
  @Bindable
  protected ProfileViewModel mVm;

  /**
   * localFieldCount is passed straight to ViewDataBinding, the view arguments follow field order,
   * and layoutAds arrives as a binding object that is already built.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatTextView btnExplorer, AppCompatTextView cateName,
      Guideline guideline, AppCompatImageView imgNoItem, LayoutBannerAdsBinding layoutAds,
      AppCompatTextView msgNoItem, ProgressBar progressbar, RecyclerView recycleRingtoneProfile,
      AppCompatImageView scrollToTop, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnExplorer = btnExplorer;
    this.cateName = cateName;
    this.guideline = guideline;
    this.imgNoItem = imgNoItem;
    this.layoutAds = layoutAds;
    this.msgNoItem = msgNoItem;
    this.progressbar = progressbar;
    this.recycleRingtoneProfile = recycleRingtoneProfile;
    this.scrollToTop = scrollToTop;
    this.viewTop = viewTop;
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.fragment_profile being of this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned binding's root view to a
    // view hierarchy.
    return (FragmentProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Abstract, so each concrete binding decides how the adapter is stored and when the layout is
   * bound again; null is allowed.
   */
  public abstract void setAdapter(@Nullable RingtoneAdapter adapter);

  @Nullable
  public RingtoneAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Same contract as setAdapter, applied to the view model; null is allowed.
   */
  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }
}

/*
 * Gives typed access to the fragment_faq layout, including the binding of its included banner-ads
 * layout, and holds one bindable input, an FAQ view model. The static factories either inflate
 * R.layout.fragment_faq or attach to a view already inflated from it, always through
 * ViewDataBinding; the overloads without a component fill in DataBindingUtil's default component.
 * A concrete subclass passes the looked-up views and the nested binding to the protected
 * constructor and implements setVm.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.ui.faq.FaqViewModel;

public abstract class FragmentFaqBinding extends ViewDataBinding {
  /**
   * A child binding for the included layout rather than a view; its own views are reached through
   * it.
   */
  @NonNull
  public final LayoutBannerAdsBinding layoutAds;

  @NonNull
  public final AppCompatImageView navBackBtn;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final WebView webView;

  /**
   * Backing value for getVm; null until a subclass's setVm stores something.
   */
  @Bindable
  protected FaqViewModel mVm;

  /**
   * The nested layoutAds binding is passed in by the subclass, which is also responsible for
   * keeping it in step with this binding.
   */
  protected FragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBannerAdsBinding layoutAds, AppCompatImageView navBackBtn,
      ProgressBar progressBarLoading, LinearLayout toolbar, View viewTop, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAds = layoutAds;
    this.navBackBtn = navBackBtn;
    this.progressBarLoading = progressBarLoading;
    this.toolbar = toolbar;
    this.viewTop = viewTop;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable FaqViewModel vm);

  @Nullable
  public FaqViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component reach inflateInternal with the same layout id.
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, null, false, component);
  }

  /**
   * The view has to come from fragment_faq; ViewDataBinding.bind chooses the binding class from
   * the layout id.
   */
  public static FragmentFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaqBinding)bind(component, view, R.layout.fragment_faq);
  }
}

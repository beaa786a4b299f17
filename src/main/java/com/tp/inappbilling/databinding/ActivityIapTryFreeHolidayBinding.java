/*
 * Exposes the views of the try-free holiday layout as public fields and offers static factories
 * that build a binding or attach one to an existing view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_iap_try_free_holiday. Each bind overload
 * ends in the library's bind with the same layout id, and the result is cast to this type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated form that takes one.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;

/**
 * Typed access to the views of layout R.layout.activity_iap_try_free_holiday. Every field is final and set once in the
 * constructor, and none may be null.
 */
public abstract class ActivityIapTryFreeHolidayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnStartTrial;

  @NonNull
  public final ConstraintLayout cardRemind;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivStep1;

  @NonNull
  public final AppCompatImageView ivStep2;

  @NonNull
  public final AppCompatImageView ivStep3;

  @NonNull
  public final ConstraintLayout layoutTimeline;

  /**
   * line1 and line2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its bindings array, so it is the
   * same object as the binding's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat switchRemind;

  @NonNull
  public final AppCompatTextView tvFooterDesc;

  @NonNull
  public final AppCompatTextView tvFreeTrialWork;

  @NonNull
  public final AppCompatTextView tvHeaderSubtitle;

  @NonNull
  public final AppCompatTextView tvHowYour;

  @NonNull
  public final AppCompatTextView tvPrivacyTerms;

  @NonNull
  public final AppCompatTextView tvRemindText;

  @NonNull
  public final AppCompatTextView tvStep1Desc;

  @NonNull
  public final AppCompatTextView tvStep1Title;

  @NonNull
  public final AppCompatTextView tvStep2Desc;

  @NonNull
  public final AppCompatTextView tvStep2Title;

  @NonNull
  public final AppCompatTextView tvStep3Desc;

  @NonNull
  public final AppCompatTextView tvStep3Title;

  /**
   * Parameters after the first three are the fields in name order, from btnStartTrial to
   * tvStep3Title. Many share a type, so a swapped pair would still compile, and a subclass must
   * keep this order. _localFieldCount is the number of observed fields the subclass watches; the
   * subclass shown passes 0.
   */
  protected ActivityIapTryFreeHolidayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnStartTrial, ConstraintLayout cardRemind,
      AppCompatImageView ivBackground, AppCompatImageView ivClose, AppCompatImageView ivStep1,
      AppCompatImageView ivStep2, AppCompatImageView ivStep3, ConstraintLayout layoutTimeline,
      View line1, View line2, ConstraintLayout rootView, NestedScrollView scrollView,
      SwitchCompat switchRemind, AppCompatTextView tvFooterDesc, AppCompatTextView tvFreeTrialWork,
      AppCompatTextView tvHeaderSubtitle, AppCompatTextView tvHowYour,
      AppCompatTextView tvPrivacyTerms, AppCompatTextView tvRemindText,
      AppCompatTextView tvStep1Desc, AppCompatTextView tvStep1Title,
      AppCompatTextView tvStep2Desc, AppCompatTextView tvStep2Title,
      AppCompatTextView tvStep3Desc, AppCompatTextView tvStep3Title) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once, as given; the @NonNull promise holds only if the subclass
    // passes a non-null view for every argument.
    this.btnStartTrial = btnStartTrial;
    this.cardRemind = cardRemind;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.layoutTimeline = layoutTimeline;
    this.line1 = line1;
    this.line2 = line2;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.switchRemind = switchRemind;
    this.tvFooterDesc = tvFooterDesc;
    this.tvFreeTrialWork = tvFreeTrialWork;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.tvHowYour = tvHowYour;
    this.tvPrivacyTerms = tvPrivacyTerms;
    this.tvRemindText = tvRemindText;
    this.tvStep1Desc = tvStep1Desc;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Desc = tvStep2Desc;
    this.tvStep2Title = tvStep2Title;
    this.tvStep3Desc = tvStep3Desc;
    this.tvStep3Title = tvStep3Title;
  }

  @NonNull
  public static ActivityIapTryFreeHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // The new root is not added to any view group here; the caller attaches it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapTryFreeHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component object is handed on unchanged along with this layout id, a null parent and no
    // attachment.
    return ViewDataBinding.<ActivityIapTryFreeHolidayBinding>inflateInternal(inflater, R.layout.activity_iap_try_free_holiday, null, false, component);
  }

  @NonNull
  public static ActivityIapTryFreeHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the parent supplies layout params for the root; with attachToParent
    // true the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapTryFreeHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload in this class ends at this call.
    return ViewDataBinding.<ActivityIapTryFreeHolidayBinding>inflateInternal(inflater, R.layout.activity_iap_try_free_holiday, parent, attachToParent, component);
  }

  /**
   * For a view that is already inflated. It must be the root of R.layout.activity_iap_try_free_holiday.
   */
  public static ActivityIapTryFreeHolidayBinding bind(@NonNull View view) {
    // Supplies the default component and leaves the lookup and cast to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapTryFreeHolidayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for R.layout.activity_iap_try_free_holiday being this type.
    return (ActivityIapTryFreeHolidayBinding)bind(component, view, R.layout.activity_iap_try_free_holiday);
  }
}

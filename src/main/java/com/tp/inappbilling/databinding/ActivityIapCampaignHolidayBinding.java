/*
 * Gives typed access to the views of the holiday campaign paywall layout and the static entry
 * points that create such a binding. The inflate overloads build the views from the layout
 * resource, and the bind overloads wrap views that already exist. In each pair, the overload with
 * a component argument does the work, and the shorter overload only fills in the library's default
 * component before calling it. Because this class is abstract, whatever the library returns is a
 * concrete subclass, and that subclass passes one view per field to the protected constructor in
 * the declared parameter order.
 */
package com.tp.inappbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;

/**
 * Holds a final reference to each of 38 views in layout R.layout.activity_iap_campaign_holiday. Each field is assigned once in
 * the constructor and never reassigned, so callers can keep these references for the life of the
 * binding.
 */
public abstract class ActivityIapCampaignHolidayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnGoVip;

  @NonNull
  public final AppCompatTextView btnPreviewRingtones;

  @NonNull
  public final ConstraintLayout cardMonthly;

  @NonNull
  public final ConstraintLayout cardWeekly;

  @NonNull
  public final ConstraintLayout cardYearlySale;

  @NonNull
  public final ConstraintLayout cardYearlyTrial;

  @NonNull
  public final ConstraintLayout containerYearlySale;

  @NonNull
  public final ConstraintLayout containerYearlyTrial;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRadioMonthly;

  @NonNull
  public final AppCompatImageView ivRadioWeekly;

  @NonNull
  public final AppCompatImageView ivRadioYearlySale;

  @NonNull
  public final AppCompatImageView ivRadioYearlyTrial;

  @NonNull
  public final LinearLayout layoutBenefits;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPacks;

  @NonNull
  public final LinearLayout layoutPriceOldYearlySale;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tagYearlyTrialBadge;

  @NonNull
  public final AppCompatTextView tvBadgeDiscountYearlySale;

  @NonNull
  public final AppCompatTextView tvCancelAnytime;

  @NonNull
  public final AppCompatTextView tvNoTrial;

  @NonNull
  public final AppCompatTextView tvPriceMonthly;

  @NonNull
  public final AppCompatTextView tvPriceOldYearlySale;

  @NonNull
  public final AppCompatTextView tvPriceWeekly;

  @NonNull
  public final AppCompatTextView tvPriceYearlySale;

  @NonNull
  public final AppCompatTextView tvPriceYearlyTrial;

  @NonNull
  public final AppCompatTextView tvPrivacyTerms;

  @NonNull
  public final AppCompatTextView tvSubAutoRenews;

  @NonNull
  public final AppCompatTextView tvSubMonthly;

  @NonNull
  public final AppCompatTextView tvSubWeekly;

  @NonNull
  public final AppCompatTextView tvSubYearlyTrial;

  @NonNull
  public final AppCompatTextView tvSubYearlyTrialPerMonth;

  @NonNull
  public final AppCompatTextView tvTitleMonthly;

  @NonNull
  public final AppCompatTextView tvTitleWeekly;

  @NonNull
  public final AppCompatTextView tvTitleYearlySale;

  @NonNull
  public final AppCompatTextView tvTitleYearlyTrial;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a subclass that
   * passes them by position must follow this list exactly. Neighbours of the same type, such as
   * cardWeekly and cardYearlySale, would compile and silently swap views if misordered.
   */
  protected ActivityIapCampaignHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnGoVip, AppCompatTextView btnPreviewRingtones, ConstraintLayout cardMonthly,
      ConstraintLayout cardWeekly, ConstraintLayout cardYearlySale, ConstraintLayout cardYearlyTrial,
      ConstraintLayout containerYearlySale, ConstraintLayout containerYearlyTrial,
      AppCompatImageView ivBackground, AppCompatImageView ivClose, AppCompatImageView ivRadioMonthly,
      AppCompatImageView ivRadioWeekly, AppCompatImageView ivRadioYearlySale,
      AppCompatImageView ivRadioYearlyTrial, LinearLayout layoutBenefits, LinearLayout layoutHeader,
      LinearLayout layoutPacks, LinearLayout layoutPriceOldYearlySale, NestedScrollView scrollView,
      AppCompatTextView tagYearlyTrialBadge, AppCompatTextView tvBadgeDiscountYearlySale,
      AppCompatTextView tvCancelAnytime, AppCompatTextView tvNoTrial, AppCompatTextView tvPriceMonthly,
      AppCompatTextView tvPriceOldYearlySale, AppCompatTextView tvPriceWeekly,
      AppCompatTextView tvPriceYearlySale, AppCompatTextView tvPriceYearlyTrial,
      AppCompatTextView tvPrivacyTerms, AppCompatTextView tvSubAutoRenews,
      AppCompatTextView tvSubMonthly, AppCompatTextView tvSubWeekly,
      AppCompatTextView tvSubYearlyTrial, AppCompatTextView tvSubYearlyTrialPerMonth,
      AppCompatTextView tvTitleMonthly, AppCompatTextView tvTitleWeekly,
      AppCompatTextView tvTitleYearlySale, AppCompatTextView tvTitleYearlyTrial) {
    // The local field count goes straight to the base class, which sizes its table of observed
    // fields from it. The subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // These lines only store references. Nothing is looked up or changed, so every view must
    // already exist when this constructor runs.
    this.btnGoVip = btnGoVip;
    this.btnPreviewRingtones = btnPreviewRingtones;
    this.cardMonthly = cardMonthly;
    this.cardWeekly = cardWeekly;
    this.cardYearlySale = cardYearlySale;
    this.cardYearlyTrial = cardYearlyTrial;
    this.containerYearlySale = containerYearlySale;
    this.containerYearlyTrial = containerYearlyTrial;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivRadioMonthly = ivRadioMonthly;
    this.ivRadioWeekly = ivRadioWeekly;
    this.ivRadioYearlySale = ivRadioYearlySale;
    this.ivRadioYearlyTrial = ivRadioYearlyTrial;
    this.layoutBenefits = layoutBenefits;
    this.layoutHeader = layoutHeader;
    this.layoutPacks = layoutPacks;
    this.layoutPriceOldYearlySale = layoutPriceOldYearlySale;
    this.scrollView = scrollView;
    this.tagYearlyTrialBadge = tagYearlyTrialBadge;
    this.tvBadgeDiscountYearlySale = tvBadgeDiscountYearlySale;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvNoTrial = tvNoTrial;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceOldYearlySale = tvPriceOldYearlySale;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceYearlySale = tvPriceYearlySale;
    this.tvPriceYearlyTrial = tvPriceYearlyTrial;
    this.tvPrivacyTerms = tvPrivacyTerms;
    this.tvSubAutoRenews = tvSubAutoRenews;
    this.tvSubMonthly = tvSubMonthly;
    this.tvSubWeekly = tvSubWeekly;
    this.tvSubYearlyTrial = tvSubYearlyTrial;
    this.tvSubYearlyTrialPerMonth = tvSubYearlyTrialPerMonth;
    this.tvTitleMonthly = tvTitleMonthly;
    this.tvTitleWeekly = tvTitleWeekly;
    this.tvTitleYearlySale = tvTitleYearlySale;
    this.tvTitleYearlyTrial = tvTitleYearlyTrial;
  }

  /**
   * Inflates R.layout.activity_iap_campaign_holiday with the process-wide default component. A non-null root supplies layout
   * params for the inflated view. That view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityIapCampaignHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload, so every inflate
    // call that takes a root ends in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Although deprecated, this is the overload that actually inflates. The component it receives is
   * passed to the library, where it supplies binding adapters for the new binding.
   */
  @Deprecated
  @NonNull
  public static ActivityIapCampaignHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through the data binding library, which builds
    // the concrete binding. The explicit type argument only fixes the return type, so no cast is
    // needed.
    return ViewDataBinding.<ActivityIapCampaignHolidayBinding>inflateInternal(inflater, R.layout.activity_iap_campaign_holiday, root, attachToRoot, component);
  }

  /**
   * With no root given, the inflated tree has no parent and takes no layout params from one.
   */
  @NonNull
  public static ActivityIapCampaignHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapCampaignHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false matches the three-argument form called as (inflater, null,
    // false); the only difference is which component is used.
    return ViewDataBinding.<ActivityIapCampaignHolidayBinding>inflateInternal(inflater, R.layout.activity_iap_campaign_holiday, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. view is expected to be the root inflated from
   * R.layout.activity_iap_campaign_holiday. Unlike the inflate overloads, the result carries no non-null annotation.
   */
  public static ActivityIapCampaignHolidayBinding bind(@NonNull View view) {
    // Fills in the default component so the lookup runs the same way as in the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapCampaignHolidayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes the component first and the view second, the reverse of this method's
    // own parameters. It returns the library's general binding type, hence the cast to this class.
    return (ActivityIapCampaignHolidayBinding)bind(component, view, R.layout.activity_iap_campaign_holiday);
  }
}

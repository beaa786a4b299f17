/*
 * Gives typed access to the views of the premium campaign paywall layout, which include a
 * SwitchCompat, and the static entry points that create such a binding. inflate builds the views
 * from the layout resource, and bind wraps views that already exist. The overloads without a
 * component fill in the library default and forward to the deprecated ones, which call into the
 * data binding library. Because this class is abstract, whatever comes back is a concrete
 * subclass, and it supplies the views to the protected constructor in the declared parameter
 * order.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.R;

/**
 * Holds final references to the views of layout R.layout.activity_iap_campaign_premium. Each is assigned once in the
 * constructor and never reassigned.
 */
public abstract class ActivityIapCampaignPremiumBinding extends ViewDataBinding {
  /**
   * The annotations are not checked. The constructor stores each argument as given, so a subclass
   * must pass a view for all 27 parameters.
   */
  @NonNull
  public final AppCompatTextView btnCta;

  @NonNull
  public final ConstraintLayout cardMonthly;

  @NonNull
  public final ConstraintLayout cardYearly;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPumpkin;

  @NonNull
  public final AppCompatImageView ivRadioMonthly;

  @NonNull
  public final AppCompatImageView ivRadioYearly;

  @NonNull
  public final LinearLayout layoutFeatures;

  /**
   * In the holiday binding layoutPacks is a LinearLayout, but here it is a ConstraintLayout, so
   * code shared between the two screens cannot assume one type.
   */
  @NonNull
  public final ConstraintLayout layoutPacks;

  @NonNull
  public final ConstraintLayout layoutRemind;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The only compound-button view here. Its checked state is read and set on the view itself,
   * since this class declares no bound variables.
   */
  @NonNull
  public final SwitchCompat switchRemind;

  @NonNull
  public final AppCompatTextView tvBadgeTrial;

  @NonNull
  public final AppCompatTextView tvBestValueYearly;

  @NonNull
  public final AppCompatTextView tvForFirstYearYearly;

  @NonNull
  public final AppCompatTextView tvPriceMonthly;

  @NonNull
  public final AppCompatTextView tvPriceOldYearly;

  @NonNull
  public final AppCompatTextView tvPriceYearly;

  @NonNull
  public final AppCompatTextView tvPrivacyTerms;

  @NonNull
  public final AppCompatTextView tvSubMonthly;

  @NonNull
  public final AppCompatTextView tvSubYearly;

  @NonNull
  public final AppCompatTextView tvSubtextCta;

  @NonNull
  public final AppCompatTextView tvTitleMain;

  @NonNull
  public final AppCompatTextView tvTitleMonthly;

  @NonNull
  public final AppCompatTextView tvTitleSub;

  @NonNull
  public final AppCompatTextView tvTitleYearly;

  /**
   * Parameters come in alphabetical order of field name. Many neighbours share a type, such as the
   * AppCompatTextView run from tvBadgeTrial to tvTitleYearly, so a misordered argument compiles
   * and silently swaps views.
   */
  protected ActivityIapCampaignPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCta, ConstraintLayout cardMonthly,
      ConstraintLayout cardYearly, AppCompatImageView ivBackground, AppCompatImageView ivClose,
      AppCompatImageView ivPumpkin, AppCompatImageView ivRadioMonthly,
      AppCompatImageView ivRadioYearly, LinearLayout layoutFeatures, ConstraintLayout layoutPacks,
      ConstraintLayout layoutRemind, NestedScrollView scrollView, SwitchCompat switchRemind,
      AppCompatTextView tvBadgeTrial, AppCompatTextView tvBestValueYearly,
      AppCompatTextView tvForFirstYearYearly, AppCompatTextView tvPriceMonthly,
      AppCompatTextView tvPriceOldYearly, AppCompatTextView tvPriceYearly,
      AppCompatTextView tvPrivacyTerms, AppCompatTextView tvSubMonthly,
      AppCompatTextView tvSubYearly, AppCompatTextView tvSubtextCta, AppCompatTextView tvTitleMain,
      AppCompatTextView tvTitleMonthly, AppCompatTextView tvTitleSub,
      AppCompatTextView tvTitleYearly) {
    // The field count goes straight to the base class, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain reference stores. Nothing is looked up, so every view must already exist
    // before this constructor runs.
    this.btnCta = btnCta;
    this.cardMonthly = cardMonthly;
    this.cardYearly = cardYearly;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivPumpkin = ivPumpkin;
    this.ivRadioMonthly = ivRadioMonthly;
    this.ivRadioYearly = ivRadioYearly;
    this.layoutFeatures = layoutFeatures;
    this.layoutPacks = layoutPacks;
    this.layoutRemind = layoutRemind;
    this.scrollView = scrollView;
    this.switchRemind = switchRemind;
    this.tvBadgeTrial = tvBadgeTrial;
    this.tvBestValueYearly = tvBestValueYearly;
    this.tvForFirstYearYearly = tvForFirstYearYearly;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceOldYearly = tvPriceOldYearly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvPrivacyTerms = tvPrivacyTerms;
    this.tvSubMonthly = tvSubMonthly;
    this.tvSubYearly = tvSubYearly;
    this.tvSubtextCta = tvSubtextCta;
    this.tvTitleMain = tvTitleMain;
    this.tvTitleMonthly = tvTitleMonthly;
    this.tvTitleSub = tvTitleSub;
    this.tvTitleYearly = tvTitleYearly;
  }

  /**
   * Inflates R.layout.activity_iap_campaign_premium with the default component. A non-null root supplies layout params for the
   * inflated view, and attachToRoot decides whether that view is added to root.
   */
  @NonNull
  public static ActivityIapCampaignPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this overload and the deprecated one share one
    // inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapCampaignPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the library, which creates the concrete binding.
    // The type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ActivityIapCampaignPremiumBinding>inflateInternal(inflater, R.layout.activity_iap_campaign_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIapCampaignPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // No root is given, so the inflated tree is not attached and takes no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapCampaignPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same call as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityIapCampaignPremiumBinding>inflateInternal(inflater, R.layout.activity_iap_campaign_premium, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_iap_campaign_premium. The result carries no non-null annotation.
   */
  public static ActivityIapCampaignPremiumBinding bind(@NonNull View view) {
    // Supplies the default component before delegating, so both bind overloads end in one lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapCampaignPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes component, view and layout id in that order. It returns the library's
    // general binding type, hence the cast to this class.
    return (ActivityIapCampaignPremiumBinding)bind(component, view, R.layout.activity_iap_campaign_premium);
  }
}

/*
 * Holds typed references to the views of a three-step dialog layout, including a ViewFlipper,
 * three step indicator views, three text inputs, and several pricing and confirmation panels.
 * Static factories either inflate the layout or bind an existing view. They all go through
 * ViewDataBinding.bind or inflateInternal with one shared layout id, then cast the result to this
 * abstract type, so the layout must resolve to a subclass such as
 * DialogRequestRingtoneFlowBindingImpl. That subclass looks up every view and passes it to the
 * protected constructor, which only stores the references; nothing here reads or changes the
 * views.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRequestRingtoneFlowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgPricingOffer;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * btnConfirmRequest, btnPayNow and btnFinish are LinearLayout containers, not Button views, so
   * click listeners are attached to the container itself.
   */
  @NonNull
  public final LinearLayout btnConfirmRequest;

  @NonNull
  public final LinearLayout btnFinish;

  @NonNull
  public final LinearLayout btnPayNow;

  @NonNull
  public final ConstraintLayout containerContent;

  /**
   * The three inputs are AppCompatEditText. Their text has to be read from the view when it is
   * needed, because this binding keeps no copy of it.
   */
  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtSinger;

  @NonNull
  public final AppCompatEditText edtSongName;

  /**
   * The step indicators are typed as plain View, so only View methods, such as visibility or
   * background changes, are available without a cast.
   */
  @NonNull
  public final View indicatorStep1;

  @NonNull
  public final View indicatorStep2;

  @NonNull
  public final View indicatorStep3;

  @NonNull
  public final AppCompatImageView ivMusicIcon;

  @NonNull
  public final AppCompatImageView ivPremiumBadge;

  @NonNull
  public final AppCompatImageView ivSingerIcon;

  @NonNull
  public final LinearLayout layoutBenefits;

  @NonNull
  public final LinearLayout layoutIndicators;

  @NonNull
  public final ConstraintLayout layoutPremiumBuy;

  @NonNull
  public final ConstraintLayout layoutPricingBase;

  /**
   * layoutPricingOffer and layoutPricingBase are separate ConstraintLayout panels; this class
   * holds both and does not decide which one is shown.
   */
  @NonNull
  public final ConstraintLayout layoutPricingOffer;

  @NonNull
  public final ConstraintLayout layoutSingerInfo;

  @NonNull
  public final ConstraintLayout layoutSongInfo;

  /**
   * Exposed with its concrete ConstraintLayout type. The subclass fills it from slot 0 of its
   * lookup array and clears its tag during construction.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvBaseOnlyBadge;

  @NonNull
  public final AppCompatTextView tvBaseOnlyDesc;

  @NonNull
  public final AppCompatTextView tvBaseOnlyPrice;

  @NonNull
  public final AppCompatTextView tvConfirmRequest;

  @NonNull
  public final AppCompatTextView tvConfirmSingerLabel;

  @NonNull
  public final AppCompatTextView tvConfirmSingerName;

  @NonNull
  public final AppCompatTextView tvConfirmSongLabel;

  @NonNull
  public final AppCompatTextView tvConfirmSongName;

  @NonNull
  public final AppCompatTextView tvEmailLabel;

  @NonNull
  public final AppCompatTextView tvOfferBadge;

  @NonNull
  public final AppCompatTextView tvOfferBasePriceDesc;

  @NonNull
  public final AppCompatTextView tvOfferBasePriceRightPeriod;

  @NonNull
  public final AppCompatTextView tvOfferBasePriceRightValue;

  @NonNull
  public final AppCompatTextView tvOfferFirstMonthDesc;

  @NonNull
  public final AppCompatTextView tvOfferFirstMonthPrice;

  @NonNull
  public final AppCompatTextView tvPremiumDesc;

  @NonNull
  public final AppCompatTextView tvPremiumTitle;

  @NonNull
  public final AppCompatTextView tvPricePay;

  @NonNull
  public final AppCompatTextView tvSingerLabel;

  @NonNull
  public final AppCompatTextView tvSongNameLabel;

  @NonNull
  public final AppCompatTextView tvStep1Title;

  @NonNull
  public final AppCompatTextView tvStep2Title;

  @NonNull
  public final AppCompatTextView tvStep3Desc;

  @NonNull
  public final AppCompatTextView tvStep3Title;

  /**
   * ViewFlipper shows one child at a time, and the view itself holds which child is current, not
   * this binding.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Takes all 48 views in alphabetical field order. Many neighbours share a type, such as the long
   * run of AppCompatTextView parameters, so reordering here without reordering the subclass call
   * would still compile but put views in the wrong fields.
   */
  protected DialogRequestRingtoneFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bgPricingOffer, AppCompatImageView btnClose,
      LinearLayout btnConfirmRequest, LinearLayout btnFinish, LinearLayout btnPayNow,
      ConstraintLayout containerContent, AppCompatEditText edtEmail, AppCompatEditText edtSinger,
      AppCompatEditText edtSongName, View indicatorStep1, View indicatorStep2, View indicatorStep3,
      AppCompatImageView ivMusicIcon, AppCompatImageView ivPremiumBadge,
      AppCompatImageView ivSingerIcon, LinearLayout layoutBenefits, LinearLayout layoutIndicators,
      ConstraintLayout layoutPremiumBuy, ConstraintLayout layoutPricingBase,
      ConstraintLayout layoutPricingOffer, ConstraintLayout layoutSingerInfo,
      ConstraintLayout layoutSongInfo, ConstraintLayout rootLayout,
      AppCompatTextView tvBaseOnlyBadge, AppCompatTextView tvBaseOnlyDesc,
      AppCompatTextView tvBaseOnlyPrice, AppCompatTextView tvConfirmRequest,
      AppCompatTextView tvConfirmSingerLabel, AppCompatTextView tvConfirmSingerName,
      AppCompatTextView tvConfirmSongLabel, AppCompatTextView tvConfirmSongName,
      AppCompatTextView tvEmailLabel, AppCompatTextView tvOfferBadge,
      AppCompatTextView tvOfferBasePriceDesc, AppCompatTextView tvOfferBasePriceRightPeriod,
      AppCompatTextView tvOfferBasePriceRightValue, AppCompatTextView tvOfferFirstMonthDesc,
      AppCompatTextView tvOfferFirstMonthPrice, AppCompatTextView tvPremiumDesc,
      AppCompatTextView tvPremiumTitle, AppCompatTextView tvPricePay,
      AppCompatTextView tvSingerLabel, AppCompatTextView tvSongNameLabel,
      AppCompatTextView tvStep1Title, AppCompatTextView tvStep2Title,
      AppCompatTextView tvStep3Desc, AppCompatTextView tvStep3Title, ViewFlipper viewFlipper) {
    // The base constructor receives the component, root and local field count before any field is
    // assigned; the fields are final, so each is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgPricingOffer = bgPricingOffer;
    this.btnClose = btnClose;
    this.btnConfirmRequest = btnConfirmRequest;
    this.btnFinish = btnFinish;
    this.btnPayNow = btnPayNow;
    this.containerContent = containerContent;
    this.edtEmail = edtEmail;
    this.edtSinger = edtSinger;
    this.edtSongName = edtSongName;
    this.indicatorStep1 = indicatorStep1;
    this.indicatorStep2 = indicatorStep2;
    this.indicatorStep3 = indicatorStep3;
    this.ivMusicIcon = ivMusicIcon;
    this.ivPremiumBadge = ivPremiumBadge;
    this.ivSingerIcon = ivSingerIcon;
    this.layoutBenefits = layoutBenefits;
    this.layoutIndicators = layoutIndicators;
    this.layoutPremiumBuy = layoutPremiumBuy;
    this.layoutPricingBase = layoutPricingBase;
    this.layoutPricingOffer = layoutPricingOffer;
    this.layoutSingerInfo = layoutSingerInfo;
    this.layoutSongInfo = layoutSongInfo;
    this.rootLayout = rootLayout;
    this.tvBaseOnlyBadge = tvBaseOnlyBadge;
    this.tvBaseOnlyDesc = tvBaseOnlyDesc;
    this.tvBaseOnlyPrice = tvBaseOnlyPrice;
    this.tvConfirmRequest = tvConfirmRequest;
    this.tvConfirmSingerLabel = tvConfirmSingerLabel;
    this.tvConfirmSingerName = tvConfirmSingerName;
    this.tvConfirmSongLabel = tvConfirmSongLabel;
    this.tvConfirmSongName = tvConfirmSongName;
    this.tvEmailLabel = tvEmailLabel;
    this.tvOfferBadge = tvOfferBadge;
    this.tvOfferBasePriceDesc = tvOfferBasePriceDesc;
    this.tvOfferBasePriceRightPeriod = tvOfferBasePriceRightPeriod;
    this.tvOfferBasePriceRightValue = tvOfferBasePriceRightValue;
    this.tvOfferFirstMonthDesc = tvOfferFirstMonthDesc;
    this.tvOfferFirstMonthPrice = tvOfferFirstMonthPrice;
    this.tvPremiumDesc = tvPremiumDesc;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvPricePay = tvPricePay;
    this.tvSingerLabel = tvSingerLabel;
    this.tvSongNameLabel = tvSongNameLabel;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Title = tvStep2Title;
    this.tvStep3Desc = tvStep3Desc;
    this.tvStep3Title = tvStep3Title;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Fills in the default component from DataBindingUtil, for callers that already hold an inflated
   * view of this layout.
   */
  public static DialogRequestRingtoneFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRequestRingtoneFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRequestRingtoneFlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The same integer layout id is repeated in each factory of this class, so all copies must
    // change together; the cast assumes the bound view belongs to that layout.
    return (DialogRequestRingtoneFlowBinding)bind(component, view, 2131558705);
  }

  @Deprecated
  @NonNull
  public static DialogRequestRingtoneFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return (DialogRequestRingtoneFlowBinding)inflateInternal(inflater, 2131558705, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRequestRingtoneFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRequestRingtoneFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no parent layout parameters and
    // stays detached until a caller adds it.
    return (DialogRequestRingtoneFlowBinding)inflateInternal(inflater, 2131558705, null, false, component);
  }
}

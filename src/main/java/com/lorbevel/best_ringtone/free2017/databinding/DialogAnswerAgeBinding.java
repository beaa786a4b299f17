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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogAnswerAgeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAgeFive;

  @NonNull
  public final AppCompatTextView btnAgeFour;

  @NonNull
  public final AppCompatTextView btnAgeOne;

  @NonNull
  public final AppCompatTextView btnAgeThree;

  @NonNull
  public final AppCompatTextView btnAgeTow;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView imgChooseFive;

  @NonNull
  public final AppCompatImageView imgChooseFour;

  @NonNull
  public final AppCompatImageView imgChooseOne;

  @NonNull
  public final AppCompatImageView imgChooseThree;

  @NonNull
  public final AppCompatImageView imgChooseTwo;

  @NonNull
  public final FrameLayout layoutAdsAb;

  @NonNull
  public final ConstraintLayout layoutToast;

  @NonNull
  public final AppCompatTextView tvContinue;

  protected DialogAnswerAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAgeFive,
      AppCompatTextView btnAgeFour,
      AppCompatTextView btnAgeOne,
      AppCompatTextView btnAgeThree,
      AppCompatTextView btnAgeTow,
      AppCompatButton btnContinue,
      AppCompatImageView imgChooseFive,
      AppCompatImageView imgChooseFour,
      AppCompatImageView imgChooseOne,
      AppCompatImageView imgChooseThree,
      AppCompatImageView imgChooseTwo,
      FrameLayout layoutAdsAb,
      ConstraintLayout layoutToast,
      AppCompatTextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgeFive = btnAgeFive;
    this.btnAgeFour = btnAgeFour;
    this.btnAgeOne = btnAgeOne;
    this.btnAgeThree = btnAgeThree;
    this.btnAgeTow = btnAgeTow;
    this.btnContinue = btnContinue;
    this.imgChooseFive = imgChooseFive;
    this.imgChooseFour = imgChooseFour;
    this.imgChooseOne = imgChooseOne;
    this.imgChooseThree = imgChooseThree;
    this.imgChooseTwo = imgChooseTwo;
    this.layoutAdsAb = layoutAdsAb;
    this.layoutToast = layoutToast;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static DialogAnswerAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerAgeBinding>inflateInternal(inflater, R.layout.dialog_answer_age, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnswerAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerAgeBinding>inflateInternal(inflater, R.layout.dialog_answer_age, null, false, component);
  }

  public static DialogAnswerAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerAgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnswerAgeBinding)bind(component, view, R.layout.dialog_answer_age);
  }
}

package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogOptionWordCupSetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout btnSetRing;

  @NonNull
  public final AppCompatTextView btnWorldCup;

  protected DialogOptionWordCupSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose,
      LinearLayout btnSetRing,
      AppCompatTextView btnWorldCup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSetRing = btnSetRing;
    this.btnWorldCup = btnWorldCup;
  }

  @NonNull
  public static DialogOptionWordCupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOptionWordCupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOptionWordCupSetBinding>inflateInternal(inflater, R.layout.dialog_option_word_cup_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOptionWordCupSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOptionWordCupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOptionWordCupSetBinding>inflateInternal(inflater, R.layout.dialog_option_word_cup_set, null, false, component);
  }

  public static DialogOptionWordCupSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOptionWordCupSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOptionWordCupSetBinding)bind(component, view, R.layout.dialog_option_word_cup_set);
  }
}

/*
 * Holds twelve views of a set-success dialog: two ConstraintLayouts, three image views, six
 * AppCompat text views and one custom gradient text view. Static factories inflate the
 * dialog_option_set_success layout or bind a view tree already inflated from it. Each short
 * overload fills in DataBindingUtil's default component and forwards to the overload that takes a
 * component. That overload passes this layout id to a ViewDataBinding helper and casts the result
 * to this type. A subclass resolves the twelve views and supplies them through the protected
 * constructor, which only stores them.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.tp.inappbilling.utils.BlackFridayGradientTextView2;

public abstract class DialogOptionSetSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundAi;

  @NonNull
  public final AppCompatTextView btnContinueAb;

  @NonNull
  public final AppCompatTextView btnStart;

  @NonNull
  public final ConstraintLayout containerAlarm;

  @NonNull
  public final AppCompatTextView desAi;

  @NonNull
  public final AppCompatImageView icDone;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * This field is typed BlackFridayGradientTextView2, so the layout must declare that class for this view.
   * A plain text view would fail the cast.
   */
  @NonNull
  public final BlackFridayGradientTextView2 titleAi;

  @NonNull
  public final AppCompatTextView tvIntro;

  /**
   * The subclass must pass views in exactly this order. Six parameters are AppCompatTextView and
   * three are AppCompatImageView, so a swap among them compiles and casts yet assigns a view to
   * the wrong field. For example, exchanging title and subtitle would raise no error.
   */
  protected DialogOptionSetSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backgroundAi, AppCompatTextView btnContinueAb,
      AppCompatTextView btnStart, ConstraintLayout containerAlarm, AppCompatTextView desAi,
      AppCompatImageView icDone, AppCompatImageView imgTop, ConstraintLayout rootLayout,
      AppCompatTextView subtitle, AppCompatTextView title, BlackFridayGradientTextView2 titleAi,
      AppCompatTextView tvIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundAi = backgroundAi;
    this.btnContinueAb = btnContinueAb;
    this.btnStart = btnStart;
    this.containerAlarm = containerAlarm;
    this.desAi = desAi;
    this.icDone = icDone;
    this.imgTop = imgTop;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.titleAi = titleAi;
    this.tvIntro = tvIntro;
  }

  public static DialogOptionSetSuccessBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOptionSetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout params; attachToRoot decides whether the new tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOptionSetSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by R.layout.dialog_option_set_success and casts it; component may be
    // null.
    return (DialogOptionSetSuccessBinding)bind(component, view, R.layout.dialog_option_set_success);
  }

  @Deprecated
  @NonNull
  public static DialogOptionSetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step, then casts to this type.
    return (DialogOptionSetSuccessBinding)inflateInternal(inflater, R.layout.dialog_option_set_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOptionSetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOptionSetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, leaving the caller to add
    // it to a dialog or window.
    return (DialogOptionSetSuccessBinding)inflateInternal(inflater, R.layout.dialog_option_set_success, null, false, component);
  }
}

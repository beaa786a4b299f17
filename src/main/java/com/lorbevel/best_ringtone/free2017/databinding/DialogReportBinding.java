/*
 * Exposes the views of a report dialog layout as typed final fields, and supplies static factories
 * that either inflate that layout or bind a view that is already inflated. Every factory ends in
 * ViewDataBinding.bind or inflateInternal with the same layout id. The overloads without a
 * component fill it in from DataBindingUtil.getDefaultComponent(). The result is cast to this
 * abstract type, so the layout must resolve to a subclass such as DialogReportBindingImpl, which
 * supplies the view references to the protected constructor.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCloseReport;

  @NonNull
  public final AppCompatTextView btnSendReport;

  @NonNull
  public final AppCompatCheckBox cbCopyright;

  @NonNull
  public final AppCompatCheckBox cbIncorrectRingtone;

  @NonNull
  public final AppCompatCheckBox cbLowQuality;

  @NonNull
  public final AppCompatCheckBox cbObscene;

  @NonNull
  public final AppCompatCheckBox cbRingtoneNotWork;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final LinearLayout txtDialogFeedbackMsg;

  @NonNull
  public final AppCompatTextView txtRingtoneName;

  /**
   * Each view arrives already looked up by the subclass. The parameter order must match the
   * argument order in the subclass call: all five checkboxes share one type, so a swap would still
   * compile but put views in the wrong fields.
   */
  protected DialogReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCloseReport, AppCompatTextView btnSendReport,
      AppCompatCheckBox cbCopyright, AppCompatCheckBox cbIncorrectRingtone,
      AppCompatCheckBox cbLowQuality, AppCompatCheckBox cbObscene,
      AppCompatCheckBox cbRingtoneNotWork, AppCompatTextView tvReport,
      LinearLayout txtDialogFeedbackMsg, AppCompatTextView txtRingtoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseReport = btnCloseReport;
    this.btnSendReport = btnSendReport;
    this.cbCopyright = cbCopyright;
    this.cbIncorrectRingtone = cbIncorrectRingtone;
    this.cbLowQuality = cbLowQuality;
    this.cbObscene = cbObscene;
    this.cbRingtoneNotWork = cbRingtoneNotWork;
    this.tvReport = tvReport;
    this.txtDialogFeedbackMsg = txtDialogFeedbackMsg;
    this.txtRingtoneName = txtRingtoneName;
  }

  public static DialogReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportBinding bind(@NonNull View view, @Nullable Object component) {
    // This integer is the layout id repeated in every factory of this class, so all copies must
    // change together; the cast assumes the bound view belongs to that layout.
    return (DialogReportBinding)bind(component, view, 2131558704);
  }

  @Deprecated
  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogReportBinding)inflateInternal(inflater, 2131558704, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // parent layout parameters until a caller adds it to a container.
    return (DialogReportBinding)inflateInternal(inflater, 2131558704, null, false, component);
  }
}

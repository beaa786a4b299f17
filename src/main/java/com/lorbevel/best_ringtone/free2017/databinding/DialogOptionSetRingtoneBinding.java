/*
 * Holds ten views of a set-ringtone options dialog: a close image, seven LinearLayout rows and two
 * text views. Static factories either inflate the dialog_option_set_ringtone layout or bind an
 * existing view tree to it. Each short overload fills in DataBindingUtil's default component and
 * forwards to the overload taking a component. That overload passes this layout id to a
 * ViewDataBinding helper and casts the result. A subclass resolves the views and hands them in
 * through the protected constructor, which only stores them.
 */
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

public abstract class DialogOptionSetRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout btnSetAlarm;

  @NonNull
  public final LinearLayout btnSetAlarmV2;

  @NonNull
  public final LinearLayout btnSetContact;

  @NonNull
  public final LinearLayout btnSetNotification;

  @NonNull
  public final LinearLayout btnSetRing;

  @NonNull
  public final LinearLayout btnSetRingV2;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final AppCompatTextView setRingAs;

  @NonNull
  public final AppCompatTextView tvDownloadSuccess;

  /**
   * The subclass must pass views in exactly this order. Seven parameters share the LinearLayout
   * type, so a swap would compile and cast cleanly yet wire the wrong row to the wrong field.
   */
  protected DialogOptionSetRingtoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, LinearLayout btnSetAlarm,
      LinearLayout btnSetAlarmV2, LinearLayout btnSetContact, LinearLayout btnSetNotification,
      LinearLayout btnSetRing, LinearLayout btnSetRingV2, LinearLayout line1,
      AppCompatTextView setRingAs, AppCompatTextView tvDownloadSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSetAlarm = btnSetAlarm;
    this.btnSetAlarmV2 = btnSetAlarmV2;
    this.btnSetContact = btnSetContact;
    this.btnSetNotification = btnSetNotification;
    this.btnSetRing = btnSetRing;
    this.btnSetRingV2 = btnSetRingV2;
    this.line1 = line1;
    this.setRingAs = setRingAs;
    this.tvDownloadSuccess = tvDownloadSuccess;
  }

  public static DialogOptionSetRingtoneBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOptionSetRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout params; attachToRoot decides whether the tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOptionSetRingtoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by R.layout.dialog_option_set_ringtone; component may be null.
    return (DialogOptionSetRingtoneBinding)bind(component, view, R.layout.dialog_option_set_ringtone);
  }

  @Deprecated
  @NonNull
  public static DialogOptionSetRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogOptionSetRingtoneBinding)inflateInternal(inflater, R.layout.dialog_option_set_ringtone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOptionSetRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOptionSetRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot return the inflated tree unattached.
    return (DialogOptionSetRingtoneBinding)inflateInternal(inflater, R.layout.dialog_option_set_ringtone, null, false, component);
  }
}

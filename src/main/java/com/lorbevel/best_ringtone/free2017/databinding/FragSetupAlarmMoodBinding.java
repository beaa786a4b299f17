/*
 * Holds typed references to the 27 views of the alarm setup screen: header, clock, bedtime and
 * wake-up rows, sound pickers, reminder switch, note field and action buttons. It provides static
 * factories that inflate the layout or attach to an existing view tree. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads, which cast
 * the library's result to this type. A concrete subclass supplies every view through the protected
 * constructor, so the fields are final and set once per binding.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SleepClockView;

public abstract class FragSetupAlarmMoodBinding extends ViewDataBinding {
  /**
   * This ConstraintLayout is one of the mapped child views. In the shown subclass the root is a
   * ScrollView held separately, not this field.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatTextView btnPreview;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edtNote;

  @NonNull
  public final LinearLayout layoutBedtime;

  @NonNull
  public final RelativeLayout layoutReminderSwitch;

  @NonNull
  public final LinearLayout layoutSounds;

  @NonNull
  public final LinearLayout layoutWakeUptime;

  /**
   * The clock view is the app's own SleepClockView class, taken from the tree like any other view.
   */
  @NonNull
  public final SleepClockView sleepClockView;

  @NonNull
  public final LinearLayout sleepSound;

  @NonNull
  public final SwitchCompat switchReminder;

  @NonNull
  public final AppCompatTextView tvBedtime;

  @NonNull
  public final AppCompatTextView tvBedtimeReminders;

  @NonNull
  public final AppCompatTextView tvHeaderReminders;

  @NonNull
  public final AppCompatTextView tvHeaderSounds;

  /**
   * The only field typed as a plain TextView; all the other text fields are AppCompatTextView.
   */
  @NonNull
  public final TextView tvSleepSound;

  @NonNull
  public final AppCompatTextView tvSleepSoundName;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final AppCompatTextView tvWakeUpSound;

  @NonNull
  public final AppCompatTextView tvWakeUpSoundName;

  @NonNull
  public final AppCompatTextView tvWakeup;

  @NonNull
  public final View viewTop;

  @NonNull
  public final LinearLayout wakeUpSound;

  /**
   * The 27 views follow the alphabetical field order, not their order in the layout. Many share
   * AppCompatTextView or LinearLayout, so a misplaced argument would still compile and would wire
   * a field to the wrong view.
   */
  protected FragSetupAlarmMoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, AppCompatImageView btnBack, AppCompatButton btnDelete,
      AppCompatTextView btnPreview, AppCompatButton btnSave, AppCompatEditText edtNote,
      LinearLayout layoutBedtime, RelativeLayout layoutReminderSwitch, LinearLayout layoutSounds,
      LinearLayout layoutWakeUptime, SleepClockView sleepClockView, LinearLayout sleepSound,
      SwitchCompat switchReminder, AppCompatTextView tvBedtime,
      AppCompatTextView tvBedtimeReminders, AppCompatTextView tvHeaderReminders,
      AppCompatTextView tvHeaderSounds, TextView tvSleepSound, AppCompatTextView tvSleepSoundName,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle, AppCompatTextView tvTotalDuration,
      AppCompatTextView tvWakeUpSound, AppCompatTextView tvWakeUpSoundName,
      AppCompatTextView tvWakeup, View viewTop, LinearLayout wakeUpSound) {
    // _localFieldCount sets how many observable fields the library tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnPreview = btnPreview;
    this.btnSave = btnSave;
    this.edtNote = edtNote;
    this.layoutBedtime = layoutBedtime;
    this.layoutReminderSwitch = layoutReminderSwitch;
    this.layoutSounds = layoutSounds;
    this.layoutWakeUptime = layoutWakeUptime;
    this.sleepClockView = sleepClockView;
    this.sleepSound = sleepSound;
    this.switchReminder = switchReminder;
    this.tvBedtime = tvBedtime;
    this.tvBedtimeReminders = tvBedtimeReminders;
    this.tvHeaderReminders = tvHeaderReminders;
    this.tvHeaderSounds = tvHeaderSounds;
    this.tvSleepSound = tvSleepSound;
    this.tvSleepSoundName = tvSleepSoundName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
    this.tvWakeUpSound = tvWakeUpSound;
    this.tvWakeUpSoundName = tvWakeUpSoundName;
    this.tvWakeup = tvWakeup;
    this.viewTop = viewTop;
    this.wakeUpSound = wakeUpSound;
  }

  /**
   * Wraps a view tree inflated earlier, using the default component.
   */
  public static FragSetupAlarmMoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSetupAlarmMoodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning the binding registered for this layout id, the
    // same id passed by the inflate overloads.
    return (FragSetupAlarmMoodBinding)bind(component, view, 2131558739);
  }

  @NonNull
  public static FragSetupAlarmMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the new tree is added to root and
    // root's layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSetupAlarmMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the same layout id that bind uses keeps inflating and attaching consistent for this
    // screen.
    return (FragSetupAlarmMoodBinding)ViewDataBinding.inflateInternal(inflater, 2131558739, root, attachToRoot, component);
  }

  @NonNull
  public static FragSetupAlarmMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Both single-argument variants inflate without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSetupAlarmMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout params are applied and nothing is attached, so
    // the caller must add getRoot() to a container.
    return (FragSetupAlarmMoodBinding)ViewDataBinding.inflateInternal(inflater, 2131558739, null, false, component);
  }
}

/*
 * Wraps the layout_alarm_notification tree, a LinearLayout root that holds dismiss and snooze
 * buttons and a title TextView. inflate creates the view detached, adds it to the parent only when
 * attachToParent is true, then calls bind. bind finds each required child by id and throws a
 * NullPointerException that names the first one absent. layoutAlarmLarge is never searched for: it
 * is the root itself, so it and getRoot return the same LinearLayout.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;

public final class LayoutAlarmNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnSnooze;

  @NonNull
  public final LinearLayout layoutAlarmLarge;

  @NonNull
  public final TextView notificationTitle;

  private LayoutAlarmNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button btnDismiss,
      @NonNull Button btnSnooze, @NonNull LinearLayout layoutAlarmLarge,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnSnooze = btnSnooze;
    this.layoutAlarmLarge = layoutAlarmLarge;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_alarm_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order dismiss, snooze, title, so when several views are missing the
      // error names the earliest one in that order.
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_snooze;
      Button btnSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the title is searched for.
      LinearLayout layoutAlarmLarge = (LinearLayout) rootView;

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new LayoutAlarmNotificationBinding((LinearLayout) rootView, btnDismiss, btnSnooze,
          layoutAlarmLarge, notificationTitle);
    }
    // The numeric id of the failed lookup becomes its resource name; for example, a missing snooze
    // button yields the name of R.id.btn_snooze.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

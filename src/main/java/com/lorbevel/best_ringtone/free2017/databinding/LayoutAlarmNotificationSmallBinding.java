/*
 * Holds the views of layout_alarm_notification_small: a LinearLayout root that also serves as
 * layoutAlarmSmall, a close ImageView and a title TextView. inflate creates the view detached,
 * attaches it to the parent only on request, and hands it to bind. bind finds the two children by
 * id and throws a NullPointerException naming the first one missing.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;

public final class LayoutAlarmNotificationSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseSmall;

  /**
   * This field holds the same view as rootView; no lookup fills it.
   */
  @NonNull
  public final LinearLayout layoutAlarmSmall;

  @NonNull
  public final TextView notificationTitle;

  private LayoutAlarmNotificationSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseSmall, @NonNull LinearLayout layoutAlarmSmall,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.btnCloseSmall = btnCloseSmall;
    this.layoutAlarmSmall = layoutAlarmSmall;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmNotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, so addView below is the only
    // place it joins the parent.
    View root = inflater.inflate(R.layout.layout_alarm_notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmNotificationSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close_small;
      ImageView btnCloseSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSmall == null) {
        break missingId;
      }

      // The cast comes after the close-button lookup, so a missing btn_close_small is reported
      // before a wrong root type would be.
      LinearLayout layoutAlarmSmall = (LinearLayout) rootView;

      // The search is confined to this root, so the title id resolves inside this layout even
      // though the large alarm layout looks up an id of the same name.
      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new LayoutAlarmNotificationSmallBinding((LinearLayout) rootView, btnCloseSmall,
          layoutAlarmSmall, notificationTitle);
    }
    // id holds whichever of the two lookups failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

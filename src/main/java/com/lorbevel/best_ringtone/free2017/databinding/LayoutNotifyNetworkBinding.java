/*
 * Binds the network notice layout: a FrameLayout root with a message text view and a second
 * FrameLayout below it. inflate passes the new root to bind, which finds both children by id or
 * throws, naming the first one missing.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;

public final class LayoutNotifyNetworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvMessageNotifyNetwork;

  /**
   * A different view from rootView: findChildViewById searches only below the root, so the root's
   * own id would not match.
   */
  @NonNull
  public final FrameLayout viewNotifyNetwork;

  private LayoutNotifyNetworkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvMessageNotifyNetwork, @NonNull FrameLayout viewNotifyNetwork) {
    this.rootView = rootView;
    this.tvMessageNotifyNetwork = tvMessageNotifyNetwork;
    this.viewNotifyNetwork = viewNotifyNetwork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_notify_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tvMessageNotifyNetwork;
      AppCompatTextView tvMessageNotifyNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNotifyNetwork == null) {
        break missingId;
      }

      // Looked up only after tvMessageNotifyNetwork is found, so a layout missing both views
      // reports tvMessageNotifyNetwork.
      id = R.id.viewNotifyNetwork;
      FrameLayout viewNotifyNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewNotifyNetwork == null) {
        break missingId;
      }

      return new LayoutNotifyNetworkBinding((FrameLayout) rootView, tvMessageNotifyNetwork,
          viewNotifyNetwork);
    }
    // Reached only through a break, with id holding the resource of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_badge_new, a FrameLayout root with a single required child, tvNewBadge, an
 * AppCompatImageView. inflate creates the view detached, attaches it if asked, and passes it to
 * bind. bind throws a NullPointerException naming the id when that child is absent.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;

public final class LayoutBadgeNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView tvNewBadge;

  private LayoutBadgeNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView tvNewBadge) {
    this.rootView = rootView;
    this.tvNewBadge = tvNewBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent separately, so bind always works on the inflated
    // FrameLayout.
    View root = inflater.inflate(R.layout.layout_badge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error from this class names this id.
      id = R.id.tvNewBadge;
      AppCompatImageView tvNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadge == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so another root type raises
      // ClassCastException.
      return new LayoutBadgeNewBinding((FrameLayout) rootView, tvNewBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated login stub layout and holds direct references to its two text-view buttons
 * and its root ConstraintLayout. Both inflate overloads end in bind, and callers that already have
 * the inflated view can call bind directly. bind looks up each required child by id, in order, and
 * throws a NullPointerException naming the first id it cannot find. A layout change that drops or
 * renames one of these children therefore fails at bind time, not later when the field is used.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;

public final class LayoutStubLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAllowLogin;

  @NonNull
  public final AppCompatTextView btnSKipLogin;

  @NonNull
  public final ConstraintLayout layoutLogin;

  private LayoutStubLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAllowLogin, @NonNull AppCompatTextView btnSKipLogin,
      @NonNull ConstraintLayout layoutLogin) {
    this.rootView = rootView;
    this.btnAllowLogin = btnAllowLogin;
    this.btnSKipLogin = btnSKipLogin;
    this.layoutLogin = layoutLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStubLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStubLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens by hand below, and with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.layout_stub_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStubLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. The code after the block turns that id into its resource name for the exception
    // message.
    missingId: {
      id = R.id.btnAllowLogin;
      AppCompatTextView btnAllowLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowLogin == null) {
        break missingId;
      }

      id = R.id.btnSKipLogin;
      AppCompatTextView btnSKipLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSKipLogin == null) {
        break missingId;
      }

      // layoutLogin is the root itself, cast rather than looked up. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here instead of the missing-view
      // exception.
      ConstraintLayout layoutLogin = (ConstraintLayout) rootView;

      return new LayoutStubLoginBinding((ConstraintLayout) rootView, btnAllowLogin, btnSKipLogin,
          layoutLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

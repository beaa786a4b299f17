/*
 * Holds direct references to the views of the home request item layout, found once when the
 * binding is created. Callers either use an inflate method, which inflates the layout and passes
 * its root to bind, or call bind on a view they inflated themselves. bind looks up each required
 * child by id and either builds the binding or throws, naming the first view that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;

public final class LayoutHomeItemRequestBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot; layoutRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnTryIt;

  @NonNull
  public final AppCompatTextView countItem;

  @NonNull
  public final AppCompatImageView imgRequest;

  @NonNull
  public final ConstraintLayout itemMain;

  @NonNull
  public final View itemSub;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvNameRequest;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutHomeItemRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnTryIt, @NonNull AppCompatTextView countItem,
      @NonNull AppCompatImageView imgRequest, @NonNull ConstraintLayout itemMain,
      @NonNull View itemSub, @NonNull ConstraintLayout layoutRoot,
      @NonNull AppCompatTextView tvNameRequest, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnTryIt = btnTryIt;
    this.countItem = countItem;
    this.imgRequest = imgRequest;
    this.itemMain = itemMain;
    this.itemSub = itemSub;
    this.layoutRoot = layoutRoot;
    this.tvNameRequest = tvNameRequest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is done
    // by hand below, and parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.layout_home_item_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnTryIt;
      AppCompatTextView btnTryIt = ViewBindings.findChildViewById(rootView, id);
      if (btnTryIt == null) {
        break missingId;
      }

      // Checked only after btnTryIt is found, so when both btnTryIt and countItem are absent the
      // exception names btnTryIt.
      id = R.id.countItem;
      AppCompatTextView countItem = ViewBindings.findChildViewById(rootView, id);
      if (countItem == null) {
        break missingId;
      }

      id = R.id.imgRequest;
      AppCompatImageView imgRequest = ViewBindings.findChildViewById(rootView, id);
      if (imgRequest == null) {
        break missingId;
      }

      id = R.id.itemMain;
      ConstraintLayout itemMain = ViewBindings.findChildViewById(rootView, id);
      if (itemMain == null) {
        break missingId;
      }

      id = R.id.itemSub;
      View itemSub = ViewBindings.findChildViewById(rootView, id);
      if (itemSub == null) {
        break missingId;
      }

      // The root itself is not looked up but cast. A root that is not a ConstraintLayout fails
      // here with a ClassCastException rather than the missing-view error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tvNameRequest;
      AppCompatTextView tvNameRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRequest == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every required view was found, so no field of the binding is ever null.
      return new LayoutHomeItemRequestBinding((ConstraintLayout) rootView, btnTryIt, countItem,
          imgRequest, itemMain, itemSub, layoutRoot, tvNameRequest, tvTitle);
    }
    // The message uses the full resource name, for example
    // "com.lorbevel.best_ringtone.free2017:id/tvTitle", rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

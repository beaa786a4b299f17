/*
 * Finds the views of the fragment_detail_request_shimmer layout by id and exposes them through
 * final fields, using view binding rather than data binding. inflate creates the tree and hands it
 * to bind. bind looks up each required id under the root in a fixed order and stops at the first
 * one that is absent. When all lookups succeed, the private constructor stores the views;
 * otherwise bind throws with the resource name of the missing id. Many fields are typed as plain
 * View, so callers cannot use widget-specific methods on them without a cast.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.best_ringtone.free2017.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Final, and built only through bind, so every instance holds a complete set of non-null views.
 */
public final class FragmentDetailRequestShimmerBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed as shimmerContainer.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View btnPlayPause;

  @NonNull
  public final View btnRequestAdsPlaceholder;

  @NonNull
  public final View btnRequestVipPlaceholder;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View iconBack;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutOptionRequest;

  @NonNull
  public final ConstraintLayout layoutTimeProcess;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final View progressBarTimeRingDetail;

  /**
   * Refers to the same object as the root; bind sets it by casting rootView rather than by an id
   * lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final View tvSupport;

  @NonNull
  public final View tvTimeEnd;

  @NonNull
  public final View tvTimeStart;

  @NonNull
  public final View tvTitleRequest;

  @NonNull
  public final View tvYourRingtone;

  @NonNull
  public final View txtNameRingtone;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewpager;

  /**
   * Takes views that bind has already checked, and does no checks of its own.
   */
  private FragmentDetailRequestShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View btnPlayPause, @NonNull View btnRequestAdsPlaceholder,
      @NonNull View btnRequestVipPlaceholder, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull View iconBack,
      @NonNull ConstraintLayout layoutControl, @NonNull ConstraintLayout layoutOptionRequest,
      @NonNull ConstraintLayout layoutTimeProcess, @NonNull ConstraintLayout layoutTop,
      @NonNull View progressBarTimeRingDetail, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull View tvSupport, @NonNull View tvTimeEnd, @NonNull View tvTimeStart,
      @NonNull View tvTitleRequest, @NonNull View tvYourRingtone, @NonNull View txtNameRingtone,
      @NonNull View viewTop, @NonNull View viewpager) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.btnRequestAdsPlaceholder = btnRequestAdsPlaceholder;
    this.btnRequestVipPlaceholder = btnRequestVipPlaceholder;
    this.container = container;
    this.guideline = guideline;
    this.iconBack = iconBack;
    this.layoutControl = layoutControl;
    this.layoutOptionRequest = layoutOptionRequest;
    this.layoutTimeProcess = layoutTimeProcess;
    this.layoutTop = layoutTop;
    this.progressBarTimeRingDetail = progressBarTimeRingDetail;
    this.shimmerContainer = shimmerContainer;
    this.tvSupport = tvSupport;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTitleRequest = tvTitleRequest;
    this.tvYourRingtone = tvYourRingtone;
    this.txtNameRingtone = txtNameRingtone;
    this.viewTop = viewTop;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root typed as ShimmerFrameLayout, so callers need no cast to use it.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentDetailRequestShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailRequestShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root itself and
    // not the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_detail_request_shimmer, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id it cannot find. Throws ClassCastException if
   * rootView is not a ShimmerFrameLayout or if a found view has a different type from the one its
   * field expects.
   */
  @NonNull
  public static FragmentDetailRequestShimmerBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a failed lookup it still identifies the
    // missing view.
    int id;
    // Labelled block: each failed lookup breaks out to the error path that follows it, and success
    // returns from inside the block.
    missingId: {
      id = R.id.btnPlayPause;
      // findChildViewById searches only the descendants of rootView, not rootView itself. If
      // rootView is not a ViewGroup, every lookup returns null.
      View btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnRequestAdsPlaceholder;
      View btnRequestAdsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAdsPlaceholder == null) {
        break missingId;
      }

      id = R.id.btnRequestVipPlaceholder;
      View btnRequestVipPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestVipPlaceholder == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_back;
      View iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.layout_control;
      ConstraintLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_option_request;
      ConstraintLayout layoutOptionRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionRequest == null) {
        break missingId;
      }

      id = R.id.layoutTimeProcess;
      ConstraintLayout layoutTimeProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeProcess == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progressBarTimeRingDetail;
      View progressBarTimeRingDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTimeRingDetail == null) {
        break missingId;
      }

      // The root itself is the shimmer container, so it is cast here instead of looked up, because
      // a lookup would skip the root.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      id = R.id.tv_support;
      View tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      View tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      View tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_title_request;
      View tvTitleRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRequest == null) {
        break missingId;
      }

      id = R.id.tv_your_ringtone;
      View tvYourRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvYourRingtone == null) {
        break missingId;
      }

      id = R.id.txt_name_ringtone;
      View txtNameRingtone = ViewBindings.findChildViewById(rootView, id);
      if (txtNameRingtone == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewpager;
      View viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // field.
      return new FragmentDetailRequestShimmerBinding((ShimmerFrameLayout) rootView, btnPlayPause,
          btnRequestAdsPlaceholder, btnRequestVipPlaceholder, container, guideline, iconBack,
          layoutControl, layoutOptionRequest, layoutTimeProcess, layoutTop,
          progressBarTimeRingDetail, shimmerContainer, tvSupport, tvTimeEnd, tvTimeStart,
          tvTitleRequest, tvYourRingtone, txtNameRingtone, viewTop, viewpager);
    }
    // id still holds the lookup that failed. For example, if tv_support is absent, id is
    // R.id.tv_support and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

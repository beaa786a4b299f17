/*
 * Gives typed access to the fourteen views of the item_ai_template_page layout. It creates them
 * either by inflating that layout or by attaching to a view that was already inflated from it.
 * Each public inflate or bind overload that takes no component fills in DataBindingUtil's default
 * component and forwards to a deprecated twin, and that twin calls ViewDataBinding. A subclass
 * finds the views and hands them to the protected constructor, which only stores them in final
 * fields for callers to use.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.moodanimation.MoodAnimationView;
import com.lorbevel.best_ringtone.free2017.ui.custom.NonFocusScrollConstraintLayout;
import androidx.media3.ui.PlayerView;

/**
 * Abstract, so a subclass decides how each view is located; the fields are final, so a binding
 * keeps the same view objects for its whole life.
 */
public abstract class ItemAiTemplatePageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCreateAlarm;

  @NonNull
  public final AppCompatTextView btnGenerate;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final AppCompatImageView ivArtwork;

  @NonNull
  public final NonFocusScrollConstraintLayout layoutBottomPanel;

  @NonNull
  public final ConstraintLayout layoutInputContainer;

  @NonNull
  public final FrameLayout layoutMediaContainer;

  @NonNull
  public final MoodAnimationView moodSkyOverlay;

  @NonNull
  public final ConstraintLayout pageRoot;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatTextView tvBadge;

  @NonNull
  public final AppCompatTextView tvLyricLine1;

  @NonNull
  public final AppCompatTextView tvLyricLine2;

  protected ItemAiTemplatePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCreateAlarm, AppCompatTextView btnGenerate,
      AppCompatEditText etUserName, AppCompatImageView ivArtwork,
      NonFocusScrollConstraintLayout layoutBottomPanel, ConstraintLayout layoutInputContainer,
      FrameLayout layoutMediaContainer, MoodAnimationView moodSkyOverlay,
      ConstraintLayout pageRoot, PlayerView playerView, ProgressBar progressBarLoading,
      AppCompatTextView tvBadge, AppCompatTextView tvLyricLine1, AppCompatTextView tvLyricLine2) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateAlarm = btnCreateAlarm;
    this.btnGenerate = btnGenerate;
    this.etUserName = etUserName;
    this.ivArtwork = ivArtwork;
    this.layoutBottomPanel = layoutBottomPanel;
    this.layoutInputContainer = layoutInputContainer;
    this.layoutMediaContainer = layoutMediaContainer;
    this.moodSkyOverlay = moodSkyOverlay;
    this.pageRoot = pageRoot;
    this.playerView = playerView;
    this.progressBarLoading = progressBarLoading;
    this.tvBadge = tvBadge;
    this.tvLyricLine1 = tvLyricLine1;
    this.tvLyricLine2 = tvLyricLine2;
  }

  /**
   * LayoutInflater rules apply: root only lends layout params to the new view unless attachToRoot
   * is true, in which case the view is also added to root.
   */
  @NonNull
  public static ItemAiTemplatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiTemplatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_ai_template_page and returns its binding; the type argument
    // assumes this layout maps to this class.
    return ViewDataBinding.<ItemAiTemplatePageBinding>inflateInternal(inflater, R.layout.item_ai_template_page, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view's parent-dependent layout attributes are not turned into layout
   * params, so the caller must set them when adding the view.
   */
  @NonNull
  public static ItemAiTemplatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiTemplatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiTemplatePageBinding>inflateInternal(inflater, R.layout.item_ai_template_page, null, false, component);
  }

  /**
   * Wraps a view that already came from item_ai_template_page instead of inflating a new copy.
   */
  public static ItemAiTemplatePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiTemplatePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type for the given layout
    // id.
    return (ItemAiTemplatePageBinding)bind(component, view, R.layout.item_ai_template_page);
  }
}

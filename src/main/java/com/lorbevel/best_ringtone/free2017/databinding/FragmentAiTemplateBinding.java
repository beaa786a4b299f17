/*
 * Holds typed references to the seven views of fragment_ai_template and provides the inflate and
 * bind factories for it. The factories pass the layout resource to ViewDataBinding. The concrete
 * FragmentAiTemplateBindingImpl then looks up the views and supplies them to the constructor,
 * which stores each one in a final field. The impl observes nothing, so the fields are plain
 * handles that the caller configures.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorbevel.best_ringtone.free2017.R;

public abstract class FragmentAiTemplateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivDoubleArrow;

  @NonNull
  public final AppCompatImageView ivPreviewThumb;

  @NonNull
  public final ConstraintLayout layoutGuideOverlay;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvGuide;

  /**
   * ViewPager2 shows no pages until the caller sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPagerTemplate;

  /**
   * Parameters must follow field order. Three are AppCompatImageView and two are ConstraintLayout,
   * so swapping two of the same type compiles but wires the wrong view.
   */
  protected FragmentAiTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatImageView ivDoubleArrow,
      AppCompatImageView ivPreviewThumb, ConstraintLayout layoutGuideOverlay,
      ConstraintLayout rootLayout, AppCompatTextView tvGuide, ViewPager2 viewPagerTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivDoubleArrow = ivDoubleArrow;
    this.ivPreviewThumb = ivPreviewThumb;
    this.layoutGuideOverlay = layoutGuideOverlay;
    this.rootLayout = rootLayout;
    this.tvGuide = tvGuide;
    this.viewPagerTemplate = viewPagerTemplate;
  }

  /**
   * Uses the default component; with attachToRoot false the caller attaches the returned root
   * itself.
   */
  @NonNull
  public static FragmentAiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiTemplateBinding>inflateInternal(inflater, R.layout.fragment_ai_template, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_* attributes are ignored until it is added to a
   * container.
   */
  @NonNull
  public static FragmentAiTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiTemplateBinding>inflateInternal(inflater, R.layout.fragment_ai_template, null, false, component);
  }

  public static FragmentAiTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the base ViewDataBinding result; the layout id selects this binding.
   */
  @Deprecated
  public static FragmentAiTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiTemplateBinding)bind(component, view, R.layout.fragment_ai_template);
  }
}

package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the twelve views of the bedtime sound player. All fields are final, set once in the
 * constructor, and never null.
 */
public abstract class FragmentBedtimeSoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ConstraintLayout containerRoot;

  /**
   * The only progress view on this screen.
   */
  @NonNull
  public final ProgressBar progressBarTimeRingDetail;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Declared as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Arguments come in field order. Changing their order or type means changing the matching casts
   * in the subclass.
   */
  protected FragmentBedtimeSoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, ImageView btnNext, ImageView btnPlayPause,
      ImageView btnPrevious, ConstraintLayout containerRoot,
      ProgressBar progressBarTimeRingDetail, TextView tvCurrentTime, TextView tvHeaderTitle,
      TextView tvSongTitle, AppCompatTextView tvSubtitle, TextView tvTotalTime, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.containerRoot = containerRoot;
    this.progressBarTimeRingDetail = progressBarTimeRingDetail;
    this.tvCurrentTime = tvCurrentTime;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSongTitle = tvSongTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTotalTime = tvTotalTime;
    this.viewTop = viewTop;
  }

  /**
   * This method receives a {@link LayoutInflater}, a {@link ViewGroup} and a boolean pointing
   * whether the inflated layout should be attached to the parent ViewGroup, as parameters.
   * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent}
   *     parameter.
   * @param parent The parent ViewGroup of the inflated hierarchy.
   * @return a new DataBinding instance.
   * @see ViewDataBinding#getRoot for the underlying View instance.
   */
  @NonNull
  public static FragmentBedtimeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a view and binds it to the returned DataBinding instance.
   * @param view A view that was previously inflated from this layout.
   * @return a DataBinding instance that is representing the given view.
   */
  public static FragmentBedtimeSoundBinding bind(@NonNull View view) {
    // Uses the default binding component. The view must come from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a {@link LayoutInflater}, a {@link ViewGroup}, a boolean and a binding
   * component as parameters.
   * @param parent The parent ViewGroup of the inflated hierarchy.
   * @param bindingComponent a user defined DataBindingComponent to be used in the binding process.
   * @return a new DataBinding instance.
   * @see ViewDataBinding#getRoot for the underlying View instance.
   */
  @NonNull
  @Deprecated
  public static FragmentBedtimeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The number here must match the one in bind and in the two-argument inflate.
    return (FragmentBedtimeSoundBinding)inflateInternal(inflater, 2131558744, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives a view and binds it to the returned DataBinding instance.
   * @param view A view that was previously inflated from this layout.
   * @param bindingComponent a user defined DataBindingComponent to be used in the binding process.
   * @return a DataBinding instance that is representing the given view.
   */
  @Deprecated
  public static FragmentBedtimeSoundBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view instead of inflating a new one.
    return (FragmentBedtimeSoundBinding)ViewDataBinding.bind(bindingComponent, view, 2131558744);
  }

  /**
   * @return a new DataBinding instance.
   */
  @NonNull
  public static FragmentBedtimeSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @return a new DataBinding instance.
   */
  @NonNull
  @Deprecated
  public static FragmentBedtimeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return (FragmentBedtimeSoundBinding)inflateInternal(inflater, 2131558744, null, false, component);
  }
}

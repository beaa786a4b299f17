package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the four views of the bedtime prompt screen. Each field is set once in the constructor and
 * is never null.
 */
public abstract class FragmentBedtimePromptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNextSleep;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPromptTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments arrive in field order, not slot order. The subclass picks each one out of its
   * bindings array by slot, so a change here must be matched there.
   */
  protected FragmentBedtimePromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNextSleep, TextView tvDate, TextView tvPromptTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextSleep = btnNextSleep;
    this.tvDate = tvDate;
    this.tvPromptTitle = tvPromptTitle;
    this.tvTime = tvTime;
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
  public static FragmentBedtimePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a view and binds it to the returned DataBinding instance.
   * @param view A view that was previously inflated from this layout.
   * @return a DataBinding instance that is representing the given view.
   */
  public static FragmentBedtimePromptBinding bind(@NonNull View view) {
    // Uses the default binding component. The view must have been inflated from this same layout.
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
  public static FragmentBedtimePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // This number must stay the same in both bind calls and both inflate calls that use it.
    return (FragmentBedtimePromptBinding)inflateInternal(inflater, 2131558743, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives a view and binds it to the returned DataBinding instance.
   * @param view A view that was previously inflated from this layout.
   * @param bindingComponent a user defined DataBindingComponent to be used in the binding process.
   * @return a DataBinding instance that is representing the given view.
   */
  @Deprecated
  public static FragmentBedtimePromptBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view, so nothing is inflated or attached here.
    return (FragmentBedtimePromptBinding)ViewDataBinding.bind(bindingComponent, view, 2131558743);
  }

  /**
   * @return a new DataBinding instance.
   */
  @NonNull
  public static FragmentBedtimePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @return a new DataBinding instance.
   */
  @NonNull
  @Deprecated
  public static FragmentBedtimePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the root comes back detached and gets no layout params
    // from a parent.
    return (FragmentBedtimePromptBinding)inflateInternal(inflater, 2131558743, null, false, component);
  }
}

/*
 * Exposes the views of one layout as public final fields and carries one bindable MoreAppAdapter
 * variable. Callers get an instance through the static inflate or bind factories. These pass a
 * fixed layout id to the data binding library and use the default binding component when none is
 * given. The concrete subclass implements setMoreAppAdapter and decides how the adapter reaches
 * the views. The view fields are assigned once in the constructor, so each reference stays fixed
 * for the life of the binding.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.ui.adapter.MoreAppAdapter;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnTrial;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ConstraintLayout containerIapAb2;

  @NonNull
  public final AppCompatTextView desIapAb2;

  @NonNull
  public final RecyclerView gvMoreApp;

  @NonNull
  public final ShapeableImageView iconUser;

  @NonNull
  public final AppCompatImageView ivNextToSetting;

  @NonNull
  public final ConstraintLayout layoutIapRootAb;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutMoreApp;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final LinearLayout requestNewRingtone;

  @NonNull
  public final LinearLayout sendFeedback;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final AppCompatTextView titleIapAb2;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvInfoAb2;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvMoreApp;

  @NonNull
  public final AppCompatTextView tvPriceAb2;

  @NonNull
  public final TextView tvTrial;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View viewDivide;

  /**
   * Holds the last value given to setMoreAppAdapter and is null until then. It is protected so the
   * subclass setter can write it, and it is marked bindable so the getter below can take part in
   * property change notification.
   */
  @Bindable
  protected MoreAppAdapter mMoreAppAdapter;

  /**
   * The subclass decides which mapped view goes into each parameter, so the parameter order here
   * must match the order the subclass passes its casts in. _localFieldCount is forwarded unchanged
   * to the base class.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnTrial, NestedScrollView container, ConstraintLayout containerIapAb2,
      AppCompatTextView desIapAb2, RecyclerView gvMoreApp, ShapeableImageView iconUser,
      AppCompatImageView ivNextToSetting, ConstraintLayout layoutIapRootAb, LinearLayout layoutInfo,
      LinearLayout layoutMoreApp, AppCompatTextView profileName, LinearLayout requestNewRingtone,
      LinearLayout sendFeedback, LinearLayout settings, AppCompatTextView titleIapAb2,
      ConstraintLayout topView, AppCompatTextView tvEmail, AppCompatTextView tvInfoAb2,
      AppCompatTextView tvLogin, AppCompatTextView tvMoreApp, AppCompatTextView tvPriceAb2,
      TextView tvTrial, AppCompatTextView tvUserName, View viewDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrial = btnTrial;
    this.container = container;
    this.containerIapAb2 = containerIapAb2;
    this.desIapAb2 = desIapAb2;
    this.gvMoreApp = gvMoreApp;
    this.iconUser = iconUser;
    this.ivNextToSetting = ivNextToSetting;
    this.layoutIapRootAb = layoutIapRootAb;
    this.layoutInfo = layoutInfo;
    this.layoutMoreApp = layoutMoreApp;
    this.profileName = profileName;
    this.requestNewRingtone = requestNewRingtone;
    this.sendFeedback = sendFeedback;
    this.settings = settings;
    this.titleIapAb2 = titleIapAb2;
    this.topView = topView;
    this.tvEmail = tvEmail;
    this.tvInfoAb2 = tvInfoAb2;
    this.tvLogin = tvLogin;
    this.tvMoreApp = tvMoreApp;
    this.tvPriceAb2 = tvPriceAb2;
    this.tvTrial = tvTrial;
    this.tvUserName = tvUserName;
    this.viewDivide = viewDivide;
  }

  /**
   * Null is accepted; what happens to the views is left to the subclass implementation.
   */
  public abstract void setMoreAppAdapter(@Nullable MoreAppAdapter moreAppAdapter);

  @Nullable
  public MoreAppAdapter getMoreAppAdapter() {
    return mMoreAppAdapter;
  }

  /**
   * Uses the default binding component and ends in the two-argument overload, which inflates with
   * no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fills in the default binding component; root and attachToRoot are passed straight through to
   * the library inflater.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id constant appears in both four-argument paths and in bind; if they
    // differed, inflate and bind would build bindings for different layouts.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, 2131558775, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, 2131558775, null, false, component);
  }

  /**
   * Binds a view that is already inflated, rather than inflating a new one, using the default
   * component.
   */
  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this binding type for this layout id.
    return (FragmentUserBinding)bind(component, view, 2131558775);
  }
}

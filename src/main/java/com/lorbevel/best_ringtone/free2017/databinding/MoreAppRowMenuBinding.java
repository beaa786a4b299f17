package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;
import viewmodel.MoreAppRowViewModel;

public abstract class MoreAppRowMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMoreApp;

  @Bindable
  protected MoreAppRowViewModel mVm;

  protected MoreAppRowMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMoreApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMoreApp = layoutMoreApp;
  }

  public abstract void setVm(@Nullable MoreAppRowViewModel vm);

  @Nullable
  public MoreAppRowViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MoreAppRowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreAppRowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreAppRowMenuBinding>inflateInternal(inflater, R.layout.more_app_row_menu, root, attachToRoot, component);
  }

  @NonNull
  public static MoreAppRowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreAppRowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreAppRowMenuBinding>inflateInternal(inflater, R.layout.more_app_row_menu, null, false, component);
  }

  public static MoreAppRowMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreAppRowMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreAppRowMenuBinding)bind(component, view, R.layout.more_app_row_menu);
  }
}

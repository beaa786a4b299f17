package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemWorldCupHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvHeaderDate;

  protected ItemWorldCupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvHeaderDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeaderDate = tvHeaderDate;
  }

  @NonNull
  public static ItemWorldCupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorldCupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorldCupHeaderBinding>inflateInternal(inflater, R.layout.item_world_cup_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorldCupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorldCupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorldCupHeaderBinding>inflateInternal(inflater, R.layout.item_world_cup_header, null, false, component);
  }

  public static ItemWorldCupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorldCupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWorldCupHeaderBinding)bind(component, view, R.layout.item_world_cup_header);
  }
}

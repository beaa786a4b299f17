package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemMoodSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView tvName;

  protected ItemMoodSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llContent,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMoodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoodSelectionBinding>inflateInternal(inflater, R.layout.item_mood_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoodSelectionBinding>inflateInternal(inflater, R.layout.item_mood_selection, null, false, component);
  }

  public static ItemMoodSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoodSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoodSelectionBinding)bind(component, view, R.layout.item_mood_selection);
  }
}

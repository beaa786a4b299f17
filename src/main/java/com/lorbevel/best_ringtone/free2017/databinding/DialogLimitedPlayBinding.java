package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class DialogLimitedPlayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAccept;

  @NonNull
  public final AppCompatTextView btnOpenStore;

  @NonNull
  public final AppCompatImageView icStar;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView txtFirstMessage;

  protected DialogLimitedPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAccept,
      AppCompatTextView btnOpenStore,
      AppCompatImageView icStar,
      AppCompatImageView ivHeader,
      AppCompatTextView title,
      AppCompatTextView txtFirstMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnOpenStore = btnOpenStore;
    this.icStar = icStar;
    this.ivHeader = ivHeader;
    this.title = title;
    this.txtFirstMessage = txtFirstMessage;
  }

  @NonNull
  public static DialogLimitedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLimitedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLimitedPlayBinding>inflateInternal(inflater, R.layout.dialog_limited_play, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLimitedPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLimitedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLimitedPlayBinding>inflateInternal(inflater, R.layout.dialog_limited_play, null, false, component);
  }

  public static DialogLimitedPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLimitedPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLimitedPlayBinding)bind(component, view, R.layout.dialog_limited_play);
  }
}

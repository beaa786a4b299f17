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

public abstract class DialogPlayRingtoneRequestReadyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final AppCompatTextView btnTryIt;

  @NonNull
  public final AppCompatTextView countReady;

  @NonNull
  public final AppCompatTextView nameRingtone;

  @NonNull
  public final AppCompatTextView viewAll;

  protected DialogPlayRingtoneRequestReadyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNo,
      AppCompatTextView btnTryIt,
      AppCompatTextView countReady,
      AppCompatTextView nameRingtone,
      AppCompatTextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnTryIt = btnTryIt;
    this.countReady = countReady;
    this.nameRingtone = nameRingtone;
    this.viewAll = viewAll;
  }

  @NonNull
  public static DialogPlayRingtoneRequestReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayRingtoneRequestReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPlayRingtoneRequestReadyBinding>inflateInternal(inflater, R.layout.dialog_play_ringtone_request_ready, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlayRingtoneRequestReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayRingtoneRequestReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPlayRingtoneRequestReadyBinding>inflateInternal(inflater, R.layout.dialog_play_ringtone_request_ready, null, false, component);
  }

  public static DialogPlayRingtoneRequestReadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayRingtoneRequestReadyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPlayRingtoneRequestReadyBinding)bind(component, view, R.layout.dialog_play_ringtone_request_ready);
  }
}

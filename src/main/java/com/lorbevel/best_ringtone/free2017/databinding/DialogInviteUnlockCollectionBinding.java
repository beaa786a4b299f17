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
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogInviteUnlockCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final CustomTextView firstMessage;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvAdWillStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected DialogInviteUnlockCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSkip,
      CustomTextView firstMessage,
      AppCompatTextView title,
      AppCompatTextView tvAdWillStart,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.firstMessage = firstMessage;
    this.title = title;
    this.tvAdWillStart = tvAdWillStart;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInviteUnlockCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteUnlockCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteUnlockCollectionBinding>inflateInternal(inflater, R.layout.dialog_invite_unlock_collection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteUnlockCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteUnlockCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInviteUnlockCollectionBinding>inflateInternal(inflater, R.layout.dialog_invite_unlock_collection, null, false, component);
  }

  public static DialogInviteUnlockCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteUnlockCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInviteUnlockCollectionBinding)bind(component, view, R.layout.dialog_invite_unlock_collection);
  }
}

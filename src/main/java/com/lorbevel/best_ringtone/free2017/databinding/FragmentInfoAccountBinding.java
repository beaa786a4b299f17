package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorbevel.best_ringtone.free2017.R;
import com.lorbevel.best_ringtone.free2017.ui.account.InfoAccountViewModel;

public abstract class FragmentInfoAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDeleteAccount;

  @NonNull
  public final AppCompatTextView btnDeleteData;

  @NonNull
  public final AppCompatTextView btnLogout;

  @NonNull
  public final AppCompatImageView imageAccount;

  @NonNull
  public final ConstraintLayout layoutInfoAccount;

  @NonNull
  public final View lineThree;

  @NonNull
  public final AppCompatImageView navBackBtn;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvInfoPack;

  @NonNull
  public final AppCompatTextView tvInfoPackValue;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvOrderIdValue;

  @NonNull
  public final AppCompatTextView tvTimeDateRegister;

  @NonNull
  public final AppCompatTextView tvTimeDateRegisterValue;

  @NonNull
  public final AppCompatTextView tvTimeEnd;

  @NonNull
  public final AppCompatTextView tvTimeEndValue;

  @Bindable
  protected InfoAccountViewModel mVm;

  protected FragmentInfoAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnDeleteAccount,
      AppCompatTextView btnDeleteData,
      AppCompatTextView btnLogout,
      AppCompatImageView imageAccount,
      ConstraintLayout layoutInfoAccount,
      View lineThree,
      AppCompatImageView navBackBtn,
      AppCompatTextView tvEmail,
      AppCompatTextView tvInfoPack,
      AppCompatTextView tvInfoPackValue,
      AppCompatTextView tvName,
      AppCompatTextView tvOrderId,
      AppCompatTextView tvOrderIdValue,
      AppCompatTextView tvTimeDateRegister,
      AppCompatTextView tvTimeDateRegisterValue,
      AppCompatTextView tvTimeEnd,
      AppCompatTextView tvTimeEndValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnDeleteData = btnDeleteData;
    this.btnLogout = btnLogout;
    this.imageAccount = imageAccount;
    this.layoutInfoAccount = layoutInfoAccount;
    this.lineThree = lineThree;
    this.navBackBtn = navBackBtn;
    this.tvEmail = tvEmail;
    this.tvInfoPack = tvInfoPack;
    this.tvInfoPackValue = tvInfoPackValue;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdValue = tvOrderIdValue;
    this.tvTimeDateRegister = tvTimeDateRegister;
    this.tvTimeDateRegisterValue = tvTimeDateRegisterValue;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeEndValue = tvTimeEndValue;
  }

  public abstract void setVm(@Nullable InfoAccountViewModel vm);

  @Nullable
  public InfoAccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentInfoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoAccountBinding>inflateInternal(inflater, R.layout.fragment_info_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoAccountBinding>inflateInternal(inflater, R.layout.fragment_info_account, null, false, component);
  }

  public static FragmentInfoAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInfoAccountBinding)bind(component, view, R.layout.fragment_info_account);
  }
}

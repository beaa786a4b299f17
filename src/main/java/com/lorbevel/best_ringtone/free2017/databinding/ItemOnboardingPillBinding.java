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

public abstract class ItemOnboardingPillBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootPill;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected ItemOnboardingPillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootPill,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootPill = rootPill;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOnboardingPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingPillBinding>inflateInternal(inflater, R.layout.item_onboarding_pill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnboardingPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingPillBinding>inflateInternal(inflater, R.layout.item_onboarding_pill, null, false, component);
  }

  public static ItemOnboardingPillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnboardingPillBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOnboardingPillBinding)bind(component, view, R.layout.item_onboarding_pill);
  }
}

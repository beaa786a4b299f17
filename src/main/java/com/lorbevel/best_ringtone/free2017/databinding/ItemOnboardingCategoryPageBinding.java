package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbevel.best_ringtone.free2017.R;

public abstract class ItemOnboardingCategoryPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCategoryPage;

  protected ItemOnboardingCategoryPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCategoryPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategoryPage = rvCategoryPage;
  }

  @NonNull
  public static ItemOnboardingCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingCategoryPageBinding>inflateInternal(inflater, R.layout.item_onboarding_category_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnboardingCategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingCategoryPageBinding>inflateInternal(inflater, R.layout.item_onboarding_category_page, null, false, component);
  }

  public static ItemOnboardingCategoryPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnboardingCategoryPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOnboardingCategoryPageBinding)bind(component, view, R.layout.item_onboarding_category_page);
  }
}

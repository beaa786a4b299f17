package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbevel.best_ringtone.free2017.R;
import com.tp.inappbilling.ui.custome.CustomTextView;

public abstract class DialogTeamFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNo;

  @NonNull
  public final CustomTextView btnYes;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView tvClearAll;

  protected DialogTeamFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNo,
      CustomTextView btnYes,
      RecyclerView rvTeams,
      SearchView searchView,
      AppCompatTextView tvClearAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.rvTeams = rvTeams;
    this.searchView = searchView;
    this.tvClearAll = tvClearAll;
  }

  @NonNull
  public static DialogTeamFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTeamFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTeamFilterBinding>inflateInternal(inflater, R.layout.dialog_team_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTeamFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTeamFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTeamFilterBinding>inflateInternal(inflater, R.layout.dialog_team_filter, null, false, component);
  }

  public static DialogTeamFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTeamFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTeamFilterBinding)bind(component, view, R.layout.dialog_team_filter);
  }
}

/*
 * Gives typed, non-null handles to the views of the fragment_library layout, plus the static entry
 * points that produce them. A concrete subclass finds the views and hands them to the protected
 * constructor, which stores each one once in a final field. The short inflate and bind overloads
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those
 * pass R.layout.fragment_library to ViewDataBinding's inflateInternal or bind, and the object
 * returned is the subclass instance the data binding library creates for that layout ID.
 */
package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbevel.best_ringtone.free2017.R;
import com.tp.inappbilling.utils.BlackFridayGradientTextView2;

/**
 * Abstract, so only a subclass that can locate the views can create it; callers read the public
 * fields directly instead of calling findViewById.
 */
public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final BlackFridayGradientTextView2 btnExplorer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView countDownload;

  @NonNull
  public final AppCompatTextView countFavorite;

  @NonNull
  public final AppCompatTextView countRequest;

  @NonNull
  public final AppCompatTextView desDownload;

  @NonNull
  public final AppCompatTextView desFavorite;

  @NonNull
  public final AppCompatTextView desRequest;

  @NonNull
  public final ConstraintLayout layoutDownload;

  @NonNull
  public final ConstraintLayout layoutFavorite;

  @NonNull
  public final ConstraintLayout layoutRequest;

  @NonNull
  public final RecyclerView listRecentPlay;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleListRecent;

  @NonNull
  public final AppCompatTextView tvExplore;

  /**
   * Stores the views exactly as given, with no null checks, so the subclass must pass them in this
   * parameter order. _localFieldCount goes to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlackFridayGradientTextView2 btnExplorer, ConstraintLayout container, AppCompatTextView countDownload,
      AppCompatTextView countFavorite, AppCompatTextView countRequest,
      AppCompatTextView desDownload, AppCompatTextView desFavorite, AppCompatTextView desRequest,
      ConstraintLayout layoutDownload, ConstraintLayout layoutFavorite,
      ConstraintLayout layoutRequest, RecyclerView listRecentPlay, ProgressBar progressBarLoading,
      AppCompatTextView title, AppCompatTextView titleListRecent, AppCompatTextView tvExplore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExplorer = btnExplorer;
    this.container = container;
    this.countDownload = countDownload;
    this.countFavorite = countFavorite;
    this.countRequest = countRequest;
    this.desDownload = desDownload;
    this.desFavorite = desFavorite;
    this.desRequest = desRequest;
    this.layoutDownload = layoutDownload;
    this.layoutFavorite = layoutFavorite;
    this.layoutRequest = layoutRequest;
    this.listRecentPlay = listRecentPlay;
    this.progressBarLoading = progressBarLoading;
    this.title = title;
    this.titleListRecent = titleListRecent;
    this.tvExplore = tvExplore;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, a non-null root only
   * supplies the layout parameters for the top view, as with LayoutInflater.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the top view gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds the fragment_library layout, such as one inflated without this
   * class.
   */
  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps R.layout.fragment_library to a subclass of this
    // type.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}

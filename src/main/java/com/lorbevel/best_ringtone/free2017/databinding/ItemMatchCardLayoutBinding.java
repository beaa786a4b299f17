package com.lorbevel.best_ringtone.free2017.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbevel.best_ringtone.free2017.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ItemMatchCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final AppCompatTextView dayMatch;

  @NonNull
  public final AppCompatImageView imgFlagA;

  @NonNull
  public final AppCompatImageView imgFlagB;

  @NonNull
  public final AppCompatImageView imgHotBadge;

  @NonNull
  public final SwitchCompat switchAlarm;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvTeamAName;

  @NonNull
  public final AppCompatTextView tvTeamBName;

  @NonNull
  public final TextView tvTime;

  private ItemMatchCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer,
      @NonNull AppCompatTextView dayMatch,
      @NonNull AppCompatImageView imgFlagA,
      @NonNull AppCompatImageView imgFlagB,
      @NonNull AppCompatImageView imgHotBadge,
      @NonNull SwitchCompat switchAlarm,
      @NonNull AppCompatTextView tvGroupName,
      @NonNull AppCompatTextView tvTeamAName,
      @NonNull AppCompatTextView tvTeamBName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.dayMatch = dayMatch;
    this.imgFlagA = imgFlagA;
    this.imgFlagB = imgFlagB;
    this.imgHotBadge = imgHotBadge;
    this.switchAlarm = switchAlarm;
    this.tvGroupName = tvGroupName;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.dayMatch;
      AppCompatTextView dayMatch = ViewBindings.findChildViewById(rootView, id);
      if (dayMatch == null) {
        break missingId;
      }

      id = R.id.imgFlagA;
      AppCompatImageView imgFlagA = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagA == null) {
        break missingId;
      }

      id = R.id.imgFlagB;
      AppCompatImageView imgFlagB = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagB == null) {
        break missingId;
      }

      id = R.id.imgHotBadge;
      AppCompatImageView imgHotBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgHotBadge == null) {
        break missingId;
      }

      id = R.id.switchAlarm;
      SwitchCompat switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      AppCompatTextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      AppCompatTextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMatchCardLayoutBinding((ConstraintLayout) rootView, cardContainer, dayMatch, imgFlagA, imgFlagB, imgHotBadge, switchAlarm, tvGroupName, tvTeamAName, tvTeamBName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

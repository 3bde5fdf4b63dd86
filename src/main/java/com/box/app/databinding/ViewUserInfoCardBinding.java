/*
 * Binds the view_user_info_card layout: a LinearLayout root containing twelve required children
 * made up of image views, layouts and text views. Callers either inflate the layout, which goes
 * straight to bind, or call bind on an existing tree. bind resolves each child by id in a fixed
 * order and builds the binding only when all twelve are found. The result exposes every child as a
 * final non-null field, so code that fills in the card can use them directly without null checks.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class ViewUserInfoCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final LinearLayout llWithdrawArea;

  @NonNull
  public final RelativeLayout rlLevelTips;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCoinBonus;

  @NonNull
  public final TextView tvCoinTips;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdLabel;

  @NonNull
  public final TextView tvLevelGap;

  @NonNull
  public final TextView tvNick;

  /**
   * Takes the root and the twelve children in the same order that bind finds them; nothing here
   * checks that they belong to one tree.
   */
  public ViewUserInfoCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llWithdraw,
      @NonNull LinearLayout llWithdrawArea, @NonNull RelativeLayout rlLevelTips,
      @NonNull TextView tvCash, @NonNull TextView tvCoinBonus, @NonNull TextView tvCoinTips,
      @NonNull TextView tvId, @NonNull TextView tvIdLabel, @NonNull TextView tvLevelGap,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.llWithdraw = llWithdraw;
    this.llWithdrawArea = llWithdrawArea;
    this.rlLevelTips = rlLevelTips;
    this.tvCash = tvCash;
    this.tvCoinBonus = tvCoinBonus;
    this.tvCoinTips = tvCoinTips;
    this.tvId = tvId;
    this.tvIdLabel = tvIdLabel;
    this.tvLevelGap = tvLevelGap;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params during inflation. When attachToParent is true the root is
    // added afterwards, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_user_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first miss, because id is overwritten
    // just before each search. If tvCash and tvNick were both absent, id would still hold
    // R.id.tvCash when the block is left, and the exception would name tvCash only.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.llWithdrawArea;
      LinearLayout llWithdrawArea = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawArea == null) {
        break missingId;
      }

      // Each result is cast to the type of the variable it is assigned to. A view of another type
      // under this id would therefore throw ClassCastException at this assignment, not the
      // missing-view exception below.
      id = R.id.rlLevelTips;
      RelativeLayout rlLevelTips = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelTips == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvCoinBonus;
      TextView tvCoinBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBonus == null) {
        break missingId;
      }

      id = R.id.tvCoinTips;
      TextView tvCoinTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTips == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIdLabel;
      TextView tvIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdLabel == null) {
        break missingId;
      }

      id = R.id.tvLevelGap;
      TextView tvLevelGap = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelGap == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all children are found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ViewUserInfoCardBinding((LinearLayout) rootView, ivAvatar, ivLevel, llWithdraw,
          llWithdrawArea, rlLevelTips, tvCash, tvCoinBonus, tvCoinTips, tvId, tvIdLabel, tvLevelGap,
          tvNick);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/tvNick, which
    // is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

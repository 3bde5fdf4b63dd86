/*
 * Binds the gold eggs screen's layout, whose root is a NestedScrollView, to twelve typed child
 * views. inflate loads R.layout.activity_gold_eggs and passes the root to bind. bind looks each
 * child up by a snake_case id and stores it in a camelCase field, for example R.id.tv_coin_balance
 * into tvCoinBalance. The binding is returned only when all twelve are present; otherwise a
 * NullPointerException names the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

/**
 * Unlike the other screens here, the root is a NestedScrollView, so getRoot and the constructor
 * use that type.
 */
public final class ActivityGoldEggsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoldEggsZa;

  @NonNull
  public final ImageView ivJoinGroup;

  @NonNull
  public final ImageView ivSilverEggsZa;

  @NonNull
  public final LinearLayout llLldjs;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvLldjs;

  @NonNull
  public final TextView tvRecord;

  /**
   * Parameter order mirrors the order bind finds the views; the several ImageView and TextView
   * parameters would accept each other if reordered.
   */
  public ActivityGoldEggsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivGoldEggsZa,
      @NonNull ImageView ivJoinGroup, @NonNull ImageView ivSilverEggsZa,
      @NonNull LinearLayout llLldjs, @NonNull RecyclerView rvRewards, @NonNull RelativeLayout top,
      @NonNull TextView tvCash, @NonNull TextView tvCoinBalance, @NonNull TextView tvLldjs,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivGoldEggsZa = ivGoldEggsZa;
    this.ivJoinGroup = ivJoinGroup;
    this.ivSilverEggsZa = ivSilverEggsZa;
    this.llLldjs = llLldjs;
    this.rvRewards = rvRewards;
    this.top = top;
    this.tvCash = tvCash;
    this.tvCoinBalance = tvCoinBalance;
    this.tvLldjs = tvLldjs;
    this.tvRecord = tvRecord;
  }

  /**
   * Returns the NestedScrollView root, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldEggsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldEggsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, with parent used only for layout params; addView runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gold_eggs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldEggsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // Ids in this layout are snake_case while fields are camelCase: R.id.iv_back fills ivBack.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gold_eggs_za;
      ImageView ivGoldEggsZa = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldEggsZa == null) {
        break missingId;
      }

      id = R.id.iv_join_group;
      ImageView ivJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinGroup == null) {
        break missingId;
      }

      id = R.id.iv_silver_eggs_za;
      ImageView ivSilverEggsZa = ViewBindings.findChildViewById(rootView, id);
      if (ivSilverEggsZa == null) {
        break missingId;
      }

      id = R.id.ll_lldjs;
      LinearLayout llLldjs = ViewBindings.findChildViewById(rootView, id);
      if (llLldjs == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.top;
      // The id is plain top, and the view found must be a RelativeLayout, or the assignment throws
      // ClassCastException.
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_lldjs;
      TextView tvLldjs = ViewBindings.findChildViewById(rootView, id);
      if (tvLldjs == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new ActivityGoldEggsBinding((NestedScrollView) rootView, clTop, ivBack, ivGoldEggsZa,
          ivJoinGroup, ivSilverEggsZa, llLldjs, rvRewards, top, tvCash, tvCoinBalance, tvLldjs,
          tvRecord);
    }
    // id keeps its value from the failing step: if tv_cash alone is absent, the message ends with
    // a name like com.box.app:id/tv_cash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sign_in_day layout: inflate creates the view tree, and bind finds six children by
 * id beneath the LinearLayout root. The constructor keeps them in final fields for callers to fill
 * in. Either inflate overload ends in bind, so a layout lacking any of these ids fails when the
 * binding is created, with a NullPointerException naming the id.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class ItemSignInDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final TextView tvCashLabel;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvRewardUnit;

  @NonNull
  public final TextView tvSignInTip;

  @NonNull
  public final TextView tvTitle;

  public ItemSignInDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReward,
      @NonNull TextView tvCashLabel, @NonNull TextView tvRewardAmount,
      @NonNull TextView tvRewardUnit, @NonNull TextView tvSignInTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llReward = llReward;
    this.tvCashLabel = tvCashLabel;
    this.tvRewardAmount = tvRewardAmount;
    this.tvRewardUnit = tvRewardUnit;
    this.tvSignInTip = tvSignInTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the root then gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the LinearLayout item and not the parent; attaching
    // happens below when asked for.
    View root = inflater.inflate(R.layout.item_sign_in_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInDayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Trace: if llReward and tvCashLabel exist but tvRewardAmount does not, the third break exits
    // with id equal to R.id.tvRewardAmount.
    missingId: {
      id = R.id.llReward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.tvCashLabel;
      TextView tvCashLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashLabel == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tvRewardUnit;
      TextView tvRewardUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardUnit == null) {
        break missingId;
      }

      id = R.id.tvSignInTip;
      TextView tvSignInTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException.
      return new ItemSignInDayBinding((LinearLayout) rootView, llReward, tvCashLabel,
          tvRewardAmount, tvRewardUnit, tvSignInTip, tvTitle);
    }
    // Turns the id saved at the failing break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

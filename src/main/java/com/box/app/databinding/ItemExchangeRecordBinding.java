/*
 * Binds the item_exchange_record row layout: a LinearLayout root with a nested LinearLayout, five
 * text views and a divider view. inflate passes the unattached root to bind. bind resolves the
 * seven children by id in a fixed order, stops at the first absent one and reports its resource
 * name.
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

public final class ItemExchangeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * amount, coinChange, coinUnit, status and time are found as tvAmount, tvCoinChange, tvCoinUnit,
   * tvStatus and tvTime, and coinLayout as llCoin; vDivider keeps its id name.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView coinChange;

  @NonNull
  public final TextView coinUnit;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * coinLayout is the second parameter even though its field is declared after the three coin
   * texts, matching bind's lookup order. The five text arguments are all TextView, so a misordered
   * call still compiles.
   */
  public ItemExchangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coinLayout, @NonNull TextView amount, @NonNull TextView coinChange,
      @NonNull TextView coinUnit, @NonNull TextView status, @NonNull TextView time,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.amount = amount;
    this.coinChange = coinChange;
    this.coinUnit = coinUnit;
    this.coinLayout = coinLayout;
    this.status = status;
    this.time = time;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeRecordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // Order is llCoin, tvAmount, tvCoinChange, tvCoinUnit, tvStatus, tvTime, vDivider. A row
    // missing both tvStatus and vDivider reports only tvStatus, since the block exits at the first
    // null.
    missingId: {
      id = R.id.llCoin;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tvCoinChange;
      TextView coinChange = ViewBindings.findChildViewById(rootView, id);
      if (coinChange == null) {
        break missingId;
      }

      id = R.id.tvCoinUnit;
      TextView coinUnit = ViewBindings.findChildViewById(rootView, id);
      if (coinUnit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise this throws ClassCastException.
      return new ItemExchangeRecordBinding((LinearLayout) rootView, coinLayout, amount, coinChange,
          coinUnit, status, time, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_withdraw_amount layout: the amount row and its
 * amount, description and tag texts. inflate creates the layout and hands its root to bind, which
 * checks the children by id and builds the instance.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class ItemWithdrawAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAmountItem;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  public ItemWithdrawAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAmountItem, @NonNull LinearLayout llAmount,
      @NonNull AppCompatTextView tvAmount, @NonNull TextView tvDesc, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.clAmountItem = clAmountItem;
    this.llAmount = llAmount;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_withdraw_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // clAmountItem is the root itself, not a child, so it and rootView refer to the same view.
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when children are also missing.
      ConstraintLayout clAmountItem = (ConstraintLayout) rootView;

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under rootView has this id.
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All four lookups succeeded, and the root is cast again for the rootView field.
      return new ItemWithdrawAmountBinding((ConstraintLayout) rootView, clAmountItem, llAmount,
          tvAmount, tvDesc, tvTag);
    }
    // id holds the first failing lookup. With llAmount present and tvAmount absent, the message
    // carries tvAmount's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_task_no_icon layout: inflate creates the tree and passes its root to bind, which
 * finds six children by id under the LinearLayout root and stores them in final fields. Any absent
 * child stops creation with a NullPointerException naming its id, so callers can rely on every
 * field being non-null. The lookups use the same ids as ItemTaskWithIconBinding, except for
 * ivTaskIcon.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class ItemTaskNoIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name is the camel-case form of the id ic_coin_cash, which is the id bind looks up.
   */
  @NonNull
  public final ImageView icCoinCash;

  @NonNull
  public final TextView tvActionButton;

  @NonNull
  public final TextView tvParticipantCount;

  /**
   * Typed as AppCompatTextView rather than TextView; the lookup in bind casts to this type.
   */
  @NonNull
  public final AppCompatTextView tvRewardAmount;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskName;

  public ItemTaskNoIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icCoinCash,
      @NonNull TextView tvActionButton, @NonNull TextView tvParticipantCount,
      @NonNull AppCompatTextView tvRewardAmount, @NonNull TextView tvTaskDesc,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.icCoinCash = icCoinCash;
    this.tvActionButton = tvActionButton;
    this.tvParticipantCount = tvParticipantCount;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskNoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item root; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_task_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskNoIconBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves id at the one just tried; if ic_coin_cash alone is missing, the very
    // first break fires and the message names ic_coin_cash.
    missingId: {
      id = R.id.ic_coin_cash;
      ImageView icCoinCash = ViewBindings.findChildViewById(rootView, id);
      if (icCoinCash == null) {
        break missingId;
      }

      id = R.id.tvActionButton;
      TextView tvActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButton == null) {
        break missingId;
      }

      id = R.id.tvParticipantCount;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      // The generic lookup result is cast on assignment, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException here rather than reaching the null check.
      AppCompatTextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must still be a LinearLayout for this cast.
      return new ItemTaskNoIconBinding((LinearLayout) rootView, icCoinCash, tvActionButton,
          tvParticipantCount, tvRewardAmount, tvTaskDesc, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

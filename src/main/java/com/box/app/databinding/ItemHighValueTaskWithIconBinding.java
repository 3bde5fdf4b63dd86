/*
 * Gives typed access to the item_high_value_task_with_icon layout, which has the same text views
 * as the no-icon variant plus a task icon and a coin image. Inflating feeds the root to bind, and
 * bind checks seven children in order before calling the constructor. Missing views surface as a
 * NullPointerException that names the first absent ID, so a layout edit that drops or renames an
 * ID fails when the view is first bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class ItemHighValueTaskWithIconBinding implements ViewBinding {
  /**
   * Layout root. bind casts it to LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the snake-case ID R.id.ic_coin_cash, unlike the other fields, whose IDs match their
   * names. Renaming that ID in the layout breaks the lookup in bind.
   */
  @NonNull
  public final ImageView icCoinCash;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final TextView tvActionButton;

  @NonNull
  public final TextView tvParticipantCount;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskName;

  public ItemHighValueTaskWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icCoinCash, @NonNull ImageView ivTaskIcon, @NonNull TextView tvActionButton,
      @NonNull TextView tvParticipantCount, @NonNull TextView tvRewardAmount,
      @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.icCoinCash = icCoinCash;
    this.ivTaskIcon = ivTaskIcon;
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
  public static ItemHighValueTaskWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root comes back unattached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighValueTaskWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind always receives the item root. Passing true
    // here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.item_high_value_task_with_icon, parent, false);
    // The parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighValueTaskWithIconBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so it always names the view being searched. When a lookup
    // returns null, the break carries that ID out to the error below.
    missingId: {
      // The two images are checked first. A layout without ic_coin_cash fails here even if every
      // text view is present.
      id = R.id.ic_coin_cash;
      ImageView icCoinCash = ViewBindings.findChildViewById(rootView, id);
      if (icCoinCash == null) {
        break missingId;
      }

      id = R.id.ivTaskIcon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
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
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the bound view's root is not a LinearLayout.
      return new ItemHighValueTaskWithIconBinding((LinearLayout) rootView, icCoinCash, ivTaskIcon,
          tvActionButton, tvParticipantCount, tvRewardAmount, tvTaskDesc, tvTaskName);
    }
    // For a missing ivTaskIcon, the message ends in "id/ivTaskIcon", preceded by the resource
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

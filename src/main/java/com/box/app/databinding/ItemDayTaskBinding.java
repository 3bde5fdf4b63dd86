/*
 * Binds the item_day_task row layout, a RelativeLayout holding two images, a LinearLayout and five
 * text views, to final fields. inflate produces the row and passes it to bind. bind resolves each
 * child by id in a fixed order and throws a NullPointerException naming the first absent one.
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

public final class ItemDayTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names do not follow the ids: coinIcon is found as ivCoin, taskIcon as ivTaskIcon and
   * rewardLayout as llReward. The text fields are found as tvActionButton, tvParticipantCount,
   * tvRewardAmount, tvTaskDesc and tvTaskName.
   */
  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView participantCount;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskName;

  /**
   * Parameters follow bind's lookup order (coinIcon, taskIcon, rewardLayout, then the texts), not
   * the order the fields are declared. A direct caller must match this signature, and swapping two
   * TextView arguments still compiles but puts each text in the wrong field.
   */
  public ItemDayTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coinIcon,
      @NonNull ImageView taskIcon, @NonNull LinearLayout rewardLayout,
      @NonNull TextView actionButton, @NonNull TextView participantCount,
      @NonNull TextView rewardAmount, @NonNull TextView taskDesc, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.actionButton = actionButton;
    this.participantCount = participantCount;
    this.rewardLayout = rewardLayout;
    this.rewardAmount = rewardAmount;
    this.taskIcon = taskIcon;
    this.taskDesc = taskDesc;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params. Adding the row is left to the branch below, so
    // inflate returns the row rather than the parent.
    View root = inflater.inflate(R.layout.item_day_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayTaskBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // Lookups run ivCoin, ivTaskIcon, llReward, then the five text ids. If the images and llReward
    // exist but tvActionButton does not, the break leaves id at R.id.tvActionButton and the
    // message names it.
    missingId: {
      id = R.id.ivCoin;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.ivTaskIcon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.llReward;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.tvActionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tvParticipantCount;
      TextView participantCount = ViewBindings.findChildViewById(rootView, id);
      if (participantCount == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // The argument order here must match the constructor, not the field list. The cast requires
      // the root to be a RelativeLayout.
      return new ItemDayTaskBinding((RelativeLayout) rootView, coinIcon, taskIcon, rewardLayout,
          actionButton, participantCount, rewardAmount, taskDesc, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

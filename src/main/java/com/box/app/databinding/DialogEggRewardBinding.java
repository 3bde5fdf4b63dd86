/*
 * Holds typed references to the six child views of the dialog_egg_reward layout under a
 * ConstraintLayout root. inflate passes the inflated root to bind. bind looks each id up in order
 * and either constructs the object with all six views or throws a NullPointerException naming the
 * first missing id.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DialogEggRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * An ImageView, while btnReward1 below is a TextView, so the two need different setters.
   */
  @NonNull
  public final ImageView btnReward;

  @NonNull
  public final TextView btnReward1;

  @NonNull
  public final ConstraintLayout clEggsReward;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRewardNum;

  public DialogEggRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ImageView btnReward,
      @NonNull TextView btnReward1, @NonNull ConstraintLayout clEggsReward,
      @NonNull ImageView ivClose, @NonNull TextView tvRewardNum) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnReward = btnReward;
    this.btnReward1 = btnReward1;
    this.clEggsReward = clEggsReward;
    this.ivClose = ivClose;
    this.tvRewardNum = tvRewardNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEggRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEggRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_egg_reward, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEggRewardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // Resource ids here are snake_case while the fields are camelCase, so a missing btnReward is
      // reported under the name btn_reward, not btnReward.
      id = R.id.btn_reward;
      ImageView btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.btn_reward1;
      TextView btnReward1 = ViewBindings.findChildViewById(rootView, id);
      if (btnReward1 == null) {
        break missingId;
      }

      id = R.id.cl_eggs_reward;
      ConstraintLayout clEggsReward = ViewBindings.findChildViewById(rootView, id);
      if (clEggsReward == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_reward_num;
      TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogEggRewardBinding((ConstraintLayout) rootView, adLayout, btnReward,
          btnReward1, clEggsReward, ivClose, tvRewardNum);
    }
    // getResourceName yields the id's package-qualified name, giving the message a readable entry
    // such as tv_reward_num instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

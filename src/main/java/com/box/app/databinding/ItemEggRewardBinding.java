/*
 * Binds the item_egg_reward layout, a LinearLayout root holding one TextView that is looked up by
 * tv_reward_info and exposed as rewardInfo. inflate hands the unattached root to bind. bind either
 * returns the holder or throws a NullPointerException naming the id when the text view is absent.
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

public final class ItemEggRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rewardInfo;

  public ItemEggRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView rewardInfo) {
    this.rootView = rootView;
    this.rewardInfo = rewardInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEggRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the LinearLayout itself, which bind then casts.
    View root = inflater.inflate(R.layout.item_egg_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEggRewardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // With only one lookup, id can only be R.id.tv_reward_info when the break is taken.
    missingId: {
      id = R.id.tv_reward_info;
      TextView rewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemEggRewardBinding((LinearLayout) rootView, rewardInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

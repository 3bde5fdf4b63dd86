/*
 * Gives typed access to the views of the item_game_task layout: the game icon, name, period,
 * maximum reward, completed count, two tags and the action button. Both inflate overloads build
 * the tree from R.layout.item_game_task and pass its root to bind. bind looks up each child by ID
 * and calls the constructor, and it can also be called on its own for a view inflated elsewhere.
 * Every field is final and set once, so one binding always refers to a single inflated tree.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGameTaskBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to LinearLayout in bind and returned by getRoot for adding to a
   * list or container.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.ivGameIcon. If that ID belongs to a view that is not a ShapeableImageView, the
   * assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ShapeableImageView ivGameIcon;

  @NonNull
  public final TextView tvActionButton;

  @NonNull
  public final TextView tvCompletedCount;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGamePeriod;

  @NonNull
  public final TextView tvMaxReward;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  public ItemGameTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivGameIcon, @NonNull TextView tvActionButton,
      @NonNull TextView tvCompletedCount, @NonNull TextView tvGameName,
      @NonNull TextView tvGamePeriod, @NonNull TextView tvMaxReward, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvActionButton = tvActionButton;
    this.tvCompletedCount = tvCompletedCount;
    this.tvGameName = tvGameName;
    this.tvGamePeriod = tvGamePeriod;
    this.tvMaxReward = tvMaxReward;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // stays false here, so inflate returns the item root rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_game_task, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so breaking out leaves id naming the first
    // missing view. For example, if tvGameName is absent, id holds R.id.tvGameName and the last
    // three lookups never run.
    missingId: {
      id = R.id.ivGameIcon;
      ShapeableImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvActionButton;
      TextView tvActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButton == null) {
        break missingId;
      }

      id = R.id.tvCompletedCount;
      TextView tvCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGamePeriod;
      TextView tvGamePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePeriod == null) {
        break missingId;
      }

      id = R.id.tvMaxReward;
      TextView tvMaxReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxReward == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      return new ItemGameTaskBinding((LinearLayout) rootView, ivGameIcon, tvActionButton,
          tvCompletedCount, tvGameName, tvGamePeriod, tvMaxReward, tvTag1, tvTag2);
    }
    // getResourceName yields the full "package:id/entry" form, so the example above reports
    // "Missing required view with ID: <package>:id/tvGameName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

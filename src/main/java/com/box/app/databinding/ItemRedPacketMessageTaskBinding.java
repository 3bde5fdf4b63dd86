/*
 * Binds the item_red_packet_message_task layout: inflate builds the view tree, and bind finds
 * twelve child views by id under the ConstraintLayout root. The constructor then stores those
 * views in final public fields for callers to fill in. Both inflate overloads end in bind, so a
 * layout missing any required child fails when the binding is created, with a NullPointerException
 * that names the id. The binding keeps only these view references, and its fields are ready as
 * soon as inflate or bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class ItemRedPacketMessageTaskBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the given view to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvTaskActionButton;

  @NonNull
  public final TextView tvTaskCompletedCount;

  @NonNull
  public final TextView tvTaskMaxReward;

  @NonNull
  public final TextView tvTaskRobotCopy;

  @NonNull
  public final TextView tvTaskSubTitle;

  @NonNull
  public final TextView tvTaskTag;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView vAvatar;

  /**
   * Stores the views as given without checks; bind is the path that guarantees none is null, so
   * direct callers must keep that promise themselves.
   */
  public ItemRedPacketMessageTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTaskIcon, @NonNull LinearLayout llTask, @NonNull TextView tvMessageTime,
      @NonNull TextView tvTaskActionButton, @NonNull TextView tvTaskCompletedCount,
      @NonNull TextView tvTaskMaxReward, @NonNull TextView tvTaskRobotCopy,
      @NonNull TextView tvTaskSubTitle, @NonNull TextView tvTaskTag, @NonNull TextView tvTaskTitle,
      @NonNull TextView tvUserName, @NonNull ImageView vAvatar) {
    this.rootView = rootView;
    this.ivTaskIcon = ivTaskIcon;
    this.llTask = llTask;
    this.tvMessageTime = tvMessageTime;
    this.tvTaskActionButton = tvTaskActionButton;
    this.tvTaskCompletedCount = tvTaskCompletedCount;
    this.tvTaskMaxReward = tvTaskMaxReward;
    this.tvTaskRobotCopy = tvTaskRobotCopy;
    this.tvTaskSubTitle = tvTaskSubTitle;
    this.tvTaskTag = tvTaskTag;
    this.tvTaskTitle = tvTaskTitle;
    this.tvUserName = tvUserName;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketMessageTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflater has no parent from which to create
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketMessageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attach it would return the parent instead
    // of the item root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_red_packet_message_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketMessageTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried. For example, if only tvTaskRobotCopy is absent, the first six lookups succeed and id
    // ends as R.id.tvTaskRobotCopy. Lookups run in field order, so when several views are missing,
    // only the earliest in that order is reported.
    missingId: {
      id = R.id.ivTaskIcon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.llTask;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvTaskActionButton;
      TextView tvTaskActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskActionButton == null) {
        break missingId;
      }

      id = R.id.tvTaskCompletedCount;
      TextView tvTaskCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvTaskMaxReward;
      TextView tvTaskMaxReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMaxReward == null) {
        break missingId;
      }

      id = R.id.tvTaskRobotCopy;
      TextView tvTaskRobotCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRobotCopy == null) {
        break missingId;
      }

      id = R.id.tvTaskSubTitle;
      TextView tvTaskSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskTag;
      TextView tvTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTag == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      ImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null
      // here.
      return new ItemRedPacketMessageTaskBinding((ConstraintLayout) rootView, ivTaskIcon, llTask,
          tvMessageTime, tvTaskActionButton, tvTaskCompletedCount, tvTaskMaxReward, tvTaskRobotCopy,
          tvTaskSubTitle, tvTaskTag, tvTaskTitle, tvUserName, vAvatar);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the layout id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the group name, last message, message time, unread badge and avatar of the
 * group list row. inflate creates the view tree and bind resolves each child by ID before building
 * the binding, so a successfully returned binding has all five references set. Unlike the
 * LinearLayout-based item bindings, the root here is a ConstraintLayout, and the cast in bind
 * requires it.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 群聊列表项 Binding类
 * 对应布局文件: item_red_packet_group.xml
 */
public final class ItemRedPacketGroupBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot. A layout whose top element is a different type
   * fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvUnreadBadge;

  /**
   * Avatar looked up by R.id.vAvatar as a ShapeableImageView. The message bubble binding uses the
   * same ID with a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView vAvatar;

  public ItemRedPacketGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGroupName, @NonNull TextView tvLastMessage,
      @NonNull TextView tvMessageTime, @NonNull TextView tvUnreadBadge,
      @NonNull ShapeableImageView vAvatar) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvLastMessage = tvLastMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvUnreadBadge = tvUnreadBadge;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout parameters taken from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the row root. Attachment is handled just below
    // when requested.
    View root = inflater.inflate(R.layout.item_red_packet_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. id then holds that view's ID, which the code after
    // the block turns into the error.
    missingId: {
      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // The badge must exist in the layout even if it is hidden. bind only checks presence, not
      // visibility.
      id = R.id.tvUnreadBadge;
      TextView tvUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadBadge == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      ShapeableImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // Reached only after all five children were found in the tree under rootView.
      return new ItemRedPacketGroupBinding((ConstraintLayout) rootView, tvGroupName, tvLastMessage,
          tvMessageTime, tvUnreadBadge, vAvatar);
    }
    // For example, a layout without tvUnreadBadge yields "Missing required view with ID:
    // <package>:id/tvUnreadBadge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

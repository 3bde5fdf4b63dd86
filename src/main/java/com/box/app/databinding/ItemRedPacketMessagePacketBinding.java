/*
 * Gives typed access to the views of a red packet message bubble: sender avatar and name, message
 * time, and a packet area with logo, title, content text and expiry time. Both inflate overloads
 * inflate R.layout.item_red_packet_message_packet and pass the root to bind. bind looks up the
 * eight children in a fixed order and builds the binding only when every one is found. This
 * binding and the group row binding share the IDs vAvatar and tvMessageTime. Each searches only
 * its own root, so the shared names do not clash.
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

/**
 * 红包消息气泡 Binding类
 * 对应布局文件: item_red_packet_message_packet.xml
 */
public final class ItemRedPacketMessagePacketBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the bubble, exposed by getRoot. bind requires the bound view to be of
   * this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPacketLogo;

  /**
   * Container found by R.id.llPacketContent and typed LinearLayout. A different view type under
   * that ID throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llPacketContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvPacketContent;

  @NonNull
  public final TextView tvPacketExpireTime;

  @NonNull
  public final TextView tvPacketTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as ImageView here, although the group row binds vAvatar as ShapeableImageView. The type
   * follows this layout, not the shared ID.
   */
  @NonNull
  public final ImageView vAvatar;

  public ItemRedPacketMessagePacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPacketLogo, @NonNull LinearLayout llPacketContent,
      @NonNull TextView tvMessageTime, @NonNull TextView tvPacketContent,
      @NonNull TextView tvPacketExpireTime, @NonNull TextView tvPacketTitle,
      @NonNull TextView tvUserName, @NonNull ImageView vAvatar) {
    this.rootView = rootView;
    this.ivPacketLogo = ivPacketLogo;
    this.llPacketContent = llPacketContent;
    this.tvMessageTime = tvMessageTime;
    this.tvPacketContent = tvPacketContent;
    this.tvPacketExpireTime = tvPacketExpireTime;
    this.tvPacketTitle = tvPacketTitle;
    this.tvUserName = tvUserName;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketMessagePacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketMessagePacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off returns the bubble root itself, which bind needs. When
    // requested, the parent gets the view through addView below.
    View root = inflater.inflate(R.layout.item_red_packet_message_packet, parent, false);
    // A null parent together with true throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketMessagePacketBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup and read only after a break, so it always names the view that
    // was missing. For example, if tvPacketExpireTime is absent, the logo, content container, time
    // and content text are found first, and the lookups then stop with id equal to
    // R.id.tvPacketExpireTime.
    missingId: {
      id = R.id.ivPacketLogo;
      ImageView ivPacketLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPacketLogo == null) {
        break missingId;
      }

      id = R.id.llPacketContent;
      LinearLayout llPacketContent = ViewBindings.findChildViewById(rootView, id);
      if (llPacketContent == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvPacketContent;
      TextView tvPacketContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketContent == null) {
        break missingId;
      }

      id = R.id.tvPacketExpireTime;
      TextView tvPacketExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketExpireTime == null) {
        break missingId;
      }

      id = R.id.tvPacketTitle;
      TextView tvPacketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketTitle == null) {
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

      // All eight children exist if this line runs. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ItemRedPacketMessagePacketBinding((ConstraintLayout) rootView, ivPacketLogo,
          llPacketContent, tvMessageTime, tvPacketContent, tvPacketExpireTime, tvPacketTitle,
          tvUserName, vAvatar);
    }
    // Produces the readable "package:id/name" form of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_red_packet_message layout, whose root is a ConstraintLayout. inflate builds the
 * tree and passes it to bind. bind casts the root before any lookup, then finds four required
 * children by id in order. If a child is missing, bind throws a NullPointerException naming that
 * id. The finished binding holds the root twice, once as rootView and once as clRedPacketMessage,
 * because both fields refer to the same object.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DialogRedPacketMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRedPacketMessage;

  @NonNull
  public final ImageView ivRedPacketIcon;

  @NonNull
  public final TextView tvRedPacketContent;

  @NonNull
  public final TextView tvRedPacketTime;

  @NonNull
  public final TextView tvRedPacketTitle;

  /**
   * Two ConstraintLayout parameters are taken, but bind always passes the root for both, so they
   * refer to one view.
   */
  public DialogRedPacketMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRedPacketMessage, @NonNull ImageView ivRedPacketIcon,
      @NonNull TextView tvRedPacketContent, @NonNull TextView tvRedPacketTime,
      @NonNull TextView tvRedPacketTitle) {
    this.rootView = rootView;
    this.clRedPacketMessage = clRedPacketMessage;
    this.ivRedPacketIcon = ivRedPacketIcon;
    this.tvRedPacketContent = tvRedPacketContent;
    this.tvRedPacketTime = tvRedPacketTime;
    this.tvRedPacketTitle = tvRedPacketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params from parent without attaching the view yet.
    View root = inflater.inflate(R.layout.dialog_red_packet_message, parent, false);
    // attachToParent set to true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketMessageBinding bind(@NonNull View rootView) {
    // Not assigned until the first lookup, which is fine because no break can happen before then.
    int id;
    missingId: {
      // The root layout itself is the clRedPacketMessage view
      ConstraintLayout clRedPacketMessage = (ConstraintLayout) rootView;

      id = R.id.ivRedPacketIcon;
      // The first of four sequential lookups; the earliest null among them is the id named in the
      // error.
      ImageView ivRedPacketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketIcon == null) {
        break missingId;
      }

      id = R.id.tvRedPacketContent;
      TextView tvRedPacketContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketContent == null) {
        break missingId;
      }

      id = R.id.tvRedPacketTime;
      TextView tvRedPacketTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketTime == null) {
        break missingId;
      }

      id = R.id.tvRedPacketTitle;
      TextView tvRedPacketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketTitle == null) {
        break missingId;
      }

      // This passes the same object twice, so a change made through rootView is visible through
      // clRedPacketMessage.
      return new DialogRedPacketMessageBinding((ConstraintLayout) rootView, clRedPacketMessage,
          ivRedPacketIcon, tvRedPacketContent, tvRedPacketTime, tvRedPacketTitle);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_super_redpacket layout, whose root is a ConstraintLayout. inflate creates the
 * tree and passes it to bind. bind looks up three required children, adLayout, btn and btn_cancel,
 * in that order. It constructs the binding only if all three are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogSuperRedpacketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final TextView btnCancel;

  /**
   * The constructor stores its arguments as given; the non-null guarantee comes from the checks in
   * bind.
   */
  public DialogSuperRedpacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ImageView btn, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btn = btn;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent is used only to generate layout params for the root.
    View root = inflater.inflate(R.layout.dialog_super_redpacket, parent, false);
    // parent has to be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperRedpacketBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the failure message after the block.
    int id;
    missingId: {
      id = R.id.adLayout;
      // Lookups run in the order adLayout, btn, btn_cancel, and stop at the first null.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The id btn_cancel backs the field btnCancel, so a rename in the layout must be matched by
      // this R.id reference.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSuperRedpacketBinding((ConstraintLayout) rootView, adLayout, btn, btnCancel);
    }
    // Only reachable through a break; the numeric id becomes its package:type/entry name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

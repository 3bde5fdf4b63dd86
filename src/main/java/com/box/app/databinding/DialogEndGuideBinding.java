/*
 * Holds typed references to the two child views of the dialog_end_guide layout under a
 * ConstraintLayout root. inflate passes the inflated root to bind, which finds iv_qkk and then
 * tv_jump and throws a NullPointerException naming whichever is missing first.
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

public final class DialogEndGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQkk;

  @NonNull
  public final TextView tvJump;

  public DialogEndGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQkk,
      @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.ivQkk = ivQkk;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root; attachment happens below only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_end_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_qkk;
      ImageView ivQkk = ViewBindings.findChildViewById(rootView, id);
      if (ivQkk == null) {
        break missingId;
      }

      // Checked only after ivQkk was found, so if both views are absent the message names iv_qkk.
      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogEndGuideBinding((ConstraintLayout) rootView, ivQkk, tvJump);
    }
    // The id is reported by its resource name, with an entry such as tv_jump, rather than by its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

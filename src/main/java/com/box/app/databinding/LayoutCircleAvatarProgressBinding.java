/*
 * Gives typed access to a FrameLayout holding a ShapeableImageView logo and a
 * CircularProgressIndicator ring from layout_circle_avatar_progress. inflate creates the layout,
 * and bind finds both children by id before constructing the instance.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutCircleAvatarProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final CircularProgressIndicator progressRing;

  public LayoutCircleAvatarProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivLogo, @NonNull CircularProgressIndicator progressRing) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.progressRing = progressRing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleAvatarProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleAvatarProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_circle_avatar_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleAvatarProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLogo;
      // Null here means rootView has no view below it with this id.
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progressRing;
      CircularProgressIndicator progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new LayoutCircleAvatarProgressBinding((FrameLayout) rootView, ivLogo, progressRing);
    }
    // id names the first missing view. That is ivLogo if the logo is absent, otherwise
    // progressRing, since ivLogo is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_first_guide layout, whose root is a ConstraintLayout. inflate builds the tree
 * and bind looks up two required children, iv_ljlq and tv_jump, before constructing the binding.
 * If either child is missing, bind throws a NullPointerException that names the first missing id,
 * and no binding is returned.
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

public final class DialogFirstGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLjlq;

  @NonNull
  public final TextView tvJump;

  public DialogFirstGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLjlq,
      @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.ivLjlq = ivLjlq;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view is left to the explicit addView
    // call.
    View root = inflater.inflate(R.layout.dialog_first_guide, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ljlq;
      // iv_ljlq is checked first, so when both views are absent the error names iv_ljlq.
      ImageView ivLjlq = ViewBindings.findChildViewById(rootView, id);
      if (ivLjlq == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // The root is cast unchecked; a view whose root is not a ConstraintLayout raises
      // ClassCastException here rather than the missing-id error.
      return new DialogFirstGuideBinding((ConstraintLayout) rootView, ivLjlq, tvJump);
    }
    // id still holds the value of the lookup that broke out, which is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

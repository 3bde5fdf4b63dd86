/*
 * Holds typed references to the views of the R.layout.dialog_withdraw layout, whose root is a
 * FrameLayout. Both inflate methods end in bind, and bind can also be called directly on a view
 * that is already inflated. bind looks up the five required children by id in a fixed order. It
 * builds the instance only when every lookup succeeds; otherwise it throws a NullPointerException
 * that names the first missing id. All fields are final and set once by the constructor.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DialogWithdrawBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvRedPacket;

  public DialogWithdrawBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull ImageView ivClose, @NonNull TextView tvAmount, @NonNull TextView tvContinue,
      @NonNull TextView tvRedPacket) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvContinue = tvContinue;
    this.tvRedPacket = tvRedPacket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that bind cast from its argument, so the root passed to bind and the
    // root returned here are one instance.
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; the
    // attach is done once by addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvRedPacket;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The cast throws
      // ClassCastException if the given root is not a FrameLayout.
      return new DialogWithdrawBinding((FrameLayout) rootView, adLayout, ivClose, tvAmount,
          tvContinue, tvRedPacket);
    }
    // id still holds the id whose lookup failed. For example, if adLayout is found but ivClose is
    // not, id is R.id.ivClose and the message ends with a name such as package:id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

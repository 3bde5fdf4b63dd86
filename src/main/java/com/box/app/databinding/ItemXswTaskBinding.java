/*
 * Gives typed access to the views of the item_xsw_task layout: a ShapeableImageView icon and the
 * action button, completed count, max reward, subtitle, two tag and title texts. inflate builds
 * the layout and passes its root to bind, which finds the eight children by id in a fixed order
 * and constructs the instance. The instance only keeps these references.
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

public final class ItemXswTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A Material ShapeableImageView, so its shape appearance and stroke can be set as well as the
   * image.
   */
  @NonNull
  public final ShapeableImageView ivXswIcon;

  @NonNull
  public final TextView tvXswActionButton;

  @NonNull
  public final TextView tvXswCompletedCount;

  @NonNull
  public final TextView tvXswMaxReward;

  @NonNull
  public final TextView tvXswSubtitle;

  @NonNull
  public final TextView tvXswTag1;

  @NonNull
  public final TextView tvXswTag2;

  @NonNull
  public final TextView tvXswTitle;

  public ItemXswTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivXswIcon, @NonNull TextView tvXswActionButton,
      @NonNull TextView tvXswCompletedCount, @NonNull TextView tvXswMaxReward,
      @NonNull TextView tvXswSubtitle, @NonNull TextView tvXswTag1, @NonNull TextView tvXswTag2,
      @NonNull TextView tvXswTitle) {
    this.rootView = rootView;
    this.ivXswIcon = ivXswIcon;
    this.tvXswActionButton = tvXswActionButton;
    this.tvXswCompletedCount = tvXswCompletedCount;
    this.tvXswMaxReward = tvXswMaxReward;
    this.tvXswSubtitle = tvXswSubtitle;
    this.tvXswTag1 = tvXswTag1;
    this.tvXswTag2 = tvXswTag2;
    this.tvXswTitle = tvXswTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXswTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXswTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView does it below and throws
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_xsw_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXswTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivXswIcon;
      // findChildViewById returns null when no view under rootView has the id. Each null leaves
      // the block with id still set to the id just tried.
      ShapeableImageView ivXswIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivXswIcon == null) {
        break missingId;
      }

      id = R.id.tvXswActionButton;
      TextView tvXswActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvXswActionButton == null) {
        break missingId;
      }

      id = R.id.tvXswCompletedCount;
      TextView tvXswCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvXswCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvXswMaxReward;
      TextView tvXswMaxReward = ViewBindings.findChildViewById(rootView, id);
      if (tvXswMaxReward == null) {
        break missingId;
      }

      id = R.id.tvXswSubtitle;
      TextView tvXswSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXswSubtitle == null) {
        break missingId;
      }

      id = R.id.tvXswTag1;
      TextView tvXswTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvXswTag1 == null) {
        break missingId;
      }

      id = R.id.tvXswTag2;
      TextView tvXswTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXswTag2 == null) {
        break missingId;
      }

      id = R.id.tvXswTitle;
      TextView tvXswTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXswTitle == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemXswTaskBinding((LinearLayout) rootView, ivXswIcon, tvXswActionButton,
          tvXswCompletedCount, tvXswMaxReward, tvXswSubtitle, tvXswTag1, tvXswTag2, tvXswTitle);
    }
    // getResourceName turns the failing id into its resource name for the message. For example,
    // with tvXswTag2 missing, the exception names tvXswTag2, and tvXswTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_high_value_task_no_icon layout: task name, description, reward
 * amount, participant count and the action button. Both inflate overloads inflate the layout and
 * hand the root to bind, which resolves the five children in a fixed order and builds the binding.
 * A layout missing any of them cannot produce a binding at all, so holders never see a null field.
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

public final class ItemHighValueTaskNoIconBinding implements ViewBinding {
  /**
   * Returned by getRoot, and must be a LinearLayout for the cast in bind to pass.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvActionButton;

  @NonNull
  public final TextView tvParticipantCount;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskName;

  public ItemHighValueTaskNoIconBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionButton, @NonNull TextView tvParticipantCount,
      @NonNull TextView tvRewardAmount, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.tvActionButton = tvActionButton;
    this.tvParticipantCount = tvParticipantCount;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighValueTaskNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be resolved against a container, so the
    // caller sets any layout parameters later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighValueTaskNoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root and not the parent. The
    // manual addView below then gives the same end state as attaching.
    View root = inflater.inflate(R.layout.item_high_value_task_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighValueTaskNoIconBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from tvActionButton to tvTaskName, and only the first missing one is reported.
    // If tvRewardAmount is absent, the error names it even if tvTaskDesc is absent too.
    missingId: {
      id = R.id.tvActionButton;
      TextView tvActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButton == null) {
        break missingId;
      }

      id = R.id.tvParticipantCount;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // All five lookups succeeded to reach here. A root of another type fails with
      // ClassCastException.
      return new ItemHighValueTaskNoIconBinding((LinearLayout) rootView, tvActionButton,
          tvParticipantCount, tvRewardAmount, tvTaskDesc, tvTaskName);
    }
    // The numeric ID is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

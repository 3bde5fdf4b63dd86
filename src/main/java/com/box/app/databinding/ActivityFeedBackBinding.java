/*
 * Binds the feedback screen's layout to typed fields for its submit button, two input fields, a
 * label group, a scroll container and header views. inflate loads R.layout.activity_feed_back and
 * passes the root to bind, or a caller may bind a view it inflated itself. bind looks up all
 * twelve children in a fixed order and builds the binding only when every one is found. Otherwise
 * it throws a NullPointerException carrying the resource name of the first absent view.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;
import com.donkingliang.labels.LabelsView;

/**
 * Exposes the feedback form's views as public final fields, all non-null once construction
 * succeeds.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LabelsView label;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvContactLabel;

  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeLabel;

  @NonNull
  public final View vTopDivider;

  /**
   * Parameter order must match the order bind passes its locals; swapping two views of the same
   * type, such as etContact and etFeedbackContent, would compile but bind the wrong widgets.
   */
  public ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clHeader, @NonNull EditText etContact,
      @NonNull EditText etFeedbackContent, @NonNull ImageView ivBack, @NonNull LabelsView label,
      @NonNull ScrollView svContent, @NonNull TextView tvContactLabel,
      @NonNull TextView tvContentLabel, @NonNull TextView tvTitle, @NonNull TextView tvTypeLabel,
      @NonNull View vTopDivider) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clHeader = clHeader;
    this.etContact = etContact;
    this.etFeedbackContent = etFeedbackContent;
    this.ivBack = ivBack;
    this.label = label;
    this.svContent = svContent;
    this.tvContactLabel = tvContactLabel;
    this.tvContentLabel = tvContentLabel;
    this.tvTitle = tvTitle;
    this.tvTypeLabel = tvTypeLabel;
    this.vTopDivider = vTopDivider;
  }

  /**
   * Narrows ViewBinding's root to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added by hand, so attachToParent decides
    // attachment while parent only contributes layout params; attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Lookups stop at the first null, so if both etContact and label are absent only etContact
      // is reported, since it is checked earlier.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etFeedbackContent;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.label;
      // LabelsView comes from an external library; the assignment casts whatever view has this id,
      // so a different class throws ClassCastException.
      LabelsView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvContactLabel;
      TextView tvContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLabel == null) {
        break missingId;
      }

      id = R.id.tvContentLabel;
      TextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      id = R.id.vTopDivider;
      View vTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTopDivider == null) {
        break missingId;
      }

      // Every local here is non-null, because any null would already have broken out of the block.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, btnSubmit, clHeader, etContact,
          etFeedbackContent, ivBack, label, svContent, tvContactLabel, tvContentLabel, tvTitle,
          tvTypeLabel, vTopDivider);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

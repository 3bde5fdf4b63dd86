/*
 * Holds typed references to the child views of the dialog_app_update layout, so callers reach each
 * one through a final field instead of repeated lookups. Both inflate overloads end in bind. bind
 * looks up eleven child ids in a fixed order and builds the object only once every one is found,
 * so no field is left null on that path. A missing id ends in a NullPointerException naming that
 * id, and a root that is not a LinearLayout fails the cast in bind.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as ImageView despite the tv prefix, as is tvUpdate, so TextView methods such as setText
   * are not available on either.
   */
  @NonNull
  public final ImageView tvLater;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final ImageView tvUpdate;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateDesc;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the references as given, without checks; NonNull is not enforced at runtime, so callers
   * other than bind must supply real views themselves.
   */
  public DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull LinearLayout layoutButtons, @NonNull ConstraintLayout layoutDialog,
      @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressBar,
      @NonNull ImageView tvLater, @NonNull TextView tvProgressText, @NonNull ImageView tvUpdate,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateDesc,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.layoutButtons = layoutButtons;
    this.layoutDialog = layoutDialog;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvLater = tvLater;
    this.tvProgressText = tvProgressText;
    this.tvUpdate = tvUpdate;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateDesc = tvUpdateDesc;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachment is wanted, so inflate returns the layout's own
    // root rather than the parent; passing parent still lets the inflater build layout params for
    // it.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a view is missing the exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these checks decides the message: if tvLater and tvVersion are both absent,
      // the chain stops at tvLater and only that id is reported.
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLater;
      ImageView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      ImageView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateContent;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateDesc;
      TextView tvUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDesc == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view; the cast throws ClassCastException
      // when the root is not a LinearLayout.
      return new DialogAppUpdateBinding((LinearLayout) rootView, ivTitle, layoutButtons,
          layoutDialog, layoutProgress, progressBar, tvLater, tvProgressText, tvUpdate,
          tvUpdateContent, tvUpdateDesc, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

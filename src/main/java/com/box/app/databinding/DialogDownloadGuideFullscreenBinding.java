/*
 * Holds typed references to the ten child views of the dialog_download_guide_fullscreen layout,
 * whose root is a FrameLayout. Callers either inflate the layout through inflate or hand an
 * existing root to bind. Both paths end in bind, which looks up each id in a fixed order and
 * builds the object only once every view is found. The first id with no matching view is reported
 * in a NullPointerException, so a partly matching layout never yields a binding with null fields.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogDownloadGuideFullscreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A TextView, not a Button, despite the btn prefix.
   */
  @NonNull
  public final TextView btnCancelDownload;

  /**
   * ShapeableImageView is a Material ImageView subclass, so both ImageView methods and shape
   * appearance settings are available on it.
   */
  @NonNull
  public final ShapeableImageView ivAppLogo;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final LinearLayout layoutBackgroundUpdate;

  @NonNull
  public final LinearLayout layoutJoinGroup;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSpeed;

  /**
   * An ImageView despite the tv prefix, so TextView methods such as setText do not apply.
   */
  @NonNull
  public final ImageView tvTip;

  public DialogDownloadGuideFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancelDownload, @NonNull ShapeableImageView ivAppLogo,
      @NonNull ImageView ivRocket, @NonNull LinearLayout layoutBackgroundUpdate,
      @NonNull LinearLayout layoutJoinGroup, @NonNull ProgressBar progressDownload,
      @NonNull TextView tvAppName, @NonNull TextView tvPercent, @NonNull TextView tvSpeed,
      @NonNull ImageView tvTip) {
    this.rootView = rootView;
    this.btnCancelDownload = btnCancelDownload;
    this.ivAppLogo = ivAppLogo;
    this.ivRocket = ivRocket;
    this.layoutBackgroundUpdate = layoutBackgroundUpdate;
    this.layoutJoinGroup = layoutJoinGroup;
    this.progressDownload = progressDownload;
    this.tvAppName = tvAppName;
    this.tvPercent = tvPercent;
    this.tvSpeed = tvSpeed;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadGuideFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadGuideFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent, while
    // still returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_download_guide_fullscreen, parent, false);
    // attachToParent true with a null parent fails at addView, so callers requesting attachment
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing view throws after the root has
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogDownloadGuideFullscreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The check order sets which id is reported: if both btnCancelDownload and tvTip are absent,
      // only btnCancelDownload appears in the message.
      id = R.id.btnCancelDownload;
      TextView btnCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDownload == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      ShapeableImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivRocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.layoutBackgroundUpdate;
      LinearLayout layoutBackgroundUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundUpdate == null) {
        break missingId;
      }

      id = R.id.layoutJoinGroup;
      LinearLayout layoutJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinGroup == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ImageView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new DialogDownloadGuideFullscreenBinding((FrameLayout) rootView, btnCancelDownload,
          ivAppLogo, ivRocket, layoutBackgroundUpdate, layoutJoinGroup, progressDownload, tvAppName,
          tvPercent, tvSpeed, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

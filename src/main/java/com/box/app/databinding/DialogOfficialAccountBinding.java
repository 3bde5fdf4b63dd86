/*
 * Binds the dialog_official_account layout, whose root is a RelativeLayout. inflate builds the
 * tree and hands the root to bind. bind finds five required children by id, one after another, and
 * passes them with the root to the constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a returned binding always has all six
 * fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DialogOfficialAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOfficialQr;

  @NonNull
  public final TextView tvOfficialGuide;

  @NonNull
  public final TextView tvSaveWechat;

  /**
   * The constructor assigns references as given; bind is what checks each one against the layout
   * before calling it.
   */
  public DialogOfficialAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivOfficialQr, @NonNull TextView tvOfficialGuide,
      @NonNull TextView tvSaveWechat) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivClose = ivClose;
    this.ivOfficialQr = ivOfficialQr;
    this.tvOfficialGuide = tvOfficialGuide;
    this.tvSaveWechat = tvSaveWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the parent's layout params while leaving
    // attachment to the step below.
    View root = inflater.inflate(R.layout.dialog_official_account, parent, false);
    // If attachToParent is true, parent cannot be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficialAccountBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.adLayout;
      // Lookups stop at the first null; for example, if ivClose and ivOfficialQr were both
      // missing, only ivClose would be named.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOfficialQr;
      ImageView ivOfficialQr = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialQr == null) {
        break missingId;
      }

      id = R.id.tvOfficialGuide;
      TextView tvOfficialGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialGuide == null) {
        break missingId;
      }

      id = R.id.tvSaveWechat;
      TextView tvSaveWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWechat == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a RelativeLayout.
      return new DialogOfficialAccountBinding((RelativeLayout) rootView, adLayout, ivClose,
          ivOfficialQr, tvOfficialGuide, tvSaveWechat);
    }
    // Only a break reaches this point, and it resolves id to its package:type/entry name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_exchange layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up six child views by id in a fixed order and hands them, with the
 * root, to the constructor. If any id is absent, bind throws a NullPointerException naming that id
 * instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DialogExchangeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvRedPacket;

  /**
   * Stores the given references without checking them, so only bind guarantees that every field
   * matches the layout.
   */
  public DialogExchangeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull ImageView imgBg, @NonNull ImageView ivClose, @NonNull AppCompatTextView tvAmount,
      @NonNull TextView tvContinue, @NonNull TextView tvRedPacket) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.imgBg = imgBg;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvContinue = tvContinue;
    this.tvRedPacket = tvRedPacket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_exchange, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the code after the block knows which one
    // failed.
    int id;
    missingId: {
      id = R.id.adLayout;
      // The lookups run in order and the first null breaks out, so if several views are absent
      // only the earliest (adLayout before img_bg, and so on) is reported.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new DialogExchangeBinding((RelativeLayout) rootView, adLayout, imgBg, ivClose,
          tvAmount, tvContinue, tvRedPacket);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

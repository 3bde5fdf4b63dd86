/*
 * Binds the dialog_piggybank_tips layout, whose root is a RelativeLayout. inflate builds the view
 * tree, and bind collects eight required children by id. The children are looked up in a fixed
 * order, two of them by snake_case ids (img_bg, tv_tips) that map to camelCase fields. If a lookup
 * finds nothing, bind throws a NullPointerException naming that id. Otherwise it constructs the
 * binding with all nine views.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DialogPiggybankTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView tvPiggyDeposited;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the root plus eight children in the same order bind finds them, and stores them without
   * validation.
   */
  public DialogPiggybankTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ImageView imgBg, @NonNull ImageView ivClose,
      @NonNull TextView leftBtn, @NonNull LinearLayout llBody, @NonNull TextView rightBtn,
      @NonNull TextView tvPiggyDeposited, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.imgBg = imgBg;
    this.ivClose = ivClose;
    this.leftBtn = leftBtn;
    this.llBody = llBody;
    this.rightBtn = rightBtn;
    this.tvPiggyDeposited = tvPiggyDeposited;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPiggybankTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPiggybankTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_piggybank_tips, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPiggybankTipsBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id so the code after the block reports the right one.
    int id;
    missingId: {
      id = R.id.adLayout;
      // All eight lookups share one pattern: assign id, search under rootView, and break on null.
      // The earliest missing view in this order is the one reported.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // The resource id is img_bg while the field is imgBg, so renaming the id in the layout
      // changes this R.id reference, not the field.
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

      id = R.id.leftBtn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.tvPiggyDeposited;
      TextView tvPiggyDeposited = ViewBindings.findChildViewById(rootView, id);
      if (tvPiggyDeposited == null) {
        break missingId;
      }

      // As with img_bg, the id tv_tips differs in form from the field tvTips.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast unchecked; a non-RelativeLayout root throws ClassCastException here.
      return new DialogPiggybankTipsBinding((RelativeLayout) rootView, adLayout, imgBg, ivClose,
          leftBtn, llBody, rightBtn, tvPiggyDeposited, tvTips);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

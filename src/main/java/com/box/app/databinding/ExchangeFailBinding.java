/*
 * Holds typed references to the views of the R.layout.exchange_fail layout, whose root is a
 * RelativeLayout. inflate creates the view tree, and bind resolves five required children into
 * final fields. The lookups run in a fixed order and stop at the first one that comes back null.
 * That id's resource name goes into a NullPointerException, so a binding is only ever returned
 * with every field set.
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

/**
 * Both the root and adLayout are declared as RelativeLayout, but they come from different sources:
 * the root is the view passed to bind, and adLayout is looked up by id.
 */
public final class ExchangeFailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvRedPacket;

  public ExchangeFailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull ImageView imgBg, @NonNull ImageView ivClose, @NonNull TextView tvContinue,
      @NonNull TextView tvRedPacket) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.imgBg = imgBg;
    this.ivClose = ivClose;
    this.tvContinue = tvContinue;
    this.tvRedPacket = tvRedPacket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ExchangeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent, which may be null, only provides
    // layout params, and addView below attaches at most once.
    View root = inflater.inflate(R.layout.exchange_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // The id is img_bg and the field is imgBg. Each lookup is also cast to the declared type, so
      // an img_bg element that is not an ImageView fails with ClassCastException rather than
      // NullPointerException.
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

      // This line is reached only when none of the five lookups returned null. The root itself
      // must be a RelativeLayout for the cast to succeed.
      return new ExchangeFailBinding((RelativeLayout) rootView, adLayout, imgBg, ivClose,
          tvContinue, tvRedPacket);
    }
    // The id left in id picks the message. For example, a layout missing only tvContinue reports
    // tvContinue even though tvRedPacket was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

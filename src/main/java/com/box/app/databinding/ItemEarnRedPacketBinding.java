/*
 * Binds the item_earn_red_packet layout, which is a single ImageView, so the holder carries only
 * the root. bind checks for null and casts, with no id lookup and no missing-view error.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.box.app.R;

public final class ItemEarnRedPacketBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemEarnRedPacketBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarnRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_earn_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnRedPacketBinding bind(@NonNull View rootView) {
    // Without this check, casting null would produce a binding wrapping null. The message names
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ItemEarnRedPacketBinding((ImageView) rootView);
  }
}

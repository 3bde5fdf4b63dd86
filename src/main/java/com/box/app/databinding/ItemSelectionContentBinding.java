/*
 * Binds item_selection_content, whose whole layout is a single ShapeableImageView: bind checks the
 * view for null and casts it, and both rootView and ivIcon then point to that same view.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.box.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSelectionContentBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  public ItemSelectionContentBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionContentBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null, and the binding would hold null
    // fields.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // The root is itself the icon view, so no child lookup is made; a root of another type throws
    // ClassCastException.
    ShapeableImageView ivIcon = (ShapeableImageView) rootView;

    return new ItemSelectionContentBinding((ShapeableImageView) rootView, ivIcon);
  }
}

/*
 * Binds the item_drainage_product layout: a ConstraintLayout root containing one
 * ShapeableImageView. Both inflate overloads end in bind. bind finds the image by its id
 * ivProductIcon and exposes it as productIcon, or throws naming the id when the layout lacks it.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDrainageProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView productIcon;

  public ItemDrainageProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView productIcon) {
    this.rootView = rootView;
    this.productIcon = productIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrainageProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrainageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent. Attaching is a
    // separate step, so bind receives the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.item_drainage_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrainageProductBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.ivProductIcon;
      ShapeableImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      // With a single lookup, ivProductIcon is the only id that can be reported missing. The cast
      // needs the inflated root to be a ConstraintLayout.
      return new ItemDrainageProductBinding((ConstraintLayout) rootView, productIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

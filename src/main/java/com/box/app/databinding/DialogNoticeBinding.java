/*
 * Binds the dialog_notice layout, whose root is a FrameLayout. inflate creates the tree and passes
 * it to bind. bind requires three children, adLayout, ivClose and tvContent, and looks them up in
 * that order. The first one not found stops binding with a NullPointerException naming its id.
 * When all three are present, bind returns a binding holding them with the root.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  public DialogNoticeBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent is only used to build layout params; the view is attached by the check
    // below if asked.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can name it after leaving the block.
    int id;
    missingId: {
      id = R.id.adLayout;
      // Each lookup returns null when the id is not under rootView; order decides which id is
      // reported if several are missing.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // ClassCastException results if the root view is not a FrameLayout.
      return new DialogNoticeBinding((FrameLayout) rootView, adLayout, ivClose, tvContent);
    }
    // getResourceName converts the numeric id of the failed lookup into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the R.layout.dialog_withdraw_notice layout, whose root is
 * a ConstraintLayout. Both inflate methods pass the inflated root to bind. bind checks four
 * required children in a fixed order: adLayout, btn, ivClose, then ll_body. It returns a binding
 * only when all four are present and otherwise throws a NullPointerException naming the first id
 * that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DialogWithdrawNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBody;

  public DialogWithdrawNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView btn, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBody) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btn = btn;
    this.ivClose = ivClose;
    this.llBody = llBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root that bind was given, cast to ConstraintLayout, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static DialogWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; the parent only shapes the layout params. The single attach,
    // when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdraw_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The layout id is ll_body while the field is llBody, so renaming either side must keep this
      // lookup pointing at the right id.
      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, even though all
      // four children were found.
      return new DialogWithdrawNoticeBinding((ConstraintLayout) rootView, adLayout, btn, ivClose,
          llBody);
    }
    // If only btn is absent, adLayout passes and the block is left with id set to R.id.btn, so the
    // message names btn and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

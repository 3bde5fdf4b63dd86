/*
 * Wraps the user_ad_upper layout and holds typed references to its RelativeLayout root and four
 * child views. Both inflate methods build the view tree and hand it to bind. bind looks up each
 * required child by id and then constructs the instance, so every field is non-null once an
 * instance exists.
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

public final class UserAdUpperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGamePlay;

  @NonNull
  public final TextView tvTaskEarn;

  public UserAdUpperBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull ImageView ivClose, @NonNull TextView tvGamePlay, @NonNull TextView tvTaskEarn) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivClose = ivClose;
    this.tvGamePlay = tvGamePlay;
    this.tvTaskEarn = tvTaskEarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAdUpperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAdUpperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive layout params from parent
    // without adding the view. Attaching happens separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_ad_upper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAdUpperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so after a break id holds the first view
    // that was not found and the message can name it.
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvGamePlay;
      TextView tvGamePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlay == null) {
        break missingId;
      }

      id = R.id.tvTaskEarn;
      TextView tvTaskEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEarn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all four
      // children were found.
      return new UserAdUpperBinding((RelativeLayout) rootView, adLayout, ivClose, tvGamePlay,
          tvTaskEarn);
    }
    // For example, if only tvGamePlay is absent, id still holds R.id.tvGamePlay here and the
    // message ends with its resource name, of the form package:id/tvGamePlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_global_fab layout, whose RelativeLayout root holds a LottieAnimationView. inflate
 * builds the tree and passes it to bind. bind checks for the one required child and returns the
 * binding, or throws with the name of the absent id.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.box.app.R;

public final class ViewGlobalFabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the single root view.
   */
  @NonNull
  public final RelativeLayout fabContainer;

  @NonNull
  public final LottieAnimationView fabIcon;

  public ViewGlobalFabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fabContainer, @NonNull LottieAnimationView fabIcon) {
    this.rootView = rootView;
    this.fabContainer = fabContainer;
    this.fabIcon = fabIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. addView is then
    // called on parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_global_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalFabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as the container, so no lookup is needed; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout fabContainer = (RelativeLayout) rootView;

      id = R.id.fab_icon;
      LottieAnimationView fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      return new ViewGlobalFabBinding((RelativeLayout) rootView, fabContainer, fabIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

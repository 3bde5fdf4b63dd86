/*
 * Binds the game earn screen's layout to three typed fields: a title bar, a user info card and a
 * top image. inflate loads R.layout.activity_game_earn and calls bind, which requires all three
 * children and otherwise throws a NullPointerException naming the first one missing.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;
import com.box.app.widget.TitleBarView;
import com.box.app.widget.UserInfoCardView;

/**
 * Holds the root ConstraintLayout plus the three child views, fixed after construction.
 */
public final class ActivityGameEarnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final UserInfoCardView userCard;

  @NonNull
  public final ImageView vTopGradient;

  public ActivityGameEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarView titleBar, @NonNull UserInfoCardView userCard,
      @NonNull ImageView vTopGradient) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.userCard = userCard;
    this.vTopGradient = vTopGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameEarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.titleBar;
      // TitleBarView and UserInfoCardView are the app's own widgets; the lookup only checks that a
      // view with this id exists and casts it on assignment.
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userCard;
      UserInfoCardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.vTopGradient;
      ImageView vTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (vTopGradient == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityGameEarnBinding((ConstraintLayout) rootView, titleBar, userCard,
          vTopGradient);
    }
    // Only a break reaches here; id then names the first of titleBar, userCard or vTopGradient
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

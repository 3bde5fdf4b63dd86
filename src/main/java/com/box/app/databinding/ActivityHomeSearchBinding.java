/*
 * Binds the home search screen's layout, including an included search bar that is wrapped in its
 * own binding type. inflate loads R.layout.activity_home_search and calls bind. bind finds the
 * placeholder image, the search bar root, the ad container and the task list in that order. For
 * the search bar it passes the found view to LayoutCommonSearchBarBinding.bind, so layoutSearchBar
 * exposes that binding rather than a raw view.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

/**
 * Fields are fixed at construction; layoutSearchBar is a nested binding, so its inner views are
 * reached through it.
 */
public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchPlaceholder;

  @NonNull
  public final LayoutCommonSearchBarBinding layoutSearchBar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView rvTaskList;

  /**
   * Takes the nested binding object for the search bar, not the View that bind found.
   */
  public ActivityHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchPlaceholder,
      @NonNull LayoutCommonSearchBarBinding layoutSearchBar, @NonNull FrameLayout nativeAdView,
      @NonNull RecyclerView rvTaskList) {
    this.rootView = rootView;
    this.ivSearchPlaceholder = ivSearchPlaceholder;
    this.layoutSearchBar = layoutSearchBar;
    this.nativeAdView = nativeAdView;
    this.rvTaskList = rvTaskList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it is added to parent only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivSearchPlaceholder;
      ImageView ivSearchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchPlaceholder == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      // Kept as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind call below.
      View layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }
      // Runs before nativeAdView and rvTaskList are looked up, so any failure inside the nested
      // bind surfaces ahead of a missing ad container or list.
      LayoutCommonSearchBarBinding binding_layoutSearchBar = LayoutCommonSearchBarBinding.bind(layoutSearchBar);

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rvTaskList;
      RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityHomeSearchBinding((ConstraintLayout) rootView, ivSearchPlaceholder,
          binding_layoutSearchBar, nativeAdView, rvTaskList);
    }
    // id still holds the outer lookup that failed; a failure inside the nested bind never reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

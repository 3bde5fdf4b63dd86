/*
 * Binds activity_splash. inflate inflates the layout, optionally attaches it, and passes the root
 * to bind. bind looks up six required children in a fixed order and builds the binding only when
 * all are present; otherwise it throws with the first missing id. Fields mirror the layout ids
 * except topView, which binds top_view.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

/**
 * Holds the views of activity_splash. The splash ad is shown in splashAd; container covers it until
 * the ad shows.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout splashAd;

  /**
   * Typed as plain View, so any widget may sit at top_view without breaking the binding.
   */
  @NonNull
  public final View topView;

  /**
   * Takes the views as found; it does no lookups and no null checks of its own.
   */
  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivTop, @NonNull LinearLayout llTxt, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout splashAd, @NonNull View topView) {
    this.rootView = rootView;
    this.container = container;
    this.ivTop = ivTop;
    this.llTxt = llTxt;
    this.progressBar = progressBar;
    this.splashAd = splashAd;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's root rather than the parent; the root
    // is added afterwards when asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order matches the constructor's parameters. For example, if progressBar is missing,
      // container, ivTop and llTxt were found and the error names progressBar.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llTxt;
      LinearLayout llTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splashAd;
      FrameLayout splashAd = ViewBindings.findChildViewById(rootView, id);
      if (splashAd == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to stay a FrameLayout, or this throws
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, container, ivTop, llTxt, progressBar,
          splashAd, topView);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the group search screen: an included search bar, a loading indicator,
 * a result list and a no-result label. The inflate overloads build
 * R.layout.activity_red_packet_group_search and pass it to bind. bind finds each child by id and
 * wraps the search bar's view in its own LayoutCommonSearchBarBinding. It then builds the holder,
 * or throws naming the first id it could not find.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final  class ActivityRedPacketGroupSearchBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding rather than a view: the bar's own children are reached through it, not
   * through this class.
   */
  @NonNull
  public final LayoutCommonSearchBarBinding layoutSearchBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvNoResult;

  public ActivityRedPacketGroupSearchBinding(@NonNull ConstraintLayout root,
      @NonNull LayoutCommonSearchBarBinding layoutSearchBar, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvSearchResults, @NonNull TextView tvNoResult) {
    this.root = root;
    this.layoutSearchBar = layoutSearchBar;
    this.pbLoading = pbLoading;
    this.rvSearchResults = rvSearchResults;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRedPacketGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_red_packet_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketGroupSearchBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // Found as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested binding next.
      id = R.id.layoutSearchBar;
      View layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }
      // Anything thrown inside the nested bind leaves this method directly, not through the
      // missing-id message below, and the remaining lookups are never reached.
      LayoutCommonSearchBarBinding binding_layoutSearchBar = LayoutCommonSearchBarBinding.bind(layoutSearchBar);

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // All four children were found; rootView is cast only now, so a root of another type fails
      // after every lookup succeeds.
      return new ActivityRedPacketGroupSearchBinding((ConstraintLayout) rootView,
          binding_layoutSearchBar, pbLoading, rvSearchResults, tvNoResult);
    }
    // Reports the full resource name of the last id tried, such as one ending in ":id/tvNoResult"
    // when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

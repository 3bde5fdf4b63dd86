/*
 * Inflates the fragment_task_list_container layout and keeps its LinearLayout root together with a
 * TabLayout and a ViewPager2 found inside it. inflate creates the hierarchy and hands it to bind.
 * bind looks up the two children by id and throws, naming the first one it cannot find.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.box.app.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTaskListContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerListContainer;

  public FragmentTaskListContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPagerListContainer) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPagerListContainer = viewPagerListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind casts. Attaching afterwards
    // keeps that root as the bound view.
    View root = inflater.inflate(R.layout.fragment_task_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListContainerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The field name differs from the id: the pager is looked up as vpListContainer but exposed
      // as viewPagerListContainer.
      id = R.id.vpListContainer;
      ViewPager2 viewPagerListContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerListContainer == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentTaskListContainerBinding((LinearLayout) rootView, tabLayout,
          viewPagerListContainer);
    }
    // Reached only through a break, with id holding whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

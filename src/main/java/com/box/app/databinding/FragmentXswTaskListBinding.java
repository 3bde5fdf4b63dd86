/*
 * Binds the fragment_xsw_task_list layout, whose root is itself a RecyclerView, so no child
 * lookups are needed. rootView and xswTaskList end up as the same object, and either reference
 * reaches the list.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.box.app.R;

public final class FragmentXswTaskListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView xswTaskList;

  public FragmentXswTaskListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView xswTaskList) {
    this.rootView = rootView;
    this.xswTaskList = xswTaskList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXswTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXswTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_xsw_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXswTaskListBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding from being built around a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root, so no search is done. A root of any other view type throws
    // ClassCastException here.
    RecyclerView xswTaskList = (RecyclerView) rootView;

    return new FragmentXswTaskListBinding((RecyclerView) rootView, xswTaskList);
  }
}

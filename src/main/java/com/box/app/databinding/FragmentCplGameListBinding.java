/*
 * Wraps the R.layout.fragment_cpl_game_list layout, whose root is itself a RecyclerView with no
 * child lookups. bind casts the root once and stores it in both fields, so getRoot and
 * rvCplGameList return the same object.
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

final public class FragmentCplGameListBinding implements ViewBinding {
    public final @NonNull RecyclerView rootView;

    /**
     * This is the same instance as rootView; changes made through either field affect the one
     * list.
     */
    public final @NonNull RecyclerView rvCplGameList;


    public FragmentCplGameListBinding(@NonNull RecyclerView rootView,
                                      @NonNull RecyclerView rvCplGameList) {
        this.rootView = rootView;
        this.rvCplGameList = rvCplGameList;
    }

    @Override
    public @NonNull RecyclerView getRoot() {
        return this.rootView;
    }

    public static @NonNull FragmentCplGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentCplGameListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The attach, when requested, is done once by
        // addView and requires a non-null parent.
        View view = inflater.inflate(R.layout.fragment_cpl_game_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static @NonNull FragmentCplGameListBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not enforced at runtime, so a null argument is rejected here
        // with the message rootView before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is the list itself.
        RecyclerView rvCplGameList = (RecyclerView) rootView;
        // The cast throws ClassCastException if the layout root is not a RecyclerView. There is no
        // missing-id message on this path.
        return new FragmentCplGameListBinding((RecyclerView) rootView, rvCplGameList);
    }
}

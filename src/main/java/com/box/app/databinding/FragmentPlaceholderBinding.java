/*
 * Binds the fragment_placeholder layout, whose only required child is the view with ID
 * vTopGradient, to a small holder with two final fields. Both inflate overloads build the tree and
 * pass its root to bind. bind throws a NullPointerException naming that ID if the child is absent.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class FragmentPlaceholderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View topGradient;

    /**
     * Stores both references unchanged with no checks.
     */
    public FragmentPlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull View topGradient) {
        this.rootView = rootView;
        this.topGradient = topGradient;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching off, so the layout root rather than parent is returned and
        // bound; parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_placeholder, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaceholderBinding bind(@NonNull View rootView) {
        // A single lookup needs no loop to remember which ID failed. topGradient is typed as plain
        // View, so any view class under that ID is accepted.
        int id = R.id.vTopGradient;
        View topGradient = ViewBindings.findChildViewById(rootView, id);
        if (topGradient == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown here.
        return new FragmentPlaceholderBinding((ConstraintLayout) rootView, topGradient);
    }
}

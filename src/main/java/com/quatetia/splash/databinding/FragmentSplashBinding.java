/*
 * View binding for the splash layout: inflate builds the view tree and hands it to bind. bind
 * looks up six required child views by id and keeps them in final fields, together with the root
 * FrameLayout. The first id it cannot find stops the lookups and is named in a
 * NullPointerException, so a layout missing any of these views fails at bind time.
 */
package com.quatetia.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.splash.R;

/**
 * Binding for fragment_splash of the splash module.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final ImageView draggableImg;

    @NonNull
    public final ImageView openImg;

    @NonNull
    public final ImageView pressedImg;

    @NonNull
    public final FrameLayout progressView;

    @NonNull
    public final TextView r18TipText;

    private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull TextView button,
            @NonNull ImageView draggableImg, @NonNull ImageView openImg,
            @NonNull ImageView pressedImg, @NonNull FrameLayout progressView,
            @NonNull TextView r18TipText) {
        this.rootView = rootView;
        this.button = button;
        this.draggableImg = draggableImg;
        this.openImg = openImg;
        this.pressedImg = pressedImg;
        this.progressView = progressView;
        this.r18TipText = r18TipText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the XML's root layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so attachToParent set to true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the error path, with id still holding
        // the id that was not found.
        missingId: {
            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.draggableImg;
            ImageView draggableImg = ViewBindings.findChildViewById(rootView, id);
            if (draggableImg == null) {
                break missingId;
            }

            id = R.id.openImg;
            ImageView openImg = ViewBindings.findChildViewById(rootView, id);
            if (openImg == null) {
                break missingId;
            }

            id = R.id.pressedImg;
            ImageView pressedImg = ViewBindings.findChildViewById(rootView, id);
            if (pressedImg == null) {
                break missingId;
            }

            id = R.id.progressView;
            FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.r18TipText;
            TextView r18TipText = ViewBindings.findChildViewById(rootView, id);
            if (r18TipText == null) {
                break missingId;
            }

            // The cast also requires the root itself to be a FrameLayout, or bind throws
            // ClassCastException.
            return new FragmentSplashBinding((FrameLayout) rootView, button, draggableImg, openImg,
                    pressedImg, progressView, r18TipText);
        }
        // getResourceName turns the int id into its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

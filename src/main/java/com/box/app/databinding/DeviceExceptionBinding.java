/*
 * Binds the device_exception layout, whose root is a LinearLayout, to three typed child
 * references. inflate creates the layout and passes its root to bind. bind looks up ivClose,
 * tvGamePlay and tvTaskEarn in that order and builds the binding only if all three are found;
 * otherwise it throws an exception naming the missing id.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DeviceExceptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvGamePlay;

    @NonNull
    public final TextView tvTaskEarn;

    public DeviceExceptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                   @NonNull TextView tvGamePlay, @NonNull TextView tvTaskEarn) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvGamePlay = tvGamePlay;
        this.tvTaskEarn = tvTaskEarn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceExceptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, reaches bind; attaching
        // is done below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.device_exception, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceExceptionBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block replaces deep nesting: any failed lookup breaks out to the throw after
        // the block, with id still holding the id that failed, while the block's own path ends in
        // return.
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvGamePlay;
            TextView tvGamePlay = ViewBindings.findChildViewById(rootView, id);
            if (tvGamePlay == null) {
                break missingId;
            }

            id = R.id.tvTaskEarn;
            TextView tvTaskEarn = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskEarn == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout throws ClassCastException if bind was handed a
            // view other than this layout's root.
            return new DeviceExceptionBinding((LinearLayout) rootView, ivClose, tvGamePlay,
                    tvTaskEarn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}

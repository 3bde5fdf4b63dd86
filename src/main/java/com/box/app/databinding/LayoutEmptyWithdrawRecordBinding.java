/*
 * Wraps the root LinearLayout of the layout_empty_withdraw_record layout. Both inflate overloads
 * inflate that layout and hand the result to bind, which rejects null, casts the root and stores
 * it. No child views are looked up, so the root is the only reference held.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.box.app.R;

public final class LayoutEmptyWithdrawRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutEmptyWithdrawRecordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater derive layout parameters for the root, while false defers
        // attaching it. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_empty_withdraw_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyWithdrawRecordBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutEmptyWithdrawRecordBinding((LinearLayout) rootView);
    }
}

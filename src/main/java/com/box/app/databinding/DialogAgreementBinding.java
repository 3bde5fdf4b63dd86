/*
 * Binds the dialog_agreement layout, whose root is a LinearLayout, to five TextView references.
 * inflate creates the layout and hands its root to bind. bind looks up tvAgree, tvContent, tvHint,
 * tvReject and tvTitle in that order, returning a binding only when every one is found and
 * otherwise throwing a NullPointerException that names the first missing id. Nothing here sets
 * text or listeners; the fields are references only.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class DialogAgreementBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvTitle;

    public DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
                                   @NonNull TextView tvContent, @NonNull TextView tvHint,
                                   @NonNull TextView tvReject, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvHint = tvHint;
        this.tvReject = tvReject;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so root layout_ attributes are not resolved and nothing is attached;
        // the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failing id for the message. For
        // example, if only tvHint is absent, tvAgree and tvContent are found, the break happens at
        // tvHint, and tvReject and tvTitle are never searched.
        missingId:
        {
            id = R.id.tvAgree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvReject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogAgreementBinding((LinearLayout) rootView, tvAgree, tvContent, tvHint,
                    tvReject, tvTitle);
        }
        // getResourceName converts the integer id into its package:type/entry name, so the message
        // reads as one ending in id/tvHint rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}

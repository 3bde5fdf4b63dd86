/*
 * Holds typed references to the root FrameLayout and eight child views of the piggy_detail layout.
 * inflate inflates the layout unattached, optionally adds it to the parent and delegates to bind.
 * bind reuses the root as bgMoneyBox and then finds the other children by id one after another. It
 * returns the binding only when none is missing, and otherwise throws naming the first id that
 * failed.
 */
package com.box.app.databinding;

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

import com.box.app.R;

public final class PiggyDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, since bind assigns the root directly instead of
     * looking up a child.
     */
    @NonNull
    public final FrameLayout bgMoneyBox;

    @NonNull
    public final ImageView iconClose;

    @NonNull
    public final ImageView joinGroup;

    @NonNull
    public final TextView tvDepositTime;

    @NonNull
    public final TextView tvDepositedAmount;

    @NonNull
    public final TextView tvExpectedYield;

    @NonNull
    public final TextView tvLockDays;

    @NonNull
    public final TextView tvMaturityTime;

    @NonNull
    public final TextView tvSaveNow;

    public PiggyDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgMoneyBox,
            @NonNull ImageView iconClose, @NonNull ImageView joinGroup,
            @NonNull TextView tvDepositTime, @NonNull TextView tvDepositedAmount,
            @NonNull TextView tvExpectedYield, @NonNull TextView tvLockDays,
            @NonNull TextView tvMaturityTime, @NonNull TextView tvSaveNow) {
        this.rootView = rootView;
        this.bgMoneyBox = bgMoneyBox;
        this.iconClose = iconClose;
        this.joinGroup = joinGroup;
        this.tvDepositTime = tvDepositTime;
        this.tvDepositedAmount = tvDepositedAmount;
        this.tvExpectedYield = tvExpectedYield;
        this.tvLockDays = tvLockDays;
        this.tvMaturityTime = tvMaturityTime;
        this.tvSaveNow = tvSaveNow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PiggyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PiggyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which bind requires.
        // Attaching happens only through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.piggy_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PiggyDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported.
        int id;
        // id is assigned just before each lookup, so after a break it identifies the view that was
        // not found. For example, a missing tv_lock_days leaves id equal to R.id.tv_lock_days.
        missingId: {
            // A root that is not a FrameLayout fails this cast with ClassCastException, not with
            // the missing-view error.
            FrameLayout bgMoneyBox = (FrameLayout) rootView;

            id = R.id.icon_close;
            // Only the root's children and their subtrees are searched.
            ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.join_group;
            ImageView joinGroup = ViewBindings.findChildViewById(rootView, id);
            if (joinGroup == null) {
                break missingId;
            }

            id = R.id.tv_deposit_time;
            TextView tvDepositTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositTime == null) {
                break missingId;
            }

            id = R.id.tv_deposited_amount;
            TextView tvDepositedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositedAmount == null) {
                break missingId;
            }

            id = R.id.tv_expected_yield;
            TextView tvExpectedYield = ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedYield == null) {
                break missingId;
            }

            id = R.id.tv_lock_days;
            TextView tvLockDays = ViewBindings.findChildViewById(rootView, id);
            if (tvLockDays == null) {
                break missingId;
            }

            id = R.id.tv_maturity_time;
            TextView tvMaturityTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMaturityTime == null) {
                break missingId;
            }

            id = R.id.tv_save_now;
            TextView tvSaveNow = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveNow == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root fills both rootView and
            // bgMoneyBox.
            return new PiggyDetailBinding((FrameLayout) rootView, bgMoneyBox, iconClose, joinGroup,
                    tvDepositTime, tvDepositedAmount, tvExpectedYield, tvLockDays, tvMaturityTime,
                    tvSaveNow);
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

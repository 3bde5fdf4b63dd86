/*
 * Holds typed references to the root FrameLayout and eleven child views of the piggy_bank layout.
 * inflate inflates the layout without attaching it, adds it to the parent only when asked, and
 * passes it to bind. bind casts the root for bgMoneyBox and then looks up each child by id in a
 * fixed order. It constructs the binding only if every lookup succeeds, and otherwise throws with
 * the name of the first id not found.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class PiggyBankBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same object as rootView, because bind assigns the root itself here rather than a looked-up
     * child.
     */
    @NonNull
    public final FrameLayout bgMoneyBox;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final ImageView iconClose;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final ImageView joinGroup;

    @NonNull
    public final LinearLayout llDayOptions;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvExpectedYield;

    @NonNull
    public final TextView tvSaveNow;

    @NonNull
    public final TextView tvSelectedDays;

    public PiggyBankBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgMoneyBox,
            @NonNull EditText etAmount, @NonNull ImageView iconClose, @NonNull ImageView ivMinus,
            @NonNull ImageView ivPlus, @NonNull ImageView joinGroup,
            @NonNull LinearLayout llDayOptions, @NonNull TextView tvAll,
            @NonNull TextView tvBalance, @NonNull TextView tvExpectedYield,
            @NonNull TextView tvSaveNow, @NonNull TextView tvSelectedDays) {
        this.rootView = rootView;
        this.bgMoneyBox = bgMoneyBox;
        this.etAmount = etAmount;
        this.iconClose = iconClose;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.joinGroup = joinGroup;
        this.llDayOptions = llDayOptions;
        this.tvAll = tvAll;
        this.tvBalance = tvBalance;
        this.tvExpectedYield = tvExpectedYield;
        this.tvSaveNow = tvSaveNow;
        this.tvSelectedDays = tvSelectedDays;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PiggyBankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PiggyBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated root rather than the parent,
        // which is the view bind expects. A true attachToParent needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.piggy_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PiggyBankBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was
        // absent for the message below.
        missingId: {
            // No lookup is done here, so id is never set for bgMoneyBox and the missing-view error
            // can never name it. If the root is not a FrameLayout, this cast throws
            // ClassCastException before any lookup.
            FrameLayout bgMoneyBox = (FrameLayout) rootView;

            id = R.id.et_amount;
            // findChildViewById searches within the root's children only, so the root itself never
            // matches.
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.icon_close;
            ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.iv_minus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.join_group;
            ImageView joinGroup = ViewBindings.findChildViewById(rootView, id);
            if (joinGroup == null) {
                break missingId;
            }

            id = R.id.ll_day_options;
            LinearLayout llDayOptions = ViewBindings.findChildViewById(rootView, id);
            if (llDayOptions == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_expected_yield;
            TextView tvExpectedYield = ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedYield == null) {
                break missingId;
            }

            id = R.id.tv_save_now;
            TextView tvSaveNow = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveNow == null) {
                break missingId;
            }

            id = R.id.tv_selected_days;
            TextView tvSelectedDays = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDays == null) {
                break missingId;
            }

            // Reached only when all eleven lookups return non-null views. The root is passed
            // twice, once as rootView and once as bgMoneyBox.
            return new PiggyBankBinding((FrameLayout) rootView, bgMoneyBox, etAmount, iconClose,
                    ivMinus, ivPlus, joinGroup, llDayOptions, tvAll, tvBalance, tvExpectedYield,
                    tvSaveNow, tvSelectedDays);
        }
        // Converts the failing numeric id into its resource name so the exception states which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the root RelativeLayout and six child views of the piggy_receive
 * layout. inflate inflates the layout unattached, adds it to the parent only if asked and passes
 * it to bind. bind finds each child by id in sequence and constructs the binding only when all six
 * are present. Otherwise it throws, naming the first id that could not be found.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class PiggyReceiveBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final ImageView btConfirm;

    @NonNull
    public final ImageView btDouble;

    @NonNull
    public final ImageView coinImg;

    @NonNull
    public final ImageView lightBg;

    @NonNull
    public final TextView tvCoinAmount;

    public PiggyReceiveBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
            @NonNull ImageView btConfirm, @NonNull ImageView btDouble, @NonNull ImageView coinImg,
            @NonNull ImageView lightBg, @NonNull TextView tvCoinAmount) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.btConfirm = btConfirm;
        this.btDouble = btDouble;
        this.coinImg = coinImg;
        this.lightBg = lightBg;
        this.tvCoinAmount = tvCoinAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PiggyReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PiggyReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root rather than the parent, which
        // bind needs. A true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.piggy_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PiggyReceiveBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported.
        int id;
        // Each lookup sets id first, so a break leaves id holding the absent view's id. For
        // example, if bt_double is missing, the message names R.id.bt_double.
        missingId: {
            id = R.id.adLayout;
            // The search covers the root's children and their descendants, not the root itself.
            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.bt_confirm;
            ImageView btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.bt_double;
            ImageView btDouble = ViewBindings.findChildViewById(rootView, id);
            if (btDouble == null) {
                break missingId;
            }

            id = R.id.coin_img;
            ImageView coinImg = ViewBindings.findChildViewById(rootView, id);
            if (coinImg == null) {
                break missingId;
            }

            id = R.id.light_bg;
            ImageView lightBg = ViewBindings.findChildViewById(rootView, id);
            if (lightBg == null) {
                break missingId;
            }

            id = R.id.tv_coin_amount;
            TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinAmount == null) {
                break missingId;
            }

            // Reached only when all six views are found. The cast requires the layout's root to be
            // a RelativeLayout.
            return new PiggyReceiveBinding((RelativeLayout) rootView, adLayout, btConfirm, btDouble,
                    coinImg, lightBg, tvCoinAmount);
        }
        // Converts the failing id to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

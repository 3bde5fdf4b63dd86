/*
 * Holds typed references to the root FrameLayout and five child views of the piggy_receive_double
 * layout. inflate inflates the layout unattached, optionally adds it to the parent and delegates
 * to bind. bind looks up each child by id in a fixed order and builds the binding only if all five
 * are found. Otherwise it throws naming the first missing id.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class PiggyReceiveDoubleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final ImageView btConfirm;

    @NonNull
    public final ImageView coinImg;

    @NonNull
    public final ImageView lightBg;

    @NonNull
    public final TextView tvCoinAmount;

    public PiggyReceiveDoubleBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout adLayout, @NonNull ImageView btConfirm,
            @NonNull ImageView coinImg, @NonNull ImageView lightBg,
            @NonNull TextView tvCoinAmount) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.btConfirm = btConfirm;
        this.coinImg = coinImg;
        this.lightBg = lightBg;
        this.tvCoinAmount = tvCoinAmount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PiggyReceiveDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PiggyReceiveDoubleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated root, which bind expects. A
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.piggy_receive_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PiggyReceiveDoubleBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported.
        int id;
        // id is set before every lookup, so after a break it names exactly the view that was
        // absent.
        missingId: {
            id = R.id.adLayout;
            // Only descendants of the root are searched, never the root itself.
            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.bt_confirm;
            ImageView btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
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

            // Reached only when all five lookups succeed. The cast requires the layout's root to
            // be a FrameLayout.
            return new PiggyReceiveDoubleBinding((FrameLayout) rootView, adLayout, btConfirm,
                    coinImg, lightBg, tvCoinAmount);
        }
        // Resolves the numeric id into its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

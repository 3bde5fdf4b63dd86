/*
 * Holds typed references to the root FrameLayout and eight child views of the
 * money_dialog_remind_layout layout. A caller either calls inflate, which inflates the layout,
 * optionally adds it to a parent and then delegates to bind, or calls bind directly on a view that
 * already exists. bind looks up every child by id and builds the instance only when all of them
 * are present. Otherwise it throws, naming the first id it could not find.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class MoneyDialogRemindLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView coins;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView piggyBt;

    @NonNull
    public final TextView piggyContent;

    @NonNull
    public final TextView piggyTitle;

    @NonNull
    public final LinearLayout reminderLayout;

    public MoneyDialogRemindLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout adLayout, @NonNull TextView close, @NonNull TextView coins,
            @NonNull ImageView imgBg, @NonNull ImageView piggyBt, @NonNull TextView piggyContent,
            @NonNull TextView piggyTitle, @NonNull LinearLayout reminderLayout) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.close = close;
        this.coins = coins;
        this.imgBg = imgBg;
        this.piggyBt = piggyBt;
        this.piggyContent = piggyContent;
        this.piggyTitle = piggyTitle;
        this.reminderLayout = reminderLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoneyDialogRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoneyDialogRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent. bind needs that root, so attaching is done separately by addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.money_dialog_remind_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoneyDialogRemindLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported.
        int id;
        // Before each break, id holds the id whose lookup just failed, so the code after this
        // block can name that view. For example, if adLayout is found but close is not, id equals
        // R.id.close and the message names that resource.
        missingId: {
            id = R.id.adLayout;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself.
            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.coins;
            TextView coins = ViewBindings.findChildViewById(rootView, id);
            if (coins == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.piggy_bt;
            ImageView piggyBt = ViewBindings.findChildViewById(rootView, id);
            if (piggyBt == null) {
                break missingId;
            }

            id = R.id.piggy_content;
            TextView piggyContent = ViewBindings.findChildViewById(rootView, id);
            if (piggyContent == null) {
                break missingId;
            }

            id = R.id.piggy_title;
            TextView piggyTitle = ViewBindings.findChildViewById(rootView, id);
            if (piggyTitle == null) {
                break missingId;
            }

            id = R.id.reminder_layout;
            LinearLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
            if (reminderLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast assumes the layout's root is a
            // FrameLayout and throws ClassCastException otherwise.
            return new MoneyDialogRemindLayoutBinding((FrameLayout) rootView, adLayout, close,
                    coins, imgBg, piggyBt, piggyContent, piggyTitle, reminderLayout);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form, which
        // makes the exception text usable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

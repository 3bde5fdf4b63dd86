/*
 * Holds typed references to the seven child views of the activity_withdraw_record layout, plus its
 * ConstraintLayout root. inflate builds that layout and passes the root to bind, which looks each
 * child up by id in a fixed order. bind calls the constructor only when all seven are found;
 * otherwise it throws a NullPointerException naming the first missing id. The page field is a
 * PageRefreshLayout, found and stored like any other view.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;
import com.drake.brv.PageRefreshLayout;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCustomer;

    /**
     * Held as a PageRefreshLayout, so the view under R.id.page must be that class or a subclass,
     * or bind throws ClassCastException on assignment.
     */
    @NonNull
    public final PageRefreshLayout page;

    /**
     * Looked up separately from page even if it sits inside it; bind searches all descendants of
     * the root, so nesting depth does not matter.
     */
    @NonNull
    public final RecyclerView rvWithdrawRecord;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vTopDivider;

    public ActivityWithdrawRecordBinding(@NonNull ConstraintLayout aConstraintLayout,
                                          @NonNull ConstraintLayout aClHeaderConstraintLayout,
                                          @NonNull ImageView aIvBackImageView,
                                          @NonNull ImageView aIvCustomerImageView,
                                          @NonNull PageRefreshLayout aPageRefreshLayout,
                                          @NonNull RecyclerView aRvWithdrawRecordRecyclerView,
                                          @NonNull TextView aTvTitleTextView,
                                          @NonNull View aVTopDividerView) {
        this.rootView = aConstraintLayout;
        this.clHeader = aClHeaderConstraintLayout;
        this.ivBack = aIvBackImageView;
        this.ivCustomer = aIvCustomerImageView;
        this.page = aPageRefreshLayout;
        this.rvWithdrawRecord = aRvWithdrawRecordRecyclerView;
        this.tvTitle = aTvTitleTextView;
        this.vTopDivider = aVTopDividerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWithdrawRecordBinding bind(@NonNull View aView) {
        // Holds the id tried last, so the message thrown below names the missing view; for
        // example, it ends in id/page when only the refresh layout is absent.
        int id;
        id = R.id.clHeader;
        ConstraintLayout ClHeaderConstraintLayout = ViewBindings.findChildViewById(aView, id);
        if (ClHeaderConstraintLayout != null) {
            id = R.id.ivBack;
            ImageView IvBack = ViewBindings.findChildViewById(aView, id);
            if (IvBack != null) {
                id = R.id.ivCustomer;
                ImageView IvCustomerImageView = ViewBindings.findChildViewById(aView, id);
                if (IvCustomerImageView != null) {
                    id = R.id.page;
                    PageRefreshLayout Page = ViewBindings.findChildViewById(aView, id);
                    if (Page != null) {
                        id = R.id.rvWithdrawRecord;
                        RecyclerView RvWithdrawRecordRecyclerView = ViewBindings.findChildViewById(aView, id);
                        if (RvWithdrawRecordRecyclerView != null) {
                            id = R.id.tvTitle;
                            TextView TvTitleTextView = ViewBindings.findChildViewById(aView, id);
                            if (TvTitleTextView != null) {
                                id = R.id.vTopDivider;
                                View VTopDividerView = ViewBindings.findChildViewById(aView, id);
                                if (VTopDividerView != null) {
                                    // Reached only after all seven lookups return non-null. aView
                                    // is cast to ConstraintLayout here, so a different root type
                                    // throws ClassCastException.
                                    return new ActivityWithdrawRecordBinding((ConstraintLayout) aView, ClHeaderConstraintLayout, IvBack, IvCustomerImageView, Page, RvWithdrawRecordRecyclerView, TvTitleTextView, VTopDividerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(aView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater aLayoutInflater) {
        return inflate(aLayoutInflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater aLayoutInflater, @Nullable ViewGroup aViewGroup, boolean aBoolean) {
        // The parent only supplies layout params here; attaching happens through addView when
        // aBoolean is true, which requires a non-null aViewGroup.
        View rootView = aLayoutInflater.inflate(R.layout.activity_withdraw_record, aViewGroup, false);
        if (aBoolean) {
            aViewGroup.addView(rootView);
        }
        return bind(rootView);
    }
}

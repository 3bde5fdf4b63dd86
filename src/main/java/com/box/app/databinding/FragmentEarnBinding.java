/*
 * Holds typed references to the twenty views of the R.layout.fragment_earn layout under a
 * ConstraintLayout root. They include several RecyclerView lists, layout containers, text views, a
 * Lottie animation, scroll and swipe-refresh containers, and a DownloadCircleView. Both inflate
 * methods inflate the layout and hand the root to bind. bind looks up each child by id in the same
 * order as the constructor parameters and builds the binding only when all are found. A missing
 * view stops the search and raises a NullPointerException that names its id, so no instance exists
 * with a null field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.box.app.R;
import com.box.app.update.DownloadCircleView;

final public class FragmentEarnBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    public final @NonNull ConstraintLayout rootView;

    /**
     * Resolved from R.id.downloadCircleView and typed as the app's own DownloadCircleView, so the
     * layout element must be that class or a subclass.
     */
    public final @NonNull DownloadCircleView downloadCircleView;

    public final @NonNull ImageView ivText1;

    public final @NonNull LinearLayout llDailyTask;

    public final @NonNull LinearLayout llLimitTimeTask;

    public final @NonNull LinearLayout llSelectionContent;

    /**
     * Typed as LottieAnimationView, so the element with id lottieView must be one; a plain view
     * with that id makes the lookup assignment throw ClassCastException.
     */
    public final @NonNull LottieAnimationView lottieView;

    /**
     * A second ConstraintLayout, separate from rootView, found by its own id.
     */
    public final @NonNull ConstraintLayout lottieViewContainer;

    public final @NonNull RecyclerView rvDailyTaskList;

    public final @NonNull RecyclerView rvLimitTimeTaskList;

    public final @NonNull RecyclerView rvRedPacketList;

    public final @NonNull RecyclerView rvSelectionContentList;

    /**
     * Declared as NestedScrollView and found by the id svHome.
     */
    public final @NonNull NestedScrollView svHome;

    /**
     * Declared as SwipeRefreshLayout and found by the id swipeRefresh.
     */
    public final @NonNull SwipeRefreshLayout swipeRefresh;

    /**
     * tvCash and tvCoin are typed as AppCompatTextView, while the other text fields are plain
     * TextView. Changing the layout element for either of them to a plain TextView breaks the cast
     * in bind.
     */
    public final @NonNull AppCompatTextView tvCash;

    public final @NonNull AppCompatTextView tvCoin;

    public final @NonNull TextView tvCoinDetail;

    public final @NonNull TextView tvExchange;

    public final @NonNull TextView tvText2;

    public final @NonNull TextView tvWithdraw;

    /**
     * Typed only as View, so any view class with the id vTopGradient satisfies bind.
     */
    public final @NonNull View vTopGradient;


    /**
     * The parameter order matches the order bind looks views up and the argument order at the
     * return in bind. Adding a view means changing the fields, this constructor and bind together.
     */
    public FragmentEarnBinding(@NonNull ConstraintLayout rootView,
                               @NonNull DownloadCircleView downloadCircleView,
                               @NonNull ImageView ivText1, @NonNull LinearLayout llDailyTask,
                               @NonNull LinearLayout llLimitTimeTask,
                               @NonNull LinearLayout llSelectionContent,
                               @NonNull LottieAnimationView lottieView,
                               @NonNull ConstraintLayout lottieViewContainer,
                               @NonNull RecyclerView rvDailyTaskList,
                               @NonNull RecyclerView rvLimitTimeTaskList,
                               @NonNull RecyclerView rvRedPacketList,
                               @NonNull RecyclerView rvSelectionContentList,
                               @NonNull NestedScrollView svHome,
                               @NonNull SwipeRefreshLayout swipeRefresh,
                               @NonNull AppCompatTextView tvCash, @NonNull AppCompatTextView tvCoin,
                               @NonNull TextView tvCoinDetail, @NonNull TextView tvExchange,
                               @NonNull TextView tvText2, @NonNull TextView tvWithdraw,
                               @NonNull View vTopGradient) {
        this.rootView = rootView;
        this.downloadCircleView = downloadCircleView;
        this.ivText1 = ivText1;
        this.llDailyTask = llDailyTask;
        this.llLimitTimeTask = llLimitTimeTask;
        this.llSelectionContent = llSelectionContent;
        this.lottieView = lottieView;
        this.lottieViewContainer = lottieViewContainer;
        this.rvDailyTaskList = rvDailyTaskList;
        this.rvLimitTimeTaskList = rvLimitTimeTaskList;
        this.rvRedPacketList = rvRedPacketList;
        this.rvSelectionContentList = rvSelectionContentList;
        this.svHome = svHome;
        this.swipeRefresh = swipeRefresh;
        this.tvCash = tvCash;
        this.tvCoin = tvCoin;
        this.tvCoinDetail = tvCoinDetail;
        this.tvExchange = tvExchange;
        this.tvText2 = tvText2;
        this.tvWithdraw = tvWithdraw;
        this.vTopGradient = vTopGradient;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        // Returns the root given to bind, not a view looked up by id.
        return this.rootView;
    }

    public static @NonNull FragmentEarnBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent layout params and leaves it unattached.
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentEarnBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // false keeps the inflater from attaching, so the optional addView below is the only
        // attach. attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.fragment_earn, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static @NonNull FragmentEarnBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId: {
            id = R.id.downloadCircleView;
            // findChildViewById is generic, so the declared local type acts as the cast. A view of
            // the wrong class fails with ClassCastException, while an absent id gives null and
            // leaves the block.
            DownloadCircleView downloadCircleView = ViewBindings.findChildViewById(rootView, id);
            if (downloadCircleView == null) {
                break missingId;
            }

            id = R.id.ivText1;
            ImageView ivText1 = ViewBindings.findChildViewById(rootView, id);
            if (ivText1 == null) {
                break missingId;
            }

            id = R.id.llDailyTask;
            LinearLayout llDailyTask = ViewBindings.findChildViewById(rootView, id);
            if (llDailyTask == null) {
                break missingId;
            }

            id = R.id.llLimitTimeTask;
            LinearLayout llLimitTimeTask = ViewBindings.findChildViewById(rootView, id);
            if (llLimitTimeTask == null) {
                break missingId;
            }

            id = R.id.llSelectionContent;
            LinearLayout llSelectionContent = ViewBindings.findChildViewById(rootView, id);
            if (llSelectionContent == null) {
                break missingId;
            }

            id = R.id.lottieView;
            // If the layout lacks lottieView, lookups stop here and every view from
            // lottieViewContainer onward is never searched.
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.lottieViewContainer;
            ConstraintLayout lottieViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (lottieViewContainer == null) {
                break missingId;
            }

            id = R.id.rvDailyTaskList;
            RecyclerView rvDailyTaskList = ViewBindings.findChildViewById(rootView, id);
            if (rvDailyTaskList == null) {
                break missingId;
            }

            id = R.id.rvLimitTimeTaskList;
            RecyclerView rvLimitTimeTaskList = ViewBindings.findChildViewById(rootView, id);
            if (rvLimitTimeTaskList == null) {
                break missingId;
            }

            id = R.id.rvRedPacketList;
            RecyclerView rvRedPacketList = ViewBindings.findChildViewById(rootView, id);
            if (rvRedPacketList == null) {
                break missingId;
            }

            id = R.id.rvSelectionContentList;
            RecyclerView rvSelectionContentList = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectionContentList == null) {
                break missingId;
            }

            id = R.id.svHome;
            NestedScrollView svHome = ViewBindings.findChildViewById(rootView, id);
            if (svHome == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            // The checks are sequential, so only one id is ever reported. If both swipeRefresh and
            // tvCash are missing, the message names swipeRefresh, and tvCash surfaces only after
            // that is fixed.
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tvCash;
            AppCompatTextView tvCash = ViewBindings.findChildViewById(rootView, id);
            if (tvCash == null) {
                break missingId;
            }

            id = R.id.tvCoin;
            AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tvCoinDetail;
            TextView tvCoinDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinDetail == null) {
                break missingId;
            }

            id = R.id.tvExchange;
            TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tvText2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tvWithdraw;
            TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdraw == null) {
                break missingId;
            }

            id = R.id.vTopGradient;
            // This is the last of twenty checks; passing it guarantees every local is non-null.
            View vTopGradient = ViewBindings.findChildViewById(rootView, id);
            if (vTopGradient == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, and it is checked only
            // after all children were found.
            return new FragmentEarnBinding((ConstraintLayout) rootView, downloadCircleView, ivText1,
                    llDailyTask, llLimitTimeTask, llSelectionContent, lottieView, lottieViewContainer,
                    rvDailyTaskList, rvLimitTimeTaskList, rvRedPacketList, rvSelectionContentList,
                    svHome, swipeRefresh, tvCash, tvCoin, tvCoinDetail, tvExchange, tvText2,
                    tvWithdraw, vTopGradient);
        }
        // id holds the failed lookup's id. For example, a missing tvExchange produces a message
        // ending in a name of the form package:id/tvExchange.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

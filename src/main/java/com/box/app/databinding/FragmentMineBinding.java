/*
 * Binds the views of the fragment_mine layout to typed final fields, so calling code can reach
 * each one without its own lookups. Either inflate overload turns the layout into a view tree and
 * passes its root to bind. bind looks up each required ID beneath that root in a fixed order. It
 * builds the object only when every lookup succeeds; otherwise it throws, naming the first ID that
 * was not found. The constructor only stores the references, so the fields never change after
 * construction, and getRoot hands back the top ConstraintLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

/**
 * Holds the root plus thirty-four child views, one field per lookup in bind; every field is final
 * and is set once by the constructor.
 */
public final class FragmentMineBinding implements ViewBinding {

    /**
     * The inflated root itself, which is not looked up by ID. bind casts the passed view to
     * ConstraintLayout, so a layout with a different root type fails there with a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under ID ivAvatar, the first of the lookups bind makes, so a layout lacking it is
     * reported before any other missing view.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView joinGroupIcon;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final LinearLayout aboutUsSection;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final LinearLayout businessCenter;

    @NonNull
    public final LinearLayout ccgSection;

    @NonNull
    public final LinearLayout customerService;

    @NonNull
    public final LinearLayout exchangeArea;

    @NonNull
    public final LinearLayout exchangeDetail;

    @NonNull
    public final LinearLayout feedback;

    /**
     * Found under ID ll_game_earn. Assigning the generic result of findChildViewById to an
     * ImageView variable casts it, so a view of another type under that ID throws
     * ClassCastException inside bind.
     */
    @NonNull
    public final ImageView gameEarnIcon;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final LinearLayout incomeDetail;

    @NonNull
    public final LinearLayout settings;

    @NonNull
    public final LinearLayout statistics;

    @NonNull
    public final ImageView taskEarnIcon;

    @NonNull
    public final LinearLayout userInfo;

    /**
     * Found under ID llWithdraw, which is a different ID from llWithdrawArea behind withdrawArea
     * below.
     */
    @NonNull
    public final ImageView withdrawIcon;

    @NonNull
    public final LinearLayout withdrawArea;

    @NonNull
    public final LinearLayout withdrawRecord;

    /**
     * Found under ID svMine.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Found under ID swipeRefresh, the only field here whose ID matches its name.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView cashText;

    @NonNull
    public final TextView coinText;

    /**
     * Found under ID tvExchange, but held and cast as an ImageView.
     */
    @NonNull
    public final ImageView exchangeIcon;

    /**
     * Found under ID tvID, while idLabel below comes from tv_id_. The two IDs differ only in case
     * and underscores, so check which one a change targets.
     */
    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView idLabel;

    @NonNull
    public final TextView nickText;

    @NonNull
    public final TextView syText;

    @NonNull
    public final TextView tipsText;

    /**
     * This field and the next two are typed as AppCompatTextView, not TextView. The layout must
     * therefore supply that class or a subclass under tvTodayCash, tvTodayCoin and tvTotalCash, or
     * the cast in bind fails.
     */
    @NonNull
    public final AppCompatTextView todayCashText;

    @NonNull
    public final AppCompatTextView todayCoinText;

    @NonNull
    public final AppCompatTextView totalCashText;

    /**
     * Stores every reference unchanged and performs no checks. The parameter order matches the
     * lookup order in bind, which is how bind's single call lines up with the fields. Many
     * neighbouring parameters share a type, so a swapped argument would still compile.
     */
    public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull ImageView joinGroupIcon, @NonNull ImageView levelIcon, @NonNull LinearLayout aboutUsSection, @NonNull LinearLayout body, @NonNull LinearLayout businessCenter, @NonNull LinearLayout ccgSection, @NonNull LinearLayout customerService, @NonNull LinearLayout exchangeArea, @NonNull LinearLayout exchangeDetail, @NonNull LinearLayout feedback, @NonNull ImageView gameEarnIcon, @NonNull LinearLayout header, @NonNull LinearLayout incomeDetail, @NonNull LinearLayout settings, @NonNull LinearLayout statistics, @NonNull ImageView taskEarnIcon, @NonNull LinearLayout userInfo, @NonNull ImageView withdrawIcon, @NonNull LinearLayout withdrawArea, @NonNull LinearLayout withdrawRecord, @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView cashText, @NonNull TextView coinText, @NonNull ImageView exchangeIcon, @NonNull TextView idText, @NonNull TextView idLabel, @NonNull TextView nickText, @NonNull TextView syText, @NonNull TextView tipsText, @NonNull AppCompatTextView todayCashText, @NonNull AppCompatTextView todayCoinText, @NonNull AppCompatTextView totalCashText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.joinGroupIcon = joinGroupIcon;
        this.levelIcon = levelIcon;
        this.aboutUsSection = aboutUsSection;
        this.body = body;
        this.businessCenter = businessCenter;
        this.ccgSection = ccgSection;
        this.customerService = customerService;
        this.exchangeArea = exchangeArea;
        this.exchangeDetail = exchangeDetail;
        this.feedback = feedback;
        this.gameEarnIcon = gameEarnIcon;
        this.header = header;
        this.incomeDetail = incomeDetail;
        this.settings = settings;
        this.statistics = statistics;
        this.taskEarnIcon = taskEarnIcon;
        this.userInfo = userInfo;
        this.withdrawIcon = withdrawIcon;
        this.withdrawArea = withdrawArea;
        this.withdrawRecord = withdrawRecord;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.cashText = cashText;
        this.coinText = coinText;
        this.exchangeIcon = exchangeIcon;
        this.idText = idText;
        this.idLabel = idLabel;
        this.nickText = nickText;
        this.syText = syText;
        this.tipsText = tipsText;
        this.todayCashText = todayCashText;
        this.todayCoinText = todayCoinText;
        this.totalCashText = totalCashText;
    }

    /**
     * Satisfies the ViewBinding contract by returning the same root object bind received, not a
     * copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout parameters from. The root's
     * own layout_ attributes therefore take no effect until something adds it to a parent.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, even when the caller asked to attach. Passing parent
        // still lets the inflater create fitting layout parameters, and false makes it return the
        // layout root rather than parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the value handed to bind equal to the layout's own root
            // while still honouring attachToParent.
            parent.addView(root);
        }
        // If bind throws here, a root added on the line above stays attached to parent.
        return bind(root);
    }

    /**
     * Works on any already inflated tree and inflates nothing itself. It needs a ConstraintLayout
     * root with all thirty-four IDs somewhere beneath it.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's ID.
        int id;

        // The labelled loop body runs at most once. It either returns the binding at its end or
        // breaks on the first null lookup, leaving id set for the error message. For example, if
        // ivAvatar and ivJoinGroup are found but ivLevel is not, the break happens with id equal
        // to R.id.ivLevel.
        scan:
        for (;;) {
            // Each step stores the ID in id before the lookup, which is what lets id name the
            // failed lookup after a break.
            id = R.id.ivAvatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break scan;
            }
            id = R.id.ivJoinGroup;
            ImageView joinGroupIcon = ViewBindings.findChildViewById(rootView, id);
            if (joinGroupIcon == null) {
                break scan;
            }
            id = R.id.ivLevel;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break scan;
            }
            id = R.id.llAboutUs;
            LinearLayout aboutUsSection = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsSection == null) {
                break scan;
            }
            id = R.id.llBody;
            LinearLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break scan;
            }
            id = R.id.llBusinessCenter;
            LinearLayout businessCenter = ViewBindings.findChildViewById(rootView, id);
            if (businessCenter == null) {
                break scan;
            }
            id = R.id.llCCG;
            LinearLayout ccgSection = ViewBindings.findChildViewById(rootView, id);
            if (ccgSection == null) {
                break scan;
            }
            id = R.id.llCustomerService;
            LinearLayout customerService = ViewBindings.findChildViewById(rootView, id);
            if (customerService == null) {
                break scan;
            }
            id = R.id.llExchangeArea;
            LinearLayout exchangeArea = ViewBindings.findChildViewById(rootView, id);
            if (exchangeArea == null) {
                break scan;
            }
            id = R.id.llExchangeDetail;
            LinearLayout exchangeDetail = ViewBindings.findChildViewById(rootView, id);
            if (exchangeDetail == null) {
                break scan;
            }
            id = R.id.llFeedback;
            LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break scan;
            }
            id = R.id.ll_game_earn;
            ImageView gameEarnIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameEarnIcon == null) {
                break scan;
            }
            id = R.id.llHeader;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break scan;
            }
            id = R.id.llIncomeDetail;
            LinearLayout incomeDetail = ViewBindings.findChildViewById(rootView, id);
            if (incomeDetail == null) {
                break scan;
            }
            id = R.id.llSetting;
            LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break scan;
            }
            id = R.id.llStatistics;
            LinearLayout statistics = ViewBindings.findChildViewById(rootView, id);
            if (statistics == null) {
                break scan;
            }
            id = R.id.ll_task_earn;
            ImageView taskEarnIcon = ViewBindings.findChildViewById(rootView, id);
            if (taskEarnIcon == null) {
                break scan;
            }
            id = R.id.llUserInfo;
            LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break scan;
            }
            // llWithdraw here and llWithdrawArea on the next lookup are separate IDs feeding
            // withdrawIcon and withdrawArea.
            id = R.id.llWithdraw;
            ImageView withdrawIcon = ViewBindings.findChildViewById(rootView, id);
            if (withdrawIcon == null) {
                break scan;
            }
            id = R.id.llWithdrawArea;
            LinearLayout withdrawArea = ViewBindings.findChildViewById(rootView, id);
            if (withdrawArea == null) {
                break scan;
            }
            id = R.id.llWithdrawRecord;
            LinearLayout withdrawRecord = ViewBindings.findChildViewById(rootView, id);
            if (withdrawRecord == null) {
                break scan;
            }
            id = R.id.svMine;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break scan;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break scan;
            }
            id = R.id.tvCash;
            TextView cashText = ViewBindings.findChildViewById(rootView, id);
            if (cashText == null) {
                break scan;
            }
            id = R.id.tvCoin;
            TextView coinText = ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break scan;
            }
            id = R.id.tvExchange;
            ImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (exchangeIcon == null) {
                break scan;
            }
            id = R.id.tvID;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break scan;
            }
            id = R.id.tv_id_;
            TextView idLabel = ViewBindings.findChildViewById(rootView, id);
            if (idLabel == null) {
                break scan;
            }
            id = R.id.tv_nick;
            TextView nickText = ViewBindings.findChildViewById(rootView, id);
            if (nickText == null) {
                break scan;
            }
            id = R.id.tvSy;
            TextView syText = ViewBindings.findChildViewById(rootView, id);
            if (syText == null) {
                break scan;
            }
            id = R.id.tv_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break scan;
            }
            id = R.id.tvTodayCash;
            AppCompatTextView todayCashText = ViewBindings.findChildViewById(rootView, id);
            if (todayCashText == null) {
                break scan;
            }
            id = R.id.tvTodayCoin;
            AppCompatTextView todayCoinText = ViewBindings.findChildViewById(rootView, id);
            if (todayCoinText == null) {
                break scan;
            }
            id = R.id.tvTotalCash;
            AppCompatTextView totalCashText = ViewBindings.findChildViewById(rootView, id);
            if (totalCashText == null) {
                break scan;
            }
            // Reached only when all thirty-four lookups returned non-null. The root cast is the
            // one step here that the null checks do not cover.
            return new FragmentMineBinding((ConstraintLayout) rootView, avatar, joinGroupIcon, levelIcon,
                    aboutUsSection, body, businessCenter, ccgSection, customerService, exchangeArea,
                    exchangeDetail, feedback, gameEarnIcon, header, incomeDetail, settings, statistics,
                    taskEarnIcon, userInfo, withdrawIcon, withdrawArea, withdrawRecord, scrollView,
                    swipeRefresh, cashText, coinText, exchangeIcon, idText, idLabel, nickText, syText,
                    tipsText, todayCashText, todayCoinText, totalCashText);
        }
        // Only a break leads here. getResourceName turns the integer ID into its
        // package:type/entry form and throws Resources.NotFoundException for an ID these resources
        // do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // For the case traced at the loop, the message ends with id/ivLevel.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the activity_withdraw layout so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates that layout and
 * hands the new root to bind, or from bind directly on a root that is already inflated. bind looks
 * up twenty-five child views by id in a fixed order. Only when every one is found does it call the
 * constructor, which stores them in public final fields, and getRoot then returns the root
 * ConstraintLayout. If any lookup fails, no instance is made and a NullPointerException names the
 * first id that was absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was built from; inflating or binding again yields a new, separate instance.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
    /**
     * The root of the bound tree: bind obtains it by casting the view it was given, so it is the
     * same object passed to bind, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Held as a plain TextView; nothing in this class sets a click listener on it, so any handling
     * must be attached by the caller.
     */
    @NonNull
    public final TextView btnWithdrawNow;

    /**
     * A ConstraintLayout distinct from rootView: it is found by id beneath the root, while
     * rootView is the root itself.
     */
    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCustomer;

    @NonNull
    public final ImageView ivJoinGroup;

    /**
     * llCoinArea and llTvCoin are separate lookups, so bind requires both ids to exist in the
     * layout even if one sits inside the other.
     */
    @NonNull
    public final LinearLayout llCoinArea;

    @NonNull
    public final LinearLayout llExchangeCashArea;

    @NonNull
    public final LinearLayout llTvCoin;

    @NonNull
    public final LinearLayout llTvExchangeCash;

    @NonNull
    public final LinearLayout llWithdrawRecord;

    /**
     * Bound without an adapter, so the RecyclerView shows no rows until the caller attaches one.
     */
    @NonNull
    public final RecyclerView rvWithdrawAmount;

    @NonNull
    public final TextView tvAmountTitle;

    @NonNull
    public final AppCompatTextView tvCash;

    @NonNull
    public final AppCompatTextView tvCoin;

    @NonNull
    public final AppCompatTextView tvExchangeCash;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTabAlipay;

    @NonNull
    public final TextView tvTabWechat;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWithdrawAmountHint;

    @NonNull
    public final View vCardDivider;

    /**
     * Held as a plain View, so any view class under this id satisfies bind; only its presence is
     * checked.
     */
    @NonNull
    public final View vTabAlipayIndicator;

    @NonNull
    public final View vTabWechatIndicator;

    /**
     * Shares its id name with vTopDivider in ActivityWithdrawRecordBinding, but each bind searches
     * only the root it is given, so the two bindings never resolve to each other's view.
     */
    @NonNull
    public final View vTopDivider;

    @NonNull
    public final TextView withdrawTip;

    public ActivityWithdrawBinding(@NonNull ConstraintLayout aConstraintLayout,
                                    @NonNull TextView aBtnWithdrawNowTextView,
                                    @NonNull ConstraintLayout aClHeaderConstraintLayout,
                                    @NonNull ImageView aIvBackImageView,
                                    @NonNull ImageView aIvCustomerImageView,
                                    @NonNull ImageView aIvJoinGroupImageView,
                                    @NonNull LinearLayout aLlCoinAreaLinearLayout,
                                    @NonNull LinearLayout aLlExchangeCashAreaLinearLayout,
                                    @NonNull LinearLayout aLlTvCoinLinearLayout,
                                    @NonNull LinearLayout aLlTvExchangeCashLinearLayout,
                                    @NonNull LinearLayout aLlWithdrawRecordLinearLayout,
                                    @NonNull RecyclerView aRvWithdrawAmountRecyclerView,
                                    @NonNull TextView aTvAmountTitleTextView,
                                    @NonNull AppCompatTextView aTvCashAppCompatTextView,
                                    @NonNull AppCompatTextView aTvCoinAppCompatTextView,
                                    @NonNull AppCompatTextView aTvExchangeCashAppCompatTextView,
                                    @NonNull TextView aTvNicknameTextView,
                                    @NonNull TextView aTvTabAlipayTextView,
                                    @NonNull TextView aTvTabWechatTextView,
                                    @NonNull TextView aTvTitleTextView,
                                    @NonNull TextView aTvWithdrawAmountHintTextView,
                                    @NonNull View aVCardDividerView,
                                    @NonNull View aVTabAlipayIndicatorView,
                                    @NonNull View aVTabWechatIndicatorView,
                                    @NonNull View aVTopDividerView,
                                    @NonNull TextView aWithdrawTipTextView) {
        this.rootView = aConstraintLayout;
        this.btnWithdrawNow = aBtnWithdrawNowTextView;
        this.clHeader = aClHeaderConstraintLayout;
        this.ivBack = aIvBackImageView;
        this.ivCustomer = aIvCustomerImageView;
        this.ivJoinGroup = aIvJoinGroupImageView;
        this.llCoinArea = aLlCoinAreaLinearLayout;
        this.llExchangeCashArea = aLlExchangeCashAreaLinearLayout;
        this.llTvCoin = aLlTvCoinLinearLayout;
        this.llTvExchangeCash = aLlTvExchangeCashLinearLayout;
        this.llWithdrawRecord = aLlWithdrawRecordLinearLayout;
        this.rvWithdrawAmount = aRvWithdrawAmountRecyclerView;
        this.tvAmountTitle = aTvAmountTitleTextView;
        this.tvCash = aTvCashAppCompatTextView;
        this.tvCoin = aTvCoinAppCompatTextView;
        this.tvExchangeCash = aTvExchangeCashAppCompatTextView;
        this.tvNickname = aTvNicknameTextView;
        this.tvTabAlipay = aTvTabAlipayTextView;
        this.tvTabWechat = aTvTabWechatTextView;
        this.tvTitle = aTvTitleTextView;
        this.tvWithdrawAmountHint = aTvWithdrawAmountHintTextView;
        this.vCardDivider = aVCardDividerView;
        this.vTabAlipayIndicator = aVTabAlipayIndicatorView;
        this.vTabWechatIndicator = aVTabWechatIndicatorView;
        this.vTopDivider = aVTopDividerView;
        this.withdrawTip = aWithdrawTipTextView;
    }

    /**
     * Covariant return: ViewBinding declares getRoot as returning View, but this returns
     * ConstraintLayout, so callers can use ConstraintLayout methods without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Expects aView to be the root of an activity_withdraw tree. Children are found beneath it and
     * the root itself is cast to ConstraintLayout, so passing any other view either fails a lookup
     * or throws ClassCastException. The lookups form one chain of nested checks, and success is
     * reached only at the innermost return.
     */
    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View aView) {
        // id is set to each lookup's id just before that lookup runs, so when the chain stops at a
        // null result the throw at the end reports exactly the id that failed.
        int id;
        id = R.id.btnWithdrawNow;
        // findChildViewById searches the descendants of aView, not aView itself, and returns null
        // when no descendant has the id. The result is cast to the variable's type, so a view of
        // the wrong class throws ClassCastException instead of yielding null.
        TextView BtnWithdrawNowTextView = ViewBindings.findChildViewById(aView, id);
        if (BtnWithdrawNowTextView != null) {
            id = R.id.clHeader;
            // Checks run in a fixed order, from btnWithdrawNow to withdraw_tip. For example, if
            // both ivBack and tvCoin are absent, the chain stops at ivBack and tvCoin is never
            // looked up, so the error names only ivBack.
            ConstraintLayout ClHeaderConstraintLayout = ViewBindings.findChildViewById(aView, id);
            if (ClHeaderConstraintLayout != null) {
                id = R.id.ivBack;
                ImageView IvBack = ViewBindings.findChildViewById(aView, id);
                if (IvBack != null) {
                    id = R.id.ivCustomer;
                    ImageView IvCustomerImageView = ViewBindings.findChildViewById(aView, id);
                    if (IvCustomerImageView != null) {
                        id = R.id.ivJoinGroup;
                        ImageView IvJoinGroupImageView = ViewBindings.findChildViewById(aView, id);
                        if (IvJoinGroupImageView != null) {
                            id = R.id.llCoinArea;
                            LinearLayout LlCoinAreaLinearLayout = ViewBindings.findChildViewById(aView, id);
                            if (LlCoinAreaLinearLayout != null) {
                                id = R.id.llExchangeCashArea;
                                LinearLayout LlExchangeCashAreaLinearLayout = ViewBindings.findChildViewById(aView, id);
                                if (LlExchangeCashAreaLinearLayout != null) {
                                    id = R.id.llTvCoin;
                                    LinearLayout LlTvCoinLinearLayout = ViewBindings.findChildViewById(aView, id);
                                    if (LlTvCoinLinearLayout != null) {
                                        id = R.id.llTvExchangeCash;
                                        LinearLayout LlTvExchangeCashLinearLayout = ViewBindings.findChildViewById(aView, id);
                                        if (LlTvExchangeCashLinearLayout != null) {
                                            id = R.id.llWithdrawRecord;
                                            LinearLayout LlWithdrawRecordLinearLayout = ViewBindings.findChildViewById(aView, id);
                                            if (LlWithdrawRecordLinearLayout != null) {
                                                id = R.id.rvWithdrawAmount;
                                                // Lookups continue only inside each non-null branch,
                                                // so reaching this point means the ten views before
                                                // it were all found.
                                                RecyclerView RvWithdrawAmountRecyclerView = ViewBindings.findChildViewById(aView, id);
                                                if (RvWithdrawAmountRecyclerView != null) {
                                                    id = R.id.tvAmountTitle;
                                                    TextView TvAmountTitleTextView = ViewBindings.findChildViewById(aView, id);
                                                    if (TvAmountTitleTextView != null) {
                                                        id = R.id.tvCash;
                                                        // The variable's type is AppCompatTextView, so the
                                                        // view found under tvCash must be an
                                                        // AppCompatTextView or a subclass; the same holds
                                                        // for tvCoin and tvExchangeCash below.
                                                        AppCompatTextView TvCashAppCompatTextView = ViewBindings.findChildViewById(aView, id);
                                                        if (TvCashAppCompatTextView != null) {
                                                            id = R.id.tvCoin;
                                                            AppCompatTextView TvCoinAppCompatTextView = ViewBindings.findChildViewById(aView, id);
                                                            if (TvCoinAppCompatTextView != null) {
                                                                id = R.id.tvExchangeCash;
                                                                AppCompatTextView TvExchangeCashAppCompatTextView = ViewBindings.findChildViewById(aView, id);
                                                                if (TvExchangeCashAppCompatTextView != null) {
                                                                    id = R.id.tvNickname;
                                                                    TextView TvNicknameTextView = ViewBindings.findChildViewById(aView, id);
                                                                    if (TvNicknameTextView != null) {
                                                                        id = R.id.tvTabAlipay;
                                                                        // Views are matched purely by id: this method sets
                                                                        // no text, visibility or selection state on the two
                                                                        // tab TextViews or on their indicator views, leaving
                                                                        // all of that to the caller.
                                                                        TextView TvTabAlipayTextView = ViewBindings.findChildViewById(aView, id);
                                                                        if (TvTabAlipayTextView != null) {
                                                                            id = R.id.tvTabWechat;
                                                                            TextView TvTabWechatTextView = ViewBindings.findChildViewById(aView, id);
                                                                            if (TvTabWechatTextView != null) {
                                                                                id = R.id.tvTitle;
                                                                                TextView TvTitleTextView = ViewBindings.findChildViewById(aView, id);
                                                                                if (TvTitleTextView != null) {
                                                                                    id = R.id.tvWithdrawAmountHint;
                                                                                    TextView TvWithdrawAmountHintTextView = ViewBindings.findChildViewById(aView, id);
                                                                                    if (TvWithdrawAmountHintTextView != null) {
                                                                                        id = R.id.vCardDivider;
                                                                                        View VCardDividerView = ViewBindings.findChildViewById(aView, id);
                                                                                        if (VCardDividerView != null) {
                                                                                            id = R.id.vTabAlipayIndicator;
                                                                                            View VTabAlipayIndicatorView = ViewBindings.findChildViewById(aView, id);
                                                                                            if (VTabAlipayIndicatorView != null) {
                                                                                                id = R.id.vTabWechatIndicator;
                                                                                                View VTabWechatIndicatorView = ViewBindings.findChildViewById(aView, id);
                                                                                                if (VTabWechatIndicatorView != null) {
                                                                                                    id = R.id.vTopDivider;
                                                                                                    View VTopDividerView = ViewBindings.findChildViewById(aView, id);
                                                                                                    if (VTopDividerView != null) {
                                                                                                        // The only lookup whose R.id name differs from its
                                                                                                        // field name: the layout id withdraw_tip is stored
                                                                                                        // in the field withdrawTip, so renaming the id in
                                                                                                        // the layout means changing this reference to match.
                                                                                                        id = R.id.withdraw_tip;
                                                                                                        TextView WithdrawTipTextView = ViewBindings.findChildViewById(aView, id);
                                                                                                        if (WithdrawTipTextView != null) {
                                                                                                            // Runs only when all twenty-five lookups have
                                                                                                            // succeeded. The cast of aView to ConstraintLayout
                                                                                                            // happens here, after the lookups, so a wrong root
                                                                                                            // type surfaces as ClassCastException only once
                                                                                                            // every child has been found. Argument order must
                                                                                                            // match the constructor's parameter order.
                                                                                                            return new ActivityWithdrawBinding((ConstraintLayout) aView, BtnWithdrawNowTextView, ClHeaderConstraintLayout, IvBack, IvCustomerImageView, IvJoinGroupImageView, LlCoinAreaLinearLayout, LlExchangeCashAreaLinearLayout, LlTvCoinLinearLayout, LlTvExchangeCashLinearLayout, LlWithdrawRecordLinearLayout, RvWithdrawAmountRecyclerView, TvAmountTitleTextView, TvCashAppCompatTextView, TvCoinAppCompatTextView, TvExchangeCashAppCompatTextView, TvNicknameTextView, TvTabAlipayTextView, TvTabWechatTextView, TvTitleTextView, TvWithdrawAmountHintTextView, VCardDividerView, VTabAlipayIndicatorView, VTabWechatIndicatorView, VTopDividerView, WithdrawTipTextView);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into
        // its full resource name; for example, stopping at llTvCoin gives a message ending in
        // id/llTvCoin.
        throw new NullPointerException("Missing required view with ID: ".concat(aView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the layout's root layout_ attributes are not resolved against a
     * container and the root is attached nowhere. The caller must place getRoot() itself, for
     * example by passing it to setContentView.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater aLayoutInflater) {
        return inflate(aLayoutInflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater aLayoutInflater, @Nullable ViewGroup aViewGroup, boolean aBoolean) {
        // attachToRoot is passed as false even when aBoolean is true. The parent is used only to
        // build the root's layout params, and attaching is done separately below, so bind receives
        // the inflated root rather than the parent that inflate would return when it attaches.
        View rootView = aLayoutInflater.inflate(R.layout.activity_withdraw, aViewGroup, false);
        // Precondition: if aBoolean is true, aViewGroup must be non-null, because addView is
        // called on it directly; the one-argument inflate passes false and so avoids this.
        if (aBoolean) {
            aViewGroup.addView(rootView);
        }
        // bind runs after any attachment, so a missing child still throws after the root has
        // already been added to aViewGroup.
        return bind(rootView);
    }
}

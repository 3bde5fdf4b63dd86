/*
 * Binds the fragment_red_packet layout's root and eleven required children to final typed fields.
 * The inflate overloads create the view tree and forward its root to bind. bind looks up each ID
 * beneath the root in a fixed order and throws as soon as one is missing, naming that ID. Only a
 * fully resolved set reaches the constructor, which stores the references unchanged, and getRoot
 * returns the root ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class FragmentRedPacketBinding implements ViewBinding {

    /**
     * The inflated root, which is not looked up by ID. bind casts it to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView customerIcon;

    @NonNull
    public final ImageView joinGroupIcon;

    @NonNull
    public final LinearLayout contentPanel;

    @NonNull
    public final LinearLayout searchLayout;

    /**
     * Found under ID llTopBar and held as a ConstraintLayout separate from rootView; the
     * assignment in bind casts the found view to that type.
     */
    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final RecyclerView redPacketList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Found under ID tvGlobalUnreadBadge.
     */
    @NonNull
    public final TextView unreadBadge;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final TextView searchHint;

    /**
     * Found under ID vTopGradient, the same ID the placeholder binding uses. Each lookup searches
     * only beneath its own root, so the two layouts do not clash.
     */
    @NonNull
    public final View topGradient;

    /**
     * Argument order matches the lookup order in bind. Several neighbouring parameters share a
     * type, so a swap would compile unnoticed.
     */
    public FragmentRedPacketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView customerIcon, @NonNull ImageView joinGroupIcon, @NonNull LinearLayout contentPanel, @NonNull LinearLayout searchLayout, @NonNull ConstraintLayout topBar, @NonNull RecyclerView redPacketList, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView unreadBadge, @NonNull TextView pageTitle, @NonNull TextView searchHint, @NonNull View topGradient) {
        this.rootView = rootView;
        this.customerIcon = customerIcon;
        this.joinGroupIcon = joinGroupIcon;
        this.contentPanel = contentPanel;
        this.searchLayout = searchLayout;
        this.topBar = topBar;
        this.redPacketList = redPacketList;
        this.refreshLayout = refreshLayout;
        this.unreadBadge = unreadBadge;
        this.pageTitle = pageTitle;
        this.searchHint = searchHint;
        this.topGradient = topGradient;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is off during inflation so that the layout root, not parent, is returned and
        // bound; parent still shapes the layout parameters.
        View root = inflater.inflate(R.layout.fragment_red_packet, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. If bind then throws, the
            // root stays attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each check throws straight away instead of breaking out of a loop, with the same result: id
     * is reset before every lookup, so the first missing ID in this order is reported. For
     * example, if ivCustomer and ivJoinGroup exist but llContentPanel does not, the third check
     * throws and no later ID is examined.
     */
    @NonNull
    public static FragmentRedPacketBinding bind(@NonNull View rootView) {
        int id = R.id.ivCustomer;
        ImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
        if (customerIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.ivJoinGroup;
        ImageView joinGroupIcon = ViewBindings.findChildViewById(rootView, id);
        if (joinGroupIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.llContentPanel;
        LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
        if (contentPanel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.llSearch;
        LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.llTopBar;
        ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Only fetched and typed here; no adapter or layout manager is set on it in this class.
        id = R.id.rvRedPacketList;
        RecyclerView redPacketList = ViewBindings.findChildViewById(rootView, id);
        if (redPacketList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Found under ID srlRefresh.
        id = R.id.srlRefresh;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tvGlobalUnreadBadge;
        TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
        if (unreadBadge == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tvPageTitle;
        TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
        if (pageTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tvSearchHint;
        TextView searchHint = ViewBindings.findChildViewById(rootView, id);
        if (searchHint == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.vTopGradient;
        View topGradient = ViewBindings.findChildViewById(rootView, id);
        if (topGradient == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when all eleven lookups succeeded. The root cast still fails if the
        // layout's top view is not a ConstraintLayout.
        return new FragmentRedPacketBinding((ConstraintLayout) rootView, customerIcon, joinGroupIcon,
                contentPanel, searchLayout, topBar, redPacketList, refreshLayout, unreadBadge, pageTitle,
                searchHint, topGradient);
    }
}

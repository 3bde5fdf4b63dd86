/*
 * Holds typed references to every view of the R.layout.activity_new_people_wellfare screen: two
 * lists, a row of text fields, several containers, and an app-specific DownloadCircleView. The
 * inflate overloads inflate that layout and pass it to bind. bind looks up nineteen children by id
 * in a fixed order and takes the root itself as the SwipeRefreshLayout. The constructor sits after
 * bind and only stores the references. Either every field is set or bind throws, so no partly
 * filled holder escapes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;
import com.box.app.update.DownloadCircleView;

public final  class ActivityNewPeopleWellfareBinding implements ViewBinding {

  /**
   * The layout's top view is a SwipeRefreshLayout; this field and swipeRefresh refer to the same
   * instance.
   */
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView dayTaskList;

  @NonNull
  public final DownloadCircleView downloadCircleView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSignBtn;

  @NonNull
  public final LinearLayout llLimitTaskTitle;

  @NonNull
  public final LinearLayout llLldjs;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView signList;

  /**
   * Not looked up by id: bind casts the root view to fill it, so a listener or refresh state set
   * through this field or through root acts on one widget.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinCash;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLimitTaskTitle;

  @NonNull
  public final TextView tvLldjs;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSignDesc;

  @NonNull
  public final TextView tvSignTitle;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNewPeopleWellfareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so params on the layout's top tag are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPeopleWellfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when a parent is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_new_people_wellfare, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPeopleWellfareBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is then reported.
    int id;
    // Nineteen id lookups run in the order below, and the first one that returns null ends the
    // block with id naming it. For example, if both iv_back and tv_second were absent, only
    // iv_back would be reported. A view found under the right id but of another class fails a cast
    // at its assignment instead.
    missingId: {
      id = R.id.dayTaskList;
      RecyclerView dayTaskList = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskList == null) {
        break missingId;
      }

      id = R.id.downloadCircleView;
      // Like every other lookup, this resolves only if the view carrying this id is a
      // DownloadCircleView; otherwise the assignment throws ClassCastException rather than
      // reporting a missing id.
      DownloadCircleView downloadCircleView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCircleView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sign_btn;
      ImageView ivSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBtn == null) {
        break missingId;
      }

      id = R.id.ll_limit_task_title;
      LinearLayout llLimitTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLimitTaskTitle == null) {
        break missingId;
      }

      id = R.id.ll_lldjs;
      LinearLayout llLldjs = ViewBindings.findChildViewById(rootView, id);
      if (llLldjs == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.signList;
      RecyclerView signList = ViewBindings.findChildViewById(rootView, id);
      if (signList == null) {
        break missingId;
      }

      // The root is cast here, between lookups: if it is not a SwipeRefreshLayout,
      // ClassCastException is thrown before tv_cash and the later ids are checked, so a later
      // missing child would go unreported.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_cash;
      TextView tvCoinCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCash == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_limit_task_title;
      TextView tvLimitTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_lldjs;
      TextView tvLldjs = ViewBindings.findChildViewById(rootView, id);
      if (tvLldjs == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_sign_desc;
      TextView tvSignDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDesc == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as root and once through swipeRefresh; both arguments
      // refer to the same instance.
      return new ActivityNewPeopleWellfareBinding((SwipeRefreshLayout) rootView, dayTaskList,
          downloadCircleView, ivBack, ivSignBtn, llLimitTaskTitle, llLldjs, llTop, signList,
          swipeRefresh, tvCash, tvCoin, tvCoinCash, tvDay, tvHour, tvLimitTaskTitle, tvLldjs,
          tvMinute, tvSecond, tvSignDesc, tvSignTitle);
    }
    // With tv_sign_title absent, for example, the message ends with ":id/tv_sign_title", from the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Assigns the fields in parameter order. Many neighbouring parameters share the TextView type,
   * so swapping two arguments at a call site still compiles but wires the wrong views, for example
   * tvMinute into tvSecond.
   */
  public ActivityNewPeopleWellfareBinding(@NonNull SwipeRefreshLayout root,
      @NonNull RecyclerView dayTaskList, @NonNull DownloadCircleView downloadCircleView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSignBtn,
      @NonNull LinearLayout llLimitTaskTitle, @NonNull LinearLayout llLldjs,
      @NonNull LinearLayout llTop, @NonNull RecyclerView signList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCash, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinCash, @NonNull TextView tvDay, @NonNull TextView tvHour,
      @NonNull TextView tvLimitTaskTitle, @NonNull TextView tvLldjs, @NonNull TextView tvMinute,
      @NonNull TextView tvSecond, @NonNull TextView tvSignDesc, @NonNull TextView tvSignTitle) {
    this.root = root;
    this.dayTaskList = dayTaskList;
    this.downloadCircleView = downloadCircleView;
    this.ivBack = ivBack;
    this.ivSignBtn = ivSignBtn;
    this.llLimitTaskTitle = llLimitTaskTitle;
    this.llLldjs = llLldjs;
    this.llTop = llTop;
    this.signList = signList;
    this.swipeRefresh = swipeRefresh;
    this.tvCash = tvCash;
    this.tvCoin = tvCoin;
    this.tvCoinCash = tvCoinCash;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvLimitTaskTitle = tvLimitTaskTitle;
    this.tvLldjs = tvLldjs;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvSignDesc = tvSignDesc;
    this.tvSignTitle = tvSignTitle;
  }
}

/*
 * Holds typed references to the views of the fragment_home layout so that callers do not repeat
 * findViewById lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view tree already inflated from
 * that layout. bind looks up each required ID under the root and stops at the first one that is
 * absent, reporting it by resource name. Otherwise it hands every found view to the constructor,
 * which only stores them. getRoot returns the layout's top-level ConstraintLayout.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.box.app.R;
import com.box.app.update.DownloadCircleView;

/**
 * Implements ViewBinding so generic code can reach the top-level view through getRoot. Every field
 * is final and set once in the constructor, and bind calls that constructor only after all lookups
 * succeed, so no field is null in an instance built through bind or inflate.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view. bind obtains it by casting the view it is given, so that
   * view must be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cqgGroup;

  /**
   * A custom view type from the app's update package. bind requires it like every other field, so
   * the layout must contain a view of this type under R.id.downloadCircleView.
   */
  @NonNull
  public final DownloadCircleView downloadCircleView;

  @NonNull
  public final ImageView eggsActivity;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final FrameLayout flTaskListContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgDeviceExp;

  @NonNull
  public final ImageView imgGoReward;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCqg;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivGuide3;

  /**
   * Declared and looked up as a TextView even though its name carries an iv prefix, so calling
   * code must treat it as text, not as an image.
   */
  @NonNull
  public final TextView ivHdjs;

  @NonNull
  public final ImageView ivKf;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final ImageView joinGroup;

  @NonNull
  public final ConstraintLayout layoutGuide;

  @NonNull
  public final LinearLayout llBannerIndicator;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llCoin;

  /**
   * A RelativeLayout despite the ll prefix that the LinearLayout fields also use, so
   * LinearLayout-specific calls such as setOrientation are not available on it.
   */
  @NonNull
  public final RelativeLayout llDeviceException;

  @NonNull
  public final LinearLayout llExchangeArea;

  @NonNull
  public final LinearLayout llJgq;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTime;

  /**
   * A RelativeLayout bound to R.id.llUserInfo. It is a different view from the userinfo field
   * below, which is a LinearLayout with its own ID.
   */
  @NonNull
  public final RelativeLayout llUserInfo;

  /**
   * An ImageView bound to R.id.llWithdraw. The container is the separate LinearLayout
   * llWithdrawArea, so listeners and visibility set here affect only the image.
   */
  @NonNull
  public final ImageView llWithdraw;

  @NonNull
  public final LinearLayout llWithdrawArea;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout lottieViewContainer;

  @NonNull
  public final HorizontalScrollView marqueeContainer;

  @NonNull
  public final LinearLayout marqueeTrack;

  /**
   * A TextView despite its rl prefix. The matching rlTaskZone below is a LinearLayout, so neither
   * field is a RelativeLayout.
   */
  @NonNull
  public final TextView rlTaskTitle;

  @NonNull
  public final LinearLayout rlTaskZone;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final NestedScrollView svHome;

  @NonNull
  public final RelativeLayout swhzGroup;

  /**
   * A RecyclerView found in the layout. This class sets no adapter or layout manager, so it shows
   * no items until calling code supplies them.
   */
  @NonNull
  public final RecyclerView taskZoneList;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCoin;

  /**
   * An ImageView despite its tv prefix, so text setters do not exist on it.
   */
  @NonNull
  public final ImageView tvExchange;

  /**
   * Looked up from R.id.tv_hour, with tvMinute and tvSecond coming from tv_minute and tv_second.
   * All three are plain TextViews, so any formatting of a time value is left to callers.
   */
  @NonNull
  public final TextView tvHour;

  /**
   * Bound to R.id.tvID, while tvId is bound to the separate ID R.id.tv_id_. The two field names
   * differ so that both views can be held, and they must not be swapped when editing the layout or
   * calling code.
   */
  @NonNull
  public final TextView tvIDCaps;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPlatformStats;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSy;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RelativeLayout tzzmGroup;

  /**
   * Named the same as its ID, userinfo. It is unrelated to llUserInfo, which has a different ID
   * and type.
   */
  @NonNull
  public final LinearLayout userinfo;

  @NonNull
  public final ImageView vTopGradient;

  /**
   * A ViewPager2 found in the layout. Like the RecyclerView above, it receives no adapter here, so
   * pages appear only after calling code sets one.
   */
  @NonNull
  public final ViewPager2 vpBanner;

  @NonNull
  public final RelativeLayout xrflGroup;

  @NonNull
  public final RelativeLayout yxzGroup;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout cqgGroup,
      @NonNull DownloadCircleView downloadCircleView, @NonNull ImageView eggsActivity,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flBannerContainer,
      @NonNull FrameLayout flTaskListContainer, @NonNull ImageView imgBg,
      @NonNull ImageView imgDeviceExp, @NonNull ImageView imgGoReward, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCqg, @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2,
      @NonNull ImageView ivGuide3, @NonNull TextView ivHdjs, @NonNull ImageView ivKf,
      @NonNull ImageView ivLevel, @NonNull ImageView ivSkip, @NonNull ImageView joinGroup,
      @NonNull ConstraintLayout layoutGuide, @NonNull LinearLayout llBannerIndicator,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llCoin,
      @NonNull RelativeLayout llDeviceException, @NonNull LinearLayout llExchangeArea,
      @NonNull LinearLayout llJgq, @NonNull LinearLayout llSearch, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout llUserInfo, @NonNull ImageView llWithdraw,
      @NonNull LinearLayout llWithdrawArea, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout lottieViewContainer, @NonNull HorizontalScrollView marqueeContainer,
      @NonNull LinearLayout marqueeTrack, @NonNull TextView rlTaskTitle,
      @NonNull LinearLayout rlTaskZone, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull NestedScrollView svHome, @NonNull RelativeLayout swhzGroup,
      @NonNull RecyclerView taskZoneList, @NonNull TextView tvCash, @NonNull TextView tvCoin,
      @NonNull ImageView tvExchange, @NonNull TextView tvHour, @NonNull TextView tvIDCaps,
      @NonNull TextView tvId, @NonNull TextView tvMinute, @NonNull TextView tvNick,
      @NonNull TextView tvPlatformStats, @NonNull TextView tvSecond, @NonNull TextView tvSy,
      @NonNull TextView tvTips, @NonNull RelativeLayout tzzmGroup, @NonNull LinearLayout userinfo,
      @NonNull ImageView vTopGradient, @NonNull ViewPager2 vpBanner,
      @NonNull RelativeLayout xrflGroup, @NonNull RelativeLayout yxzGroup) {
    this.rootView = rootView;
    this.cqgGroup = cqgGroup;
    this.downloadCircleView = downloadCircleView;
    this.eggsActivity = eggsActivity;
    this.etSearch = etSearch;
    this.flBannerContainer = flBannerContainer;
    this.flTaskListContainer = flTaskListContainer;
    this.imgBg = imgBg;
    this.imgDeviceExp = imgDeviceExp;
    this.imgGoReward = imgGoReward;
    this.ivAvatar = ivAvatar;
    this.ivCqg = ivCqg;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivGuide3 = ivGuide3;
    this.ivHdjs = ivHdjs;
    this.ivKf = ivKf;
    this.ivLevel = ivLevel;
    this.ivSkip = ivSkip;
    this.joinGroup = joinGroup;
    this.layoutGuide = layoutGuide;
    this.llBannerIndicator = llBannerIndicator;
    this.llBody = llBody;
    this.llCoin = llCoin;
    this.llDeviceException = llDeviceException;
    this.llExchangeArea = llExchangeArea;
    this.llJgq = llJgq;
    this.llSearch = llSearch;
    this.llTime = llTime;
    this.llUserInfo = llUserInfo;
    this.llWithdraw = llWithdraw;
    this.llWithdrawArea = llWithdrawArea;
    this.lottieView = lottieView;
    this.lottieViewContainer = lottieViewContainer;
    this.marqueeContainer = marqueeContainer;
    this.marqueeTrack = marqueeTrack;
    this.rlTaskTitle = rlTaskTitle;
    this.rlTaskZone = rlTaskZone;
    this.srlRefresh = srlRefresh;
    this.svHome = svHome;
    this.swhzGroup = swhzGroup;
    this.taskZoneList = taskZoneList;
    this.tvCash = tvCash;
    this.tvCoin = tvCoin;
    this.tvExchange = tvExchange;
    this.tvHour = tvHour;
    this.tvIDCaps = tvIDCaps;
    this.tvId = tvId;
    this.tvMinute = tvMinute;
    this.tvNick = tvNick;
    this.tvPlatformStats = tvPlatformStats;
    this.tvSecond = tvSecond;
    this.tvSy = tvSy;
    this.tvTips = tvTips;
    this.tzzmGroup = tzzmGroup;
    this.userinfo = userinfo;
    this.vTopGradient = vTopGradient;
    this.vpBanner = vpBanner;
    this.xrflGroup = xrflGroup;
    this.yxzGroup = yxzGroup;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing the View return type of
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and its XML layout parameters have no
   * container to be resolved against. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false to the inflater, so parent only supplies layout parameters
   * for the root, and attaching is done afterwards with addView. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root to find the views and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing ID throws after the root has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Looks up every required child by ID in the fixed order below and builds the binding only when
   * all are found. Example: if the layout lacks R.id.iv_guide2 but has every earlier ID, that
   * lookup returns null and the block is left with id still holding R.id.iv_guide2. The method
   * then throws naming that resource, and the IDs after it are never checked.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Updated just before each lookup so that, after a break, it holds exactly the ID whose view
    // was not found.
    int id;
    // Labeled block: break missingId skips past the final return straight to the error path below,
    // so the throw is written once instead of after every lookup.
    missingId: {
      id = R.id.cqgGroup;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null on no
      // match instead of throwing. The result is cast to the declared local type, so a view of
      // another type under this ID fails with ClassCastException rather than a missing-ID error.
      RelativeLayout cqgGroup = ViewBindings.findChildViewById(rootView, id);
      if (cqgGroup == null) {
        break missingId;
      }

      id = R.id.downloadCircleView;
      DownloadCircleView downloadCircleView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCircleView == null) {
        break missingId;
      }

      id = R.id.eggsActivity;
      ImageView eggsActivity = ViewBindings.findChildViewById(rootView, id);
      if (eggsActivity == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flBannerContainer;
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.flTaskListContainer;
      FrameLayout flTaskListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTaskListContainer == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgDeviceExp;
      ImageView imgDeviceExp = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceExp == null) {
        break missingId;
      }

      id = R.id.imgGoReward;
      ImageView imgGoReward = ViewBindings.findChildViewById(rootView, id);
      if (imgGoReward == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The field and local are the camel-case form of the snake_case ID iv_cqg, so the layout XML
      // names this view iv_cqg, not ivCqg.
      id = R.id.iv_cqg;
      ImageView ivCqg = ViewBindings.findChildViewById(rootView, id);
      if (ivCqg == null) {
        break missingId;
      }

      id = R.id.iv_guide1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_guide3;
      ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3 == null) {
        break missingId;
      }

      id = R.id.iv_hdjs;
      TextView ivHdjs = ViewBindings.findChildViewById(rootView, id);
      if (ivHdjs == null) {
        break missingId;
      }

      id = R.id.ivKf;
      ImageView ivKf = ViewBindings.findChildViewById(rootView, id);
      if (ivKf == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.join_group;
      ImageView joinGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinGroup == null) {
        break missingId;
      }

      id = R.id.layout_guide;
      ConstraintLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.llBannerIndicator;
      LinearLayout llBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llBannerIndicator == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.llCoin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.llDeviceException;
      RelativeLayout llDeviceException = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceException == null) {
        break missingId;
      }

      id = R.id.llExchangeArea;
      LinearLayout llExchangeArea = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeArea == null) {
        break missingId;
      }

      id = R.id.ll_jgq;
      LinearLayout llJgq = ViewBindings.findChildViewById(rootView, id);
      if (llJgq == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      RelativeLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      ImageView llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.llWithdrawArea;
      LinearLayout llWithdrawArea = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawArea == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottieViewContainer;
      ConstraintLayout lottieViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewContainer == null) {
        break missingId;
      }

      id = R.id.marqueeContainer;
      HorizontalScrollView marqueeContainer = ViewBindings.findChildViewById(rootView, id);
      if (marqueeContainer == null) {
        break missingId;
      }

      id = R.id.marqueeTrack;
      LinearLayout marqueeTrack = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTrack == null) {
        break missingId;
      }

      id = R.id.rlTaskTitle;
      TextView rlTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskTitle == null) {
        break missingId;
      }

      id = R.id.rl_task_zone;
      LinearLayout rlTaskZone = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskZone == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.svHome;
      NestedScrollView svHome = ViewBindings.findChildViewById(rootView, id);
      if (svHome == null) {
        break missingId;
      }

      id = R.id.swhzGroup;
      RelativeLayout swhzGroup = ViewBindings.findChildViewById(rootView, id);
      if (swhzGroup == null) {
        break missingId;
      }

      id = R.id.taskZoneList;
      RecyclerView taskZoneList = ViewBindings.findChildViewById(rootView, id);
      if (taskZoneList == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      ImageView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      // This ID and R.id.tv_id_ below are two distinct resources. Each is checked separately, and
      // either one missing aborts the bind.
      id = R.id.tvID;
      TextView tvIDCaps = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCaps == null) {
        break missingId;
      }

      // The trailing underscore is part of the resource name. Renaming the ID in the layout
      // without changing this reference breaks the build, because R.id.tv_id_ would no longer
      // exist.
      id = R.id.tv_id_;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvPlatformStats;
      TextView tvPlatformStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformStats == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSy;
      TextView tvSy = ViewBindings.findChildViewById(rootView, id);
      if (tvSy == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tzzmGroup;
      RelativeLayout tzzmGroup = ViewBindings.findChildViewById(rootView, id);
      if (tzzmGroup == null) {
        break missingId;
      }

      id = R.id.userinfo;
      LinearLayout userinfo = ViewBindings.findChildViewById(rootView, id);
      if (userinfo == null) {
        break missingId;
      }

      id = R.id.vTopGradient;
      ImageView vTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (vTopGradient == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      id = R.id.xrflGroup;
      RelativeLayout xrflGroup = ViewBindings.findChildViewById(rootView, id);
      if (xrflGroup == null) {
        break missingId;
      }

      id = R.id.yxzGroup;
      RelativeLayout yxzGroup = ViewBindings.findChildViewById(rootView, id);
      if (yxzGroup == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast requires the passed root itself to
      // be a ConstraintLayout, so a different root type throws ClassCastException here, after all
      // child lookups have passed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, cqgGroup, downloadCircleView,
          eggsActivity, etSearch, flBannerContainer, flTaskListContainer, imgBg, imgDeviceExp,
          imgGoReward, ivAvatar, ivCqg, ivGuide1, ivGuide2, ivGuide3, ivHdjs, ivKf, ivLevel, ivSkip,
          joinGroup, layoutGuide, llBannerIndicator, llBody, llCoin, llDeviceException,
          llExchangeArea, llJgq, llSearch, llTime, llUserInfo, llWithdraw, llWithdrawArea,
          lottieView, lottieViewContainer, marqueeContainer, marqueeTrack, rlTaskTitle, rlTaskZone,
          srlRefresh, svHome, swhzGroup, taskZoneList, tvCash, tvCoin, tvExchange, tvHour,
          tvIDCaps, tvId, tvMinute, tvNick, tvPlatformStats, tvSecond, tvSy, tvTips, tzzmGroup,
          userinfo, vTopGradient, vpBanner, xrflGroup, yxzGroup);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name so the
    // message identifies the view. It runs only on the failure path, after the labeled block is
    // left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name. Callers of inflate and bind receive it
    // unchanged, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

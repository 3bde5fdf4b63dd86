/*
 * Inflates the fragment_red_packet_group_detail layout and resolves sixteen of its descendant
 * views by id into final fields, alongside the ConstraintLayout root. Both inflate overloads pass
 * the new hierarchy to bind, and bind can also be called on a view that was inflated elsewhere.
 * bind looks the views up in a fixed order and throws on the first one it cannot find, so an
 * instance built through bind has every field set. The fields cannot be reassigned after
 * construction, and getRoot returns the same root the views were found under.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.box.app.R;

public final class FragmentRedPacketGroupDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivYjlq;

  @NonNull
  public final LinearLayout llInputBar;

  @NonNull
  public final LinearLayout llLldjs;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout lottieViewContainer;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvLldjs;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final View vTopGradient;

  @NonNull
  public final ViewFlipper vfNotice;

  /**
   * Stores each view as given, with no null or type checks, so the non-null guarantee rests on
   * bind. bind passes the views in the order it looked them up.
   */
  public FragmentRedPacketGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSend, @NonNull EditText etInput, @NonNull ImageView ivBack,
      @NonNull ImageView ivYjlq, @NonNull LinearLayout llInputBar, @NonNull LinearLayout llLldjs,
      @NonNull LottieAnimationView lottieView, @NonNull ConstraintLayout lottieViewContainer,
      @NonNull RecyclerView rvMessageList, @NonNull LinearLayout topBar,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupTitle, @NonNull TextView tvLldjs,
      @NonNull TextView tvOnlineCount, @NonNull View vTopGradient, @NonNull ViewFlipper vfNotice) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivYjlq = ivYjlq;
    this.llInputBar = llInputBar;
    this.llLldjs = llLldjs;
    this.lottieView = lottieView;
    this.lottieViewContainer = lottieViewContainer;
    this.rvMessageList = rvMessageList;
    this.topBar = topBar;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupTitle = tvGroupTitle;
    this.tvLldjs = tvLldjs;
    this.tvOnlineCount = tvOnlineCount;
    this.vTopGradient = vTopGradient;
    this.vfNotice = vfNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object the fields were found under, so adding it to a window displays
    // exactly these views.
    return rootView;
  }

  @NonNull
  public static FragmentRedPacketGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedPacketGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. The parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_red_packet_group_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedPacketGroupDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that returned null.
    // For example, if btnSend and etInput are found but ivBack is not, id is R.id.ivBack when the
    // block exits.
    missingId: {
      id = R.id.btnSend;
      // findChildViewById searches beneath rootView and skips rootView itself.
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_yjlq;
      ImageView ivYjlq = ViewBindings.findChildViewById(rootView, id);
      if (ivYjlq == null) {
        break missingId;
      }

      id = R.id.llInputBar;
      LinearLayout llInputBar = ViewBindings.findChildViewById(rootView, id);
      if (llInputBar == null) {
        break missingId;
      }

      id = R.id.ll_lldjs;
      LinearLayout llLldjs = ViewBindings.findChildViewById(rootView, id);
      if (llLldjs == null) {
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

      id = R.id.rvMessageList;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvGroupDesc;
      TextView tvGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_lldjs;
      TextView tvLldjs = ViewBindings.findChildViewById(rootView, id);
      if (tvLldjs == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.vTopGradient;
      View vTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (vTopGradient == null) {
        break missingId;
      }

      id = R.id.vfNotice;
      ViewFlipper vfNotice = ViewBindings.findChildViewById(rootView, id);
      if (vfNotice == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentRedPacketGroupDetailBinding((ConstraintLayout) rootView, btnSend, etInput,
          ivBack, ivYjlq, llInputBar, llLldjs, lottieView, lottieViewContainer, rvMessageList,
          topBar, tvGroupDesc, tvGroupTitle, tvLldjs, tvOnlineCount, vTopGradient, vfNotice);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id's name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

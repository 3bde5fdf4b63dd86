/*
 * Holds typed references to the views of the login screen layout so callers can reach them without
 * repeated id lookups. Both inflate overloads build the view tree from R.layout.activity_login and
 * pass it to bind. bind finds each required child by id and either builds the holder or throws,
 * naming the first id it could not find. All fields are final and set once in the constructor.
 * getRoot hands back the top ConstraintLayout, for example to install as the screen's content.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final  class ActivityLoginBinding implements ViewBinding {

  /**
   * Same object as the view given to bind, cast to ConstraintLayout; a layout whose top view is
   * another type fails that cast.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView cbAgreement;

  @NonNull
  public final ImageView ivGroupChat;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final ShapeableImageView viewLogo;

  @NonNull
  public final View viewTopMask;

  @NonNull
  public final AppCompatButton wxLogin;

  public ActivityLoginBinding(@NonNull ConstraintLayout root, @NonNull ImageView cbAgreement,
      @NonNull ImageView ivGroupChat, @NonNull LinearLayout layoutAgreement,
      @NonNull TextView tvCustomerService, @NonNull TextView tvLoginTip,
      @NonNull TextView tvPrivacyProtocol, @NonNull ImageView tvTitle,
      @NonNull TextView tvUserProtocol, @NonNull ShapeableImageView viewLogo,
      @NonNull View viewTopMask, @NonNull AppCompatButton wxLogin) {
    this.root = root;
    this.cbAgreement = cbAgreement;
    this.ivGroupChat = ivGroupChat;
    this.layoutAgreement = layoutAgreement;
    this.tvCustomerService = tvCustomerService;
    this.tvLoginTip = tvLoginTip;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvTitle = tvTitle;
    this.tvUserProtocol = tvUserProtocol;
    this.viewLogo = viewLogo;
    this.viewTopMask = viewTopMask;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's top tag are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // attachment waits for the explicit addView below, so the binding's root is always the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is then reported.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block with id still set to that
    // child. For example, if both iv_group_chat and wx_login were absent, id would hold
    // R.id.iv_group_chat and only that name would be reported. A child found with the wrong class
    // fails a cast at its assignment and is not reported as missing.
    missingId: {
      id = R.id.cb_agreement;
      ImageView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_group_chat;
      ImageView ivGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupChat == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.view_logo;
      ShapeableImageView viewLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewLogo == null) {
        break missingId;
      }

      id = R.id.view_top_mask;
      View viewTopMask = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMask == null) {
        break missingId;
      }

      id = R.id.wx_login;
      AppCompatButton wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // Reached only after all eleven children were found; rootView is cast here, so a wrong root
      // type surfaces as ClassCastException only after every id has resolved.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgreement, ivGroupChat,
          layoutAgreement, tvCustomerService, tvLoginTip, tvPrivacyProtocol, tvTitle, tvUserProtocol,
          viewLogo, viewTopMask, wxLogin);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing wx_login ends the
    // message with ":id/wx_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

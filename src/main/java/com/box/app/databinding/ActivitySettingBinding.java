/*
 * Binds the settings screen layout. inflate inflates activity_setting, optionally attaches it, and
 * passes the root to bind. bind looks up every required child by id and either builds the binding
 * or throws, naming the first id not found. The constructor only stores the views, so a binding
 * from bind holds the root and all sixteen children, with no null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

/**
 * Holds the views of activity_setting. The fields carry the names SettingActivity reads; the ids
 * keep the layout's own naming (itemX, tvX).
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to id btnLogout.
   */
  @NonNull
  public final TextView logoutButton;

  /**
   * The ten row containers bind to itemAgreement through itemWechat in declaration order. Each is
   * typed LinearLayout, so turning a row into another view type in the layout would make bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout agreementItem;

  @NonNull
  public final LinearLayout deleteAccountItem;

  @NonNull
  public final LinearLayout memberIdItem;

  @NonNull
  public final LinearLayout noticeItem;

  @NonNull
  public final LinearLayout personalInfoListItem;

  @NonNull
  public final LinearLayout phoneItem;

  @NonNull
  public final LinearLayout privacyItem;

  @NonNull
  public final LinearLayout thirdPartyListItem;

  @NonNull
  public final LinearLayout versionItem;

  @NonNull
  public final LinearLayout wechatItem;

  /**
   * Bound to id ivBack.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * memberIdText, phoneText, versionText and wechatStatusText bind to tvMemberId, tvPhone,
   * tvVersion and tvWechatStatus.
   */
  @NonNull
  public final TextView memberIdText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView wechatStatusText;

  /**
   * Stores the views as given with no checks; bind is the path that guarantees each one was found.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView logoutButton,
      @NonNull LinearLayout agreementItem, @NonNull LinearLayout deleteAccountItem,
      @NonNull LinearLayout memberIdItem, @NonNull LinearLayout noticeItem,
      @NonNull LinearLayout personalInfoListItem, @NonNull LinearLayout phoneItem,
      @NonNull LinearLayout privacyItem, @NonNull LinearLayout thirdPartyListItem,
      @NonNull LinearLayout versionItem, @NonNull LinearLayout wechatItem,
      @NonNull ImageView backIcon, @NonNull TextView memberIdText, @NonNull TextView phoneText,
      @NonNull TextView versionText, @NonNull TextView wechatStatusText) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.agreementItem = agreementItem;
    this.deleteAccountItem = deleteAccountItem;
    this.memberIdItem = memberIdItem;
    this.noticeItem = noticeItem;
    this.personalInfoListItem = personalInfoListItem;
    this.phoneItem = phoneItem;
    this.privacyItem = privacyItem;
    this.thirdPartyListItem = thirdPartyListItem;
    this.versionItem = versionItem;
    this.wechatItem = wechatItem;
    this.backIcon = backIcon;
    this.memberIdText = memberIdText;
    this.phoneText = phoneText;
    this.versionText = versionText;
    this.wechatStatusText = wechatStatusText;
  }

  /**
   * The root is the layout's top LinearLayout, the view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. This way the parent still
    // supplies layout params, and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup jumps straight to the error below, and reaching the end of the block means
    // every view was found.
    missingId: {
      // Lookups run in field order, and id always holds the current one. For example, if itemPhone
      // is absent, id is R.id.itemPhone when the block exits.
      id = R.id.btnLogout;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.itemAgreement;
      LinearLayout agreementItem = ViewBindings.findChildViewById(rootView, id);
      if (agreementItem == null) {
        break missingId;
      }

      id = R.id.itemDeleteAccount;
      LinearLayout deleteAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountItem == null) {
        break missingId;
      }

      id = R.id.itemMemberId;
      LinearLayout memberIdItem = ViewBindings.findChildViewById(rootView, id);
      if (memberIdItem == null) {
        break missingId;
      }

      id = R.id.itemNotice;
      LinearLayout noticeItem = ViewBindings.findChildViewById(rootView, id);
      if (noticeItem == null) {
        break missingId;
      }

      id = R.id.itemPersonalInfoList;
      LinearLayout personalInfoListItem = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoListItem == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      LinearLayout phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }

      id = R.id.itemPrivacy;
      LinearLayout privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = R.id.itemThirdPartyList;
      LinearLayout thirdPartyListItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyListItem == null) {
        break missingId;
      }

      id = R.id.itemVersion;
      LinearLayout versionItem = ViewBindings.findChildViewById(rootView, id);
      if (versionItem == null) {
        break missingId;
      }

      id = R.id.itemWechat;
      LinearLayout wechatItem = ViewBindings.findChildViewById(rootView, id);
      if (wechatItem == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tvMemberId;
      TextView memberIdText = ViewBindings.findChildViewById(rootView, id);
      if (memberIdText == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tvWechatStatus;
      TextView wechatStatusText = ViewBindings.findChildViewById(rootView, id);
      if (wechatStatusText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top element must stay a LinearLayout or
      // this throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, logoutButton, agreementItem,
          deleteAccountItem, memberIdItem, noticeItem, personalInfoListItem, phoneItem, privacyItem,
          thirdPartyListItem, versionItem, wechatItem, backIcon, memberIdText, phoneText,
          versionText, wechatStatusText);
    }
    // Turns the numeric id into its resource name, giving a message such as Missing required view
    // with ID: com.box.app:id/itemPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

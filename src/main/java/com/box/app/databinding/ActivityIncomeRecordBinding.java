/*
 * Binds the income record screen's layout to typed fields: a header, back and customer icons, a
 * page refresh container, a record list, a title and a divider. inflate loads
 * R.layout.activity_income_record and passes the root to bind. bind requires all seven children,
 * checking them in a fixed order, and throws a NullPointerException naming the first one absent.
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

/**
 * Each public field refers to one view in the layout and is assigned once in the constructor.
 */
public final class ActivityIncomeRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvIncomeRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopDivider;

  /**
   * Stores the views without validating them; the presence and type checks happen in bind before
   * this is called.
   */
  public ActivityIncomeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack, @NonNull ImageView ivCustomer,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvIncomeRecord,
      @NonNull TextView tvTitle, @NonNull View vTopDivider) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivCustomer = ivCustomer;
    this.page = page;
    this.rvIncomeRecord = rvIncomeRecord;
    this.tvTitle = tvTitle;
    this.vTopDivider = vTopDivider;
  }

  /**
   * Returns the root as a ConstraintLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut form with a null parent, so nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so LayoutInflater returns the inflated root itself;
    // attachToParent true then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_income_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.page;
      // PageRefreshLayout is a library type; a view with this id of any other class throws
      // ClassCastException on assignment instead of being reported as missing.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvIncomeRecord;
      RecyclerView rvIncomeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomeRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopDivider;
      View vTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTopDivider == null) {
        break missingId;
      }

      // All seven locals are non-null at this point, because each null check breaks out before
      // construction.
      return new ActivityIncomeRecordBinding((ConstraintLayout) rootView, clHeader, ivBack,
          ivCustomer, page, rvIncomeRecord, tvTitle, vTopDivider);
    }
    // id holds the id of the failed lookup: if only rvIncomeRecord is missing, clHeader through
    // page pass and the message ends with a name like com.box.app:id/rvIncomeRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

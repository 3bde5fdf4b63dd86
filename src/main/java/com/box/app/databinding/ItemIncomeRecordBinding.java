/*
 * Gives typed access to the item_income_record layout: title, time, value with its unit inside an
 * amount container, and a divider. The inflate overloads produce the root and pass it to bind,
 * which finds the six children and constructs the binding. Callers either inflate a new row or
 * bind an existing view. Either way, the result holds the same final references for its whole
 * life.
 */
package com.box.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.box.app.R;

public final class ItemIncomeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Amount container found by R.id.llAmount. It is itself a LinearLayout nested under the
   * LinearLayout root.
   */
  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so any view carrying R.id.vDivider satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vDivider;

  public ItemIncomeRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAmount,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvValue, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llAmount = llAmount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. It is not attached here, so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.item_income_record, parent, false);
    // Throws NullPointerException from addView if parent is null while this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor. id then still holds the ID that was not
    // found, for use in the error message.
    missingId: {
      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The divider is checked last, so it is reported only when the other five views are all
      // present.
      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown.
      return new ItemIncomeRecordBinding((LinearLayout) rootView, llAmount, tvTime, tvTitle, tvUnit,
          tvValue, vDivider);
    }
    // Converts the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

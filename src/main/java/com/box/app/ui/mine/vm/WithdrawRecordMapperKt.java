/*
 * Builds a withdraw-record list item from a remote record. It copies the display status, id, apply
 * time, order number and three UI flags, and picks a colour from the status code. The category and
 * unit labels are fixed literals.
 */
package com.box.app.ui.mine.vm;

import com.box.app.data.remote.model.MineWithdrawRecordItemVO;

import app.model.WithdrawRecordItem;

import org.jetbrains.annotations.NotNull;

public final class WithdrawRecordMapperKt {
  @NotNull
  public static final WithdrawRecordItem toWithdrawRecordUi(@NotNull MineWithdrawRecordItemVO record) {
    return mapWithdrawRecord(record);
  }

  @NotNull
  public static final WithdrawRecordItem mapWithdrawRecord(@NotNull MineWithdrawRecordItemVO record) {
    String statusText = record.getDisplayStatus();
    long id = record.getId();
    String it = record.getDisplayStatusCode();
    // Status colour: green when arrived, red when failed, orange otherwise
    String statusColor = "#F59A23";
    // A switch on a String throws NullPointerException if the status code is null. Any code other
    // than the two cases keeps the orange default, for example a pending code.
    switch(it) {
      case "ARRIVED": 
        statusColor = "#07A217";
        break;
      case "FAILED": 
        statusColor = "#EE0000";
        break;
    }
    String categoryText = "提现";
    // String.valueOf renders the raw withdraw amount with no formatting, unlike the other mappers,
    // which go through NumberFormatter.
    String amount = String.valueOf(record.getWithdrawAmount());
    String unit = "元";
    String timeText = record.getApplyTime();
    String orderNo = record.getWithdrawOrderNo();
    boolean showConfirmReceiptButton = record.getShowConfirmReceiptButton();
    boolean isWaitingConfirm = record.getNeedUserConfirm();
    boolean showFailureSubHint = record.getShowFailureSubHint();
    return new WithdrawRecordItem(statusText, id, statusColor, categoryText, amount, unit, timeText, orderNo, showConfirmReceiptButton, isWaitingConfirm, showFailureSubHint);
  }
}

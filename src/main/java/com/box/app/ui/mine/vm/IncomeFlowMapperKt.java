/*
 * Maps a remote income-flow row into the UI income item. The record's cash-unit flag chooses both
 * the number format and the unit label.
 */
package com.box.app.ui.mine.vm;

import com.box.app.data.remote.model.MineIncomeFlowItemVO;
import com.box.app.utils.NumberFormatter;

import app.model.IncomeRecordItem;

import org.jetbrains.annotations.NotNull;

public final class IncomeFlowMapperKt {
  @NotNull
  public static final IncomeRecordItem toIncomeFlowUi(@NotNull MineIncomeFlowItemVO record) {
    return mapIncomeFlow(record);
  }

  @NotNull
  public static final IncomeRecordItem mapIncomeFlow(@NotNull MineIncomeFlowItemVO record) {
    // If getCashUnit is true, the signed amount is formatted to two decimals and paired with the
    // first label; if false, it is formatted truncated and paired with the second label.
    return new IncomeRecordItem(record.getTradeTypeLabel(), record.getCashUnit() ? NumberFormatter.INSTANCE.formatTwoDecimals(record.getSignedAmount()) : NumberFormatter.INSTANCE.formatTruncated(record.getSignedAmount()), record.getCashUnit() ? "\u5143" : "\u91d1\u5e01", record.getTradeTime());
  }
}

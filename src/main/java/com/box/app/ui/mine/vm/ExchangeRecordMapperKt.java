/*
 * Converts a remote exchange record into the exchange-list UI item. The status text is copied as
 * is, and the gold amount is formatted truncated. The cash amount is formatted to two decimals and
 * always gets a leading plus sign.
 */
package com.box.app.ui.mine.vm;

import com.box.app.data.remote.model.MineExchangeRecordItemVO;
import com.box.app.utils.NumberFormatter;

import app.model.ExchangeRecordItem;

import org.jetbrains.annotations.NotNull;

public final class ExchangeRecordMapperKt {
  @NotNull
  public static final ExchangeRecordItem toExchangeRecordUi(@NotNull MineExchangeRecordItemVO record) {
    // Only delegates, so both entry points give identical results.
    return mapExchangeRecord(record);
  }

  @NotNull
  public static final ExchangeRecordItem mapExchangeRecord(@NotNull MineExchangeRecordItemVO record) {
    String status = record.getStatusText();
    String goldAmount = NumberFormatter.INSTANCE.formatTruncated(record.getGoldAmount());
    NumberFormatter formatter = NumberFormatter.INSTANCE;
    return new ExchangeRecordItem(status, goldAmount, "+" + formatter.formatTwoDecimals(record.getCashAmount()), record.getExchangeTime());
  }
}

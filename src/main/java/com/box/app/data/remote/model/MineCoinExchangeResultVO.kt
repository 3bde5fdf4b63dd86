/*
 * Result of one coin exchange: coins consumed, balance gained, and remaining coins and balance,
 * each defaulting to zero or empty.
 */
package com.box.app.data.remote.model

data class MineCoinExchangeResultVO(
    val exchangeId : String = "",                  // 兑换记录ID
    val consumedCoins : Long = 0L,                 //消耗的金币数
    val gainedCash : Double = 0.0,                 //获得的余额
    val availableCoinAfter : Long = 0L,            //消耗后可用金币数
    val availableCashAfter : Double = 0.0,         //兑换后可用余额
)

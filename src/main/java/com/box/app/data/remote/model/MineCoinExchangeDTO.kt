/*
 * Request payload giving the number of coins to exchange, defaulting to zero.
 */
package com.box.app.data.remote.model

data class MineCoinExchangeDTO(
    val coinAmount : Long = 0L, // 兑换的金币数量
)

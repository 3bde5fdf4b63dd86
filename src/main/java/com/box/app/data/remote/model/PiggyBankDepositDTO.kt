/*
 * Request payload for depositing coins into the piggy bank, with no defaults, so callers must give
 * both values.
 */
package com.box.app.data.remote.model

data class PiggyBankDepositDTO(
    /** 存入金币数 */
    val coinAmount: Long,
    /** 锁定天数 */
    val lockDays: Int
)

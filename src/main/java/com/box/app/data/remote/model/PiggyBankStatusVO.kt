/*
 * Holds piggy bank coin balances, an optional current order and day options, each defaulting to
 * zero, false, null or empty.
 */
package com.box.app.data.remote.model

data class PiggyBankStatusVO(
    val availableCoin: Long = 0L,
    val coinFrozenBalance: Long = 0L,
    val hasActiveOrder: Boolean = false,
    val currentOrder: PiggyBankOrderVO? = null,
    val dayOptions: List<PiggyBankOptionVO> = emptyList(),
    val prototypeRefs: List<String> = emptyList()
)

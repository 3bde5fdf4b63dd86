/*
 * Carries one piggy-bank deposit order; every field has a default, so building it with no
 * arguments gives hasOrder false, empty strings, zero amounts and doubled "NO".
 */
package com.box.app.data.remote.model

data class PiggyBankOrderVO(
    val hasOrder: Boolean = false,
    val orderId: String = "",
    val userId: String = "",
    val depositTime: String = "",
    val status: String = "",
    val coinAmount: Long = 0,
    val lockDays: Int = 0,
    val yieldRate: Double = 0.0,
    val expectedYield: Long = 0,
    val expectedTotalAmount: Long = 0,
    val maturityTime: String = "",
    val claimable: Boolean = false,
    val remainingSeconds: Long = 0,
    val doubled: String = "NO",
    val prototypeRefs: List<String> = emptyList()
)

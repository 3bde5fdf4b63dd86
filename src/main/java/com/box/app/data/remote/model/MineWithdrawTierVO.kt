/*
 * One withdrawal amount option with id, optional label and sort position.
 */
package com.box.app.data.remote.model

data class MineWithdrawTierVO(
    val tierId: Int = 0,
    val amount: Double = 0.0,
    val label: String? = null,
    val sort: Int = 0,
)

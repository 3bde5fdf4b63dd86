/*
 * Payment sync state holding an optional withdrawal detail and optional error, both defaulting to
 * null.
 */
package com.box.app.ui.mine.vm

import com.box.app.data.remote.model.MineWithdrawDetailVO

data class SyncPaymentUiState(
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val detail: MineWithdrawDetailVO? = null
)

/*
 * Payment polling state; errorMessage defaults to null, unlike the empty-string errors elsewhere.
 */
package com.box.app.ui.mine.vm

data class PaymentPollUiState(
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val packageInfo: String = ""
)

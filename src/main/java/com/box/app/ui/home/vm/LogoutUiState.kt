/*
 * Tracks a logout request: whether it is running, its outcome, and any error.
 */
package com.box.app.ui.home.vm

data class LogoutUiState(
    val loading: Boolean = false,
    val result: Boolean = false,
    val errorMessage: String? = null,
)

/*
 * Immutable feedback submission state; it defaults to idle, unsubmitted, with empty strings.
 */
package com.box.app.ui.mine.vm

data class FeedBackSubmitUiState(
    val loading: Boolean = false,
    val submitted: Boolean = false,
    val message: String = "",
    val errorMessage: String = ""
)

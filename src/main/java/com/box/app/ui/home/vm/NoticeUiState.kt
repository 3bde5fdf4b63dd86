/*
 * State for fetching notice records; it starts idle, with an empty list and no error.
 */
package com.box.app.ui.home.vm

data class NoticeUiState(
    val loading: Boolean = false,
    val records: List<NoticeItem> = emptyList(),
    val errorMessage: String? = null,
)

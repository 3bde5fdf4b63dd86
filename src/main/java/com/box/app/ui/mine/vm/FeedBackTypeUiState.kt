/*
 * Feedback type loading state, starting not loading with an empty list and error.
 */
package com.box.app.ui.mine.vm

data class FeedBackTypeUiState(
    val loading: Boolean = false,
    val typeList: List<FeedBackTypeItem> = emptyList(),
    val errorMessage: String = ""
)

package com.box.app.ui.earn.vm

import com.box.app.data.remote.model.ProductSelectionContentVO

/**
 * UI state of the paged selection content list.
 */
data class SelectionContentUiState(
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val records: List<ProductSelectionContentVO>? = null,
    val current: Long = 0,
    val total: Long = 0,
    val pages: Long = 0,
    val errorMessage: String? = null,
) {
    /** True when a further page can still be fetched (current < pages). */
    val hasMore: Boolean get() = current < pages
}

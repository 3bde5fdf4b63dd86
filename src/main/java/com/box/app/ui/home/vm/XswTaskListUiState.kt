/*
 * Task list state paged by a page number starting at 1, with a more-pages flag and separate
 * loading flags.
 */
package com.box.app.ui.home.vm

import com.box.app.data.remote.model.XswTaskItemVO

data class XswTaskListUiState(
    val loading: Boolean = false,
    val records: List<XswTaskItemVO> = emptyList(),
    val errorMessage: String? = null,
    val page: Int = 1,
    val hasMore: Boolean = false,
    val isLoadingMore: Boolean = false,
)

/*
 * Game list state with records, a limit, a more-pages flag, and separate flags for loading and
 * loading more.
 */
package com.box.app.ui.home.vm

import com.box.app.data.remote.model.TaojinAdItemVO

data class GameListUiState(
    val loading: Boolean = false,
    val records: List<TaojinAdItemVO> = emptyList(),
    val errorMessage: String? = null,
    val limit: Int = 0,
    val hasMore: Boolean = false,
    val isLoadingMore: Boolean = false,
)

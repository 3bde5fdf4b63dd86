/*
 * Paged task-config state whose page number starts at 1 and whose records stay null until set.
 */
package com.box.app.ui.home.vm

import com.box.app.data.remote.model.BoxTaskConfigVO

data class HighValueTaskUiState(
    val loading: Boolean = false,
    val records: List<BoxTaskConfigVO>? = null,
    val current: Long = 1L,
    val total: Long = 0L,
    val pages: Long = 0L,
    val errorMessage: String? = null,
)

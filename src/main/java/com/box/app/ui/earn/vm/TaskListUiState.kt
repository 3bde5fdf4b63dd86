/*
 * Immutable UI state for a paged task list, holding a loading flag, nullable records, page
 * counters and an optional error message.
 */
package com.box.app.ui.earn.vm

import com.box.app.data.remote.model.BoxTaskConfigVO

data class TaskListUiState(
    val loading: Boolean = false,
    val records: List<BoxTaskConfigVO>? = null,
    val current: Long = 1,
    val total: Long = 0,
    val pages: Long = 0,
    val errorMessage: String? = null
)

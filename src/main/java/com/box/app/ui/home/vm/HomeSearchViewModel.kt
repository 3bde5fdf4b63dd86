/*
 * Exposes task search as one read-only StateFlow. Each step replaces the whole SearchTaskUiState,
 * so no field from an earlier search carries over. The flow goes from blank-keyword reset, to
 * loading, to either the list with its empty flag or an error message.
 */
package com.box.app.ui.home.vm

import app.repository.MineApi
import com.box.app.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class HomeSearchViewModel @Inject constructor(private val repository: MineApi) :
    BaseViewModel() {

    private val _state = MutableStateFlow(SearchTaskUiState())
    val state: StateFlow<SearchTaskUiState> = _state.asStateFlow()

    fun reset() {
        _state.value = SearchTaskUiState()
    }

    fun searchTasks(keyword: String) {
        if (keyword.isBlank()) {
            // A blank keyword sends no request and sets isEmpty to false, so the UI shows neither
            // results nor "no results".
            _state.value = SearchTaskUiState(taskList = emptyList(), isEmpty = false)
            return
        }

        _state.value = SearchTaskUiState(loading = true)

        launchTask(onError = { err ->
            _state.value = SearchTaskUiState(errorMessage = err)
        }) {
            // The query is trimmed, so " egg " is sent as "egg".
            val result = repository.fetchTaskList(keyword.trim())

            result.onSuccess {
                _state.value = SearchTaskUiState(
                    taskList = it,
                    isEmpty = it.isEmpty()
                )
            }

            result.onFailure { t ->
                val msg = t.toUserMessage("搜索失败")
                _state.value = SearchTaskUiState(errorMessage = msg)
            }

        }
    }

}

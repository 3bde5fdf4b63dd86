/*
 * Loads the 悬赏蛙 task list for App.xswToken and exposes it as a StateFlow of XswTaskListUiState.
 * loadTaskList checks the token first, then takes an AtomicBoolean guard so that only one fetch
 * runs at a time. It publishes loading, records or an error as a fresh state object. The guard is
 * released in a finally inside the launched block, so a failed or throwing fetch does not block
 * the next call.
 */
package com.box.app.ui.home.vm

import com.box.app.App
import com.box.app.base.CommonViewModel
import com.box.app.utils.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.repository.MineApi

@HiltViewModel
class XswTaskListViewModel @Inject constructor(
    private val repository: MineApi,
) : CommonViewModel() {

    private val tag = "XswTaskListViewModel"

    private val mutableState = MutableStateFlow(XswTaskListUiState())
    val state = mutableState.asStateFlow()

    private val loading = AtomicBoolean(false)

    fun loadTaskList() {
        val token = App.xswToken

        // 如果 token 为空，不加载任务列表
        if (token.isBlank()) {
            Logger.logInfo(tag, "悬赏蛙 Token 未就绪，等待...")
            // A blank token resets the state to idle, with no spinner and no error, until a later
            // call finds a token.
            mutableState.value = XswTaskListUiState(errorMessage = null)
            return
        }

        if (!loading.compareAndSet(false, true)) {
            Logger.logInfo(tag, "悬赏蛙任务列表正在加载中，跳过重复调用")
            return
        }

        mutableState.value = XswTaskListUiState(loading = true)

        launchTask(
            onError = { message ->
                Logger.logError(tag, "获取悬赏蛙任务列表失败: $message")
                mutableState.value = XswTaskListUiState(errorMessage = message)
            },
            block = {
                try {
                    repository.fetchXswTaskList(token, 1, 0, null, null, null)
                        .onSuccess { result ->
                            val records = result.data?.list.orEmpty()
                            Logger.logInfo(tag, "获取悬赏蛙任务列表成功，共 ${records.size} 条")
                            mutableState.value = XswTaskListUiState(records = records)
                        }.onFailure { throwable ->
                            val message = throwable.toUserMessage("获取悬赏蛙任务列表失败")
                            Logger.logError(tag, message)
                            mutableState.value = XswTaskListUiState(errorMessage = message)
                        }
                } finally {
                    loading.set(false)
                }
            },
        )
    }
}

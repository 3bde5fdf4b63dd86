/*
 * Base ViewModel that gives screens a shared UiState flow and a stream of one-shot UiEvents, plus
 * helpers that run suspend work in viewModelScope and turn failures into user-facing text.
 * launchRequest, launchResult and launchTask all follow the same failure path: handleError runs
 * first, then toUserMessage builds the text, which goes to the caller's onError or, where allowed,
 * to a toast. Every event helper emits from its own new coroutine, so events arrive asynchronously
 * rather than inline with the caller.
 */
package com.box.app.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.box.app.data.repository.ApiException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.UiEvent
import ui.UiState

open class BaseViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val _commonUiState = MutableStateFlow(UiState())
    val commonUiStateFlow = _commonUiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so events emitted while nothing is collecting are
     * dropped. While a collector is active, emit suspends until that collector receives the event.
     */
    private val _uiEvent = MutableSharedFlow<UiEvent>()
    val uiEventFlow = _uiEvent.asSharedFlow()

    /**
     * The no-argument constructor supplies a fresh, empty SavedStateHandle, so no saved state is
     * restored.
     */
    constructor() : this(SavedStateHandle())

    /**
     * 显示加载中UI
     */
    fun showLoading(message: String = "加载中...") {
        viewModelScope.launch {
            _uiEvent.emit(UiEvent.ShowLoading(message))
        }
    }

    /**
     * 隐藏加载中UI
     */
    fun hideLoading() {
        viewModelScope.launch {
            _uiEvent.emit(UiEvent.Dismiss)
        }
    }

    fun emitNavigateToLogin() {
        viewModelScope.launch {
            _uiEvent.emit(UiEvent.Close)
        }
    }

    /**
     * 显示toast
     */
    fun sendCommonToast(msg: String) {
        viewModelScope.launch {
            _uiEvent.emit(UiEvent.ShowToast(msg))
        }
    }

    /**
     * 结束整个页面
     */
    fun finishCurrentPage() {
        viewModelScope.launch {
            _uiEvent.emit(UiEvent.Idle)
        }
    }

    /**
     * 执行请求并统一管理异常。
     */
    fun <T> launchRequest(
        request: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: (suspend (String) -> Unit)? = null,
    ) {
        viewModelScope.launch {
            // Only exceptions thrown by request are caught here; an exception thrown inside
            // onSuccess is not routed to onError.
            runCatching { request() }
                .onSuccess { result ->
                    onSuccess(result)
                }
                .onFailure { throwable ->
                    handleError(throwable)
                    val message = toUserMessage(throwable)
                    if (onError != null) {
                        onError.invoke(message)
                    } else {
                        sendCommonToast(message)
                    }
                }
        }
    }

    /**
     * 处理 Result 链式调用并统一异常输出。
     */
    fun <T> launchResult(
        request: suspend () -> Result<T>,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (String) -> Unit,
    ) {
        viewModelScope.launch {
            // Here request returns a Result itself, so a failure reaches this code only if request
            // wraps it into the Result; onError is required.
            request()
                .onSuccess { data ->
                    onSuccess(data)
                }
                .onFailure { throwable ->
                    handleError(throwable)
                    onError(toUserMessage(throwable))
                }
        }
    }

    fun launchTask(
        onError: (suspend (String) -> Unit)? = null,
        block: suspend () -> Unit,
    ) {
        viewModelScope.launch {
            // Follows the same failure path as launchRequest but has no success callback.
            runCatching { block() }
                .onFailure { throwable ->
                    handleError(throwable)
                    val message = toUserMessage(throwable)
                    if (onError != null) onError(message) else sendCommonToast(message)
                }
        }
    }

    /**
     * 错误的简单处理方式：
     * 1. 鉴权失败 -> 跳转登录
     */
    fun handleError(error: Throwable) {
        // Only AuthExpired emits Close. The callers still build and deliver the message
        // afterwards, so the user also sees the expired-login text.
        if (error is ApiException.AuthExpired) {
            emitNavigateToLogin()
        }
    }

    /**
     * The JvmName gives the extension a distinct JVM name, since it would otherwise clash with the
     * two-parameter member below.
     */
    @JvmName("throwableToUserMessage")
    fun Throwable.toUserMessage(defaultMessage: String = "请求失败，请重试"): String = toUserMessage(this, defaultMessage)

    fun toUserMessage(e: Throwable?, default: String = "请求失败，请重试"): String {
        // For example, a BusinessError with an empty businessMessage yields "操作失败", a ServerError
        // with a null message uses its own fallback instead of default, and a null e yields
        // default.
        return when (e) {
            is ApiException.NetworkError -> "网络连接不可用"
            is ApiException.AuthExpired -> "登录已过期，请重新登录"
            is ApiException.ServerError -> e.message ?: "服务暂时不可用，请稍后重试"
            is ApiException.BusinessError -> e.businessMessage.ifEmpty { "操作失败" }
            is ApiException.DataParseError -> "请等待数据同步"
            is ApiException.UnknownError -> e.message ?: default
            else -> e?.message ?: default
        }
    }
}

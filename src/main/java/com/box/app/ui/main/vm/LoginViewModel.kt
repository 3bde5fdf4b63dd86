/*
 * Runs a WeChat login screen. The UI sends intents through dispatchIntent, and the view model
 * replies through a StateFlow holding loading, error and success state plus a SharedFlow of
 * one-shot events. A click checks that WeChat is installed and asks it for authorization. The
 * authorization result comes back on WeChatCallbackBus, and the code reaches the repository login
 * only while observeWeChatResult is collecting that stream.
 */
package com.box.app.ui.main.vm

import android.util.Log
import app.repository.UserRepository
import com.box.app.base.CommonViewModel
import com.box.app.constants.BehaviorTrigger
import com.box.app.data.local.TokenManager
import com.box.app.utils.Logger
import com.box.app.utils.WechatPayHelper
import com.box.app.wxapi.WeChatCallbackBus
import com.box.app.wxapi.WeChatResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class LoginViewModel @Inject constructor(private val authRepository: UserRepository,private val tokenManager: TokenManager) : CommonViewModel() {

    /**
     * Snapshot the UI renders; loginSuccess and errorMessage are set in separate branches of the
     * code exchange.
     */
    data class LoginUiState(
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val loginSuccess: Boolean = false
    )

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /** === 用户意图（从 UI 发出的行为） === */
    sealed interface UiIntent {
        data object WeChatLoginClick : UiIntent
        data class OnWeChatCodeReceived(val code: String) : UiIntent
    }

    /** === 页面事件（一次性行为，如 Toast、跳转） === */
    sealed interface UiEvent {
        data class ShowToast(val message: String) : UiEvent
        data object OpenWeChatStoreEvent : UiEvent
        data object Dismissed : UiEvent
    }
    /**
     * With no replay, an event emitted while nothing collects is lost, not delivered later, and
     * emit suspends until current collectors take it.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = mutableEvents.asSharedFlow()
    private suspend fun emitEvent(event: UiEvent) {
        mutableEvents.emit(event)
    }

    fun dispatchIntent(intent: UiIntent) {
        when (intent) {
            is UiIntent.WeChatLoginClick -> handleWeChatLoginClick()
            is UiIntent.OnWeChatCodeReceived -> handleWeChatCodeReceived(intent.code)
        }
    }

    private fun handleWeChatLoginClick() {
        // The first lambda shows whatever string it receives as a toast.
        launchTask({ emitEvent(UiEvent.ShowToast(it)) }){
            if (WechatPayHelper.isWxAppInstalled()) {
                if (!WechatPayHelper.sendLoginAuth()) {
                    emitEvent(UiEvent.ShowToast("微信服务暂不可用"))
                }
            } else {
                emitEvent(UiEvent.ShowToast("请先安装微信客户端"))
                // The toast goes out first, then the event that lets the UI send the user to a
                // store to install WeChat.
                emitEvent(UiEvent.OpenWeChatStoreEvent)
            }
        }
    }

    private fun handleWeChatCodeReceived(code: String) {
        // Loading is switched on and any earlier error cleared before the request starts, so the
        // UI never shows a stale error during a retry.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        launchResult({ authRepository.loginWithCode(code) }, onSuccess = {
            _uiState.value = LoginUiState(isLoading = false, loginSuccess = true)
            behaviorAdd(BehaviorTrigger.LOGIN_SUCCESS.content)
        }, onError = {
            _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = it)
            emitEvent(UiEvent.ShowToast(it))
        })
    }

    /**
     * Each call starts another collector, so calling it twice makes every WeChat result, including
     * a received code, get handled twice.
     */
    fun observeWeChatResult() {
        Logger.log("LoginViewModel observeWeChatResult: start collecting")
        launchTask({ emitEvent(UiEvent.ShowToast(it)) }){
            WeChatCallbackBus.eventStream.collect { result ->
                Logger.log("LoginViewModel received wechat result: $result")
                when (result) {
                    is WeChatResult.Success -> {
                        dispatchIntent(UiIntent.OnWeChatCodeReceived(result.code))
                    }

                    is WeChatResult.CancelResult -> emitEvent(UiEvent.ShowToast("已取消授权"))
                    is WeChatResult.AuthDeniedResult -> emitEvent(UiEvent.ShowToast("您拒绝了授权"))
                    is WeChatResult.Error -> {
                        // A null errMsg falls back to a generic message.
                        val msg = result.errMsg ?: "微信服务异常"
                        Log.w("LoginViewModel", "WX error: ${result.errCode} - $msg")
                        emitEvent(UiEvent.ShowToast(msg))
                    }
                }
            }
        }
    }
    /**
     * runBlocking holds the calling thread until the token read finishes; a missing token comes
     * back as an empty string.
     */
    fun getToken(): String {
        return runBlocking {
            tokenManager.getTokenSync() ?: ""
        }
    }
}

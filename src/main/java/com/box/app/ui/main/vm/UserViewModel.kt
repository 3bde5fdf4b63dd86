/*
 * Holds the state of the user's own page: it shows cached overview data first, fetches fresh data
 * from the network when needed, and handles logout. Actions arrive through handleIntent, which
 * routes them to load, fetchUserInfo or logout. Page content goes out through the uiState state
 * flow, and logout results and toast texts go out through shared flows. The updated flag, which
 * fetchUserInfo or setUpdated can change, decides whether load makes a network call. The fetching
 * flag lets only one fetch run at a time.
 */
package com.box.app.ui.main.vm

import com.box.app.base.BaseViewModel
import com.box.app.manager.DailyAdLimitManager
import com.box.app.manager.RiskControlManager
import com.box.app.manager.UserManager
import app.repository.MineApi
import app.repository.UserRepository
import com.box.app.ui.home.vm.LogoutUiState
import com.box.app.ui.home.vm.UserInfoUiState
import com.box.app.utils.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class UserViewModel @Inject constructor(
    private val repository: MineApi,
    private val userManager: UserManager,
    private val authRepository: UserRepository,
) : BaseViewModel() {
    private val tag = "UserViewModel"
    private val mutableState = MutableStateFlow(UserInfoUiState())
    val uiState = mutableState.asStateFlow()
    /**
     * Shared flows with no replay, so an emission made while nothing is collecting is lost.
     */
    private val mutableEvents = MutableSharedFlow<LogoutUiState>()
    val events = mutableEvents.asSharedFlow()
    private val mutableToasts = MutableSharedFlow<String>()
    val toasts = mutableToasts.asSharedFlow()
    /**
     * True while a fetch is running; compareAndSet in fetchUserInfo claims it and the finally
     * block releases it.
     */
    private val fetching = AtomicBoolean(false)

    /**
     * The cached overview is shown before the fetch decision, so the screen can show data even
     * when no network call follows.
     */
    private fun load() {
        launchTask {
            // 先恢复本地缓存，有缓存时先展示缓存数据。
            userManager.restoreFromCacheIfNeeded()
            val cachedOverview = userManager.overview
            if (cachedOverview != null) {
                mutableState.value = UserInfoUiState(
                    loading = false,
                    content = "用户信息已加载",
                    userInfo = cachedOverview
                )
            }
            Logger.log(tag, "load>>>>updated: ${updated}")
            // Fetches only when no earlier fetch has succeeded or setUpdated has reset the flag;
            // after a success, a second Load shows the cache only.
            if (updated.not())
                fetchUserInfo()
        }
    }

    fun logout() {
        mutableEvents.tryEmit(LogoutUiState(loading = true))
        launchTask {
            // The risk and daily ad limit managers are reset only on success; a failed logout
            // leaves them as they were.
            authRepository.logout().onSuccess {
                RiskControlManager.reset()
                DailyAdLimitManager.reset()
                mutableToasts.emit("退出登录成功")
                mutableEvents.emit(LogoutUiState(result = true))
            }.onFailure { error ->
                mutableToasts.emit("退出登录失败")
                mutableEvents.emit(
                    LogoutUiState(
                        result = false,
                        errorMessage = error.toUserMessage("退出登录失败")
                    )
                )
            }
        }
    }

    /**
     * Set to true after a successful fetch and to false after a failed one.
     */
    private var updated = false

    fun setUpdated(updated: Boolean) {
        this.updated = updated
    }

    fun handleIntent(intent: UserAction) {
        when (intent) {
            is UserAction.Load -> load()
            is UserAction.UpdateUserInfo -> fetchUserInfo()
            is UserAction.Logout -> logout()
        }
    }

    fun fetchUserInfo() {
        // 已有请求进行中时直接返回，避免重复请求。
        if (!fetching.compareAndSet(false, true)) {
            Logger.log(tag, "用户信息正在请求中，跳过重复调用")
            return
        }
        launchTask {
            try {
                // Replaces the whole state, so earlier content and errors are cleared while the
                // request runs.
                mutableState.value = UserInfoUiState(loading = true)
                repository.fetchMyPageOverview().onSuccess { overview ->
                    // 先保存到用户缓存，再更新界面状态。
                    userManager.saveOverview(overview)
                    mutableState.value = UserInfoUiState(
                        loading = false,
                        content = "用户信息加载成功",
                        userInfo = overview
                    )
                    updated = true
                }.onFailure { error ->
                    val message = error.toUserMessage("用户信息加载失败")
                    val cachedOverview = userManager.overview
                    // 已经有缓存时保留旧数据，只提示刷新失败。
                    if (cachedOverview == null) {
                        // The error is written only when there is no cached overview; copy keeps
                        // the other fields of the current state.
                        mutableState.value = mutableState.value.copy(
                            loading = false,
                            errorMessage = message
                        )
                    }
                    updated = false
                    mutableToasts.emit(message)
                }
            } finally {
                // Running this in finally releases the guard even if the block throws, so later
                // fetches are not blocked forever.
                fetching.set(false)
            }
        }
    }
}
